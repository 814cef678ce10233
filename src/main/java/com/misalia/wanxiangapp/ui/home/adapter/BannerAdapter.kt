/*
 * Holds either one banner row or none. submitList swaps the banner list and tells RecyclerView
 * whether the row was added, removed or changed. Binding passes the list to show, which builds a
 * new pager adapter on every call. show is also called directly to fill a banner header that sits
 * outside any list.
 */
package com.misalia.wanxiangapp.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.create.works.adapter.BannerPagerAdapter
import app.home.transformer.ScaleTransformer
import app.ui.binding.HomeBannerBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import com.misalia.wanxiangapp.ui.home.widget.BannerViewPager

/**
 * The banner row at the head of a tab's list, shown while there are banners; a tap goes through
 * the banner's route.
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.Holder>() {

    class Holder(val binding: HomeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private var banners: List<HomeHotBanner> = emptyList()

    fun submitList(list: List<HomeHotBanner>?) {
        /**
         * itemCount is read before the swap, because afterwards it already reflects the new list.
         * For example, three banners followed by an empty list gives had 1 and a new count of 0,
         * so the row is removed. An empty list followed by another empty list notifies nothing.
         */
        val had = itemCount
        banners = list.orEmpty()
        if (had == 1 && itemCount == 1) notifyItemChanged(0) else if (had == 1) notifyItemRemoved(0) else if (itemCount == 1) notifyItemInserted(0)
    }

    override fun getItemCount() = if (banners.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = HomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The page transformer is set once per holder here, not again on each bind.
        binding.banner.setPageTransformer(false, ScaleTransformer())
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = show(holder.binding.banner, banners)

    companion object {
        /** Shows the banners on the pager. */
        fun show(pager: BannerViewPager, banners: List<HomeHotBanner>) {
            // A new pager adapter on every call replaces all pages at once. The tap listener
            // ignores its second argument and passes the pager to the tapped banner's handleClick.
            val pages = BannerPagerAdapter(banners, pager.context)
            pages.setPlaceholderRes(R.drawable.img_load)
            pages.setListener { banner, _ -> banner.handleClick(pager) }
            pager.adapter = pages
        }
    }
}
