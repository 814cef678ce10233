/*
 * Animation cover cell: its own layout and a view type equal to ANIMATION_COVER's enum ordinal,
 * with binding from CoverViewType.
 */
package app.home.cover.viewtype

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory

class AnimationCoverViewType : CoverViewType() {

    override fun getItemLayoutId(): Int = R.layout.home_animation_cover_item

    override fun getViewType(): Int = ItemViewTypeFactory.Type.ANIMATION_COVER.ordinal
}
