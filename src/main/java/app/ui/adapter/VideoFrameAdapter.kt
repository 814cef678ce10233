/*
 * Shows a list of video frames in a RecyclerView, with a blank header before them and a blank
 * footer after them. getItemViewType and getItemCount add those two extra positions.
 * createItemViewHolder builds transparent, invisible TextViews half a screen wide for the header
 * and footer, and inflates item_video_frame for every other position. bindItemViewHolder shifts
 * each frame position back by one to read from list. Each frame supplies its bitmap and a time
 * formatted by DateUtil. It also supplies four flags that show or hide the left and right
 * selection views, the background and the cut view.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.BaseViewHolder
import app.ui.ResourceIds.ViewIds
import app.ui.base.BaseListAdapter
import app.iap.DisplayUtils
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.VideoFame
import com.misalia.wanxiangapp.util.DateUtil

class VideoFrameAdapter(
    context: Context,
    list: ArrayList<VideoFame>
) : BaseListAdapter<VideoFame, VideoFrameAdapter.VideoFrameViewHolder>(context, list) {

    override fun bindItemViewHolder(viewHolder: VideoFrameViewHolder, position: Int) {
        // Only positions 1..list.size hold frames. With 3 frames, positions 1-3 read
        // list[0]..list[2]. Positions 0 and 4, the header and footer, are made INVISIBLE, so they
        // keep their width but draw nothing.
        if (position > 0 && position <= list.size) {
            viewHolder.itemView.visibility = View.VISIBLE
            // position 0 is the header, so frames are shifted by one
            val fame = list[position-1]
            viewHolder.imgFame.setImageBitmap(fame.imgFame)
            viewHolder.tvTime.text = DateUtil.formatTime(fame.time)
            // Each flag sets both VISIBLE and GONE because holders are recycled. Setting only one
            // branch would leave a view as it was for the frame bound before. GONE also removes
            // the view from the layout.
            if(fame.rightShow){
                viewHolder.videoSelectRight.visibility = View.VISIBLE
            }else{
                viewHolder.videoSelectRight.visibility = View.GONE
            }
            if(fame.leftShow){
                viewHolder.videoSelectLeft.visibility = View.VISIBLE
            }else{
                viewHolder.videoSelectLeft.visibility = View.GONE
            }
            if(fame.backgroundShow){
                viewHolder.videoBackground.visibility = View.VISIBLE
            }else{
                viewHolder.videoBackground.visibility = View.GONE
            }
           if(fame.divideShow){
               viewHolder.cutView.visibility = View.VISIBLE
             }else{
                 viewHolder.cutView.visibility = View.GONE
             }
        } else {
            viewHolder.itemView.visibility = View.INVISIBLE
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): VideoFrameViewHolder {
        var view: View? = null
        when (viewType) {
            // The header and footer use the same blank view. It adds half a screen width of empty
            // space before the first frame and after the last one.
            HEADER_VIEW -> {
                view = TextView(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    width = DisplayUtils.instance.getScreenWidth(context) / 2
                    visibility = View.INVISIBLE
                }
            }
            FOOTER_VIEW -> {
                view = TextView(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    width = DisplayUtils.instance.getScreenWidth(context) / 2
                    visibility = View.INVISIBLE
                }
            }
            else -> {
                val inflater = LayoutInflater.from(context)
                // Passing parent with attachToRoot false gives the row its layout params from
                // parent without adding it to parent. The RecyclerView attaches the row later.
                view = inflater.inflate(R.layout.item_video_frame, parent, false)
            }
        }
        return VideoFrameViewHolder(view)
    }


    class VideoFrameViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * For the header and footer TextViews these lookups find no matching view. The fields are
         * therefore used only for frame rows, which the position check in bindItemViewHolder
         * ensures.
         */
        var imgFame = itemView.findViewById<ImageView>(ViewIds.imgFame)
        var tvTime = itemView.findViewById<TextView>(ViewIds.tvTime)
        val videoSelectLeft = itemView.findViewById<View>(ViewIds.videoSelectLeft)
        val videoSelectRight = itemView.findViewById<View>(ViewIds.videoSelectRight)
        val videoBackground = itemView.findViewById<View>(ViewIds.videoBackground)
        val cutView = itemView.findViewById<View>(ViewIds.cutView)
    }

    // one extra item each for the header and the footer
    override fun getItemCount(): Int {
        return super.getItemCount() + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                HEADER_VIEW
            }
            // The footer comes after the last frame. With an empty list the header is at 0 and the
            // footer at 1, so there are no COMMON_VIEW rows.
            list.size + 1 -> {
                FOOTER_VIEW
            }
            else -> {
                COMMON_VIEW
            }
        }
    }

    companion object ViewTypes {

        /**
         * createItemViewHolder switches on these three distinct values. Any value other than
         * HEADER_VIEW or FOOTER_VIEW inflates a frame row.
         */
        const val HEADER_VIEW = 0x01
        const val COMMON_VIEW = 0x02
        const val FOOTER_VIEW = 0x03
    }
}
