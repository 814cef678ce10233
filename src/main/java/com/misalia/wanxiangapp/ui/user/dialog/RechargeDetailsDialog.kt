/*
 * Shows the recharge records in a RecyclerView built in code, loading pages through
 * PageDataDispose. The first page loads when the view is created, and each scroll that brings the
 * last row into view asks for the next page. The loading flag and hasMoreData allow one request at
 * a time and stop after the last page. Each page is parsed into RechargeRecord objects and handed
 * to PageDataDispose, whose LiveData list refills the adapter.
 */
package com.misalia.wanxiangapp.ui.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RechargeDetailBinding
import app.vip.model.RechargeRecord
import com.google.gson.Gson
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * 充值明细：充值记录，翻到最后一行时取下一页
 */
class RechargeDetailsDialog : DialogFragment() {

    private val records = PageDataDispose<RechargeRecord>(20)
    /**
     * Set while a request is running, so scroll events in the meantime don't start a second
     * request for the same page.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecordAdapter()
        (view as RecyclerView).adapter = adapter
        records.liveDataList.observe(viewLifecycleOwner) { adapter.records = it; adapter.notifyDataSetChanged() }
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fires on every scroll step while the last row is visible; load drops the
                // repeats.
                if (last == adapter.itemCount - 1) load()
            }
        })
        // Starts from the first page each time the view is created.
        records.resetPage()
        load()
    }

    private fun load() {
        if (loading || !records.hasMoreData()) return
        loading = true
        lifecycleScope.launch {
            // A failed request or a page without data ends the list.
            val page = runCatching { UserRepository.getInstance().getRechargeDetails(records.page) }.getOrNull()
            // Each element is parsed on its own with Gson into a RechargeRecord.
            records.dispose(page?.map { Gson().fromJson(it, RechargeRecord::class.java) }?.toMutableList())
            loading = false
        }
    }

    private class RecordHolder(val binding: RechargeDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private class RecordAdapter(var records: List<RechargeRecord> = emptyList()) : RecyclerView.Adapter<RecordHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RecordHolder(RechargeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RecordHolder, position: Int) {
            holder.binding.setDetail(records[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = records.size
    }
}
