/*
 * Joins the pages of every added emoticon set into one ViewPager sequence, in the order the sets
 * were added. Each page entity builds its own view, and the adapter only adds that view to the
 * container and removes it again.
 */
package app.richeditor.chat.keyboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageSetEntity

/**
 * The pages of all emoticon sets, one set after another.
 */
class PageSetAdapter : PagerAdapter() {
    val pageSetEntityList = ArrayList<EmoticonPageSetEntity<*>>()

    fun add(pageSetEntity: EmoticonPageSetEntity<*>) {
        pageSetEntityList.add(pageSetEntity)
    }

    /** The pager position of the set's first page. */
    fun getPageSetStartPosition(pageSetEntity: EmoticonPageSetEntity<*>): Int =
        pageSetEntityList.takeWhile { it !== pageSetEntity }.sumOf { it.pageEntityList.size }

    /**
     * The page list is rebuilt from pageSetEntityList on every read, so it always reflects the
     * sets added so far.
     */
    private val pages get() = pageSetEntityList.flatMap { it.pageEntityList }

    override fun getCount() = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pages[position].instantiateItem(container, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * instantiateItem returns the page's view itself as the key, so identity is the match.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item
}
