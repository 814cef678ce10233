/*
 * Binds episode rows of one works: each bound item gets the works' id and category, and the cover
 * and name given through setWorksInfo go into the row beside it.
 */
package app.home.cover.viewtype

import app.home.tabs.EpisodeItem
import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder
import com.misalia.wanxiangapp.BR
import com.misalia.wanxiangapp.R

/**
 * An episode row of a works' details ("1" comic, "3" literature): a tap opens the episode in the
 * reader with the works' cover and name.
 */
class EpisodeItemViewType(private val worksId: String, private val cateId: String) : BindableItem<EpisodeItem> {
    private var cover = ""
    private var name = ""

    fun setWorksInfo(cover: String, name: String) {
        this.cover = cover
        this.name = name
    }

    /**
     * Category "3" picks the literature row layout; every other value picks the cartoon one.
     */
    override fun getItemLayoutId() = if (cateId == "3") R.layout.item_literature_episode else R.layout.item_cartoon_episode

    override fun bind(holder: BindingViewHolder, data: EpisodeItem) {
        // Written into the item so that its onClick can build the episode address from them.
        data.worksId = worksId
        data.cateId = cateId
        holder.binding.setVariable(BR.episodeItem, data)
        holder.binding.setVariable(BR.worksCover, cover)
        holder.binding.setVariable(BR.worksName, name)
        holder.binding.executePendingBindings()
    }
}
