/*
 * Loads the events once, when lazyLoad is called, in a coroutine tied to the view's lifecycle,
 * then gives the pager a new adapter holding them. Each page is an image whose content description
 * is the event title. A tap starts the match detail activity with the event's id. On failure a
 * toast is shown instead and the pager is left as it was.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.home.tabs.EventShow
import app.ui.binding.FragmentMatchBinding
import app.util.ext.startActivity
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.activity.MatchDetailActivity
import kotlinx.coroutines.launch

/**
 * The competition tab: a page for each event of GET event_show; a tap opens the event.
 */
class MatchFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MatchFragment = MatchFragment()
    }

    private lateinit var binding: FragmentMatchBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Nothing needs setting up before the data arrives; the pager only gets its adapter in
     * lazyLoad.
     */
    override fun initView() {}

    override fun lazyLoad() {
        isNeedLoad = false
        // The coroutine is cancelled when the view is destroyed, so binding is only touched while
        // the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null result becomes an empty list, which gives a pager with no pages.
                binding.viewPager.adapter = EventAdapter(HomeRepository.getInstance().getMatches().orEmpty())
            } catch (e: Exception) {
                // toErrorResult turns the exception into a result, and its message is shown, or an
                // empty string if it has none.
                showToast(e.toErrorResult().mes.orEmpty())
            }
        }
    }

    /**
     * Holds a fixed list. A new load creates a new adapter rather than updating this one.
     */
    private class EventAdapter(private val events: List<EventShow>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = LayoutInflater.from(parent.context).inflate(R.layout.banner_img_layout, parent, false)
            // A page of ViewPager2 fills it.
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The holder keeps no state, because the image view is looked up by id on each bind.
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = events[position]
            val image = holder.itemView.findViewById<ImageView>(R.id.img)
            image.contentDescription = event.title
            // The placeholder drawable shows until the event image has loaded.
            ImageLoader.getManager(image).load(event.image).placeholder(R.drawable.img_load).into(image)
            // The listener is replaced on each bind and captures the event at this position, so a
            // recycled page opens the event it now shows.
            image.setOnClickListener { it.context.startActivity(MatchDetailActivity::class.java, bundleOf("match_id" to event.id)) }
        }
    }
}
