/*
 * Comic cover cell: its own layout and a view type equal to COMIC_COVER's enum ordinal, with
 * binding from CoverViewType.
 */
package app.home.cover.viewtype

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory

class ComicCoverViewType : CoverViewType() {

    override fun getItemLayoutId(): Int = R.layout.home_comic_cover_item

    override fun getViewType(): Int = ItemViewTypeFactory.Type.COMIC_COVER.ordinal
}
