/*
 * Video cover cell: its own layout and a view type equal to VIDEO_COVER's enum ordinal, with
 * binding from CoverViewType.
 */
package app.home.cover.viewtype

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory

class VideoCoverViewType : CoverViewType() {

    override fun getItemLayoutId(): Int = R.layout.home_video_cover_item

    override fun getViewType(): Int = ItemViewTypeFactory.Type.VIDEO_COVER.ordinal
}
