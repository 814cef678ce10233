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
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * 充值明细：列出第一页充值记录
 */
class RechargeDetailsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // A failed request or a page without data shows an empty list.
            val records = runCatching { UserRepository.getInstance().getRechargeDetails(1) }.getOrNull()
                .orEmpty().map { Gson().fromJson(it, RechargeRecord::class.java) }
            (view as RecyclerView).adapter = RecordAdapter(records)
        }
    }

    private class RecordHolder(val binding: RechargeDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private class RecordAdapter(private val records: List<RechargeRecord>) : RecyclerView.Adapter<RecordHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RecordHolder(RechargeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RecordHolder, position: Int) {
            holder.binding.setDetail(records[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = records.size
    }
}
