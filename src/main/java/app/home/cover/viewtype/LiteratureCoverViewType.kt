/*
 * Literature cover cell: its own layout and a view type equal to LITERATURE_COVER's enum ordinal,
 * with binding from CoverViewType.
 */
package app.home.cover.viewtype

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory

class LiteratureCoverViewType : CoverViewType() {

    override fun getItemLayoutId(): Int = R.layout.home_literature_cover_item

    override fun getViewType(): Int = ItemViewTypeFactory.Type.LITERATURE_COVER.ordinal
}
