/*
 * Adapts a list of EpisodeContent rows, sending taps, long presses and a per-row "more" menu to
 * caller-set callbacks, each gated on the item's approvalStatus. onCreateViewHolder wires the
 * listeners once per holder, and each listener reads the holder's position when the event fires.
 * One popup menu is created lazily and shared by every row. Before it is shown, the tapped row's
 * position is stored in the popup's content view tag so the menu buttons act on that row.
 * onBindViewHolder handles partial updates named by the payload constants without a full rebind.
 */
package app.album.works

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.ResourceIds.ViewIds
import app.extensions.dpToPx
import app.ui.adapter.BindableItem
import app.ui.adapter.BindableItemAdapter
import app.ui.base.BindingViewHolder
import app.iap.DisplayUtils
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent

class EpisodeAdapter(itemViewType: BindableItem<EpisodeContent>) :
    BindableItemAdapter<EpisodeContent>(itemViewType) {
    /**
     * Payload markers that onBindViewHolder compares with the first payload to choose a partial
     * update.
     */
    companion object{
        const val UPDATE_PROGRESS = 0X01
        const val APPROVAL_STATUS = 0X02
    }
    /**
     * A callback left null makes its event do nothing.
     */
    var onItemClickListener: ((data: EpisodeContent,position: Int) -> Unit)? =null //点击选择作品监听
    var releaseWorksListener: ((data: EpisodeContent,position: Int) -> Unit)? =null //点击发布作品
    var modifyWorksListener: ((data: EpisodeContent,position: Int) -> Unit)? =null //点击修改作品
    var onItemLongClickListener: ((data: EpisodeContent,position: Int) -> Unit)? =null //长按作品监听

    /**
     * Shared by all rows and built on the first "more" tap with the parent's context.
     */
    private var worksMenuPopWindow: PopupWindow? = null //作品操作Pop

    private fun createMenuPopWindow(context: Context): PopupWindow {
        return PopupWindow(context, null, android.R.attr.listPopupWindowStyle).apply {
            contentView = LayoutInflater.from(context).inflate(R.layout.works_operation_pop, null)
            // Keeps the layout's original release label in the tag, so the status branches can put
            // it back after status 4 relabels the button.
            contentView.findViewById<TextView>(ViewIds.tvRelease).apply { tag = text }
            isOutsideTouchable = true
            isFocusable = true
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置点击事件
            contentView.findViewById<TextView>(ViewIds.tvRelease).setOnClickListener { v ->
                val position = contentView.tag as? Int
                // The tag holds the position set by the "more" tap. If the tag is not an Int, no
                // callback runs but the popup still closes.
                if (position != null) releaseWorksListener?.invoke(getItem(position), position)
                this.dismiss()
            }
            contentView.findViewById<TextView>(ViewIds.tvModify).setOnClickListener { v ->
                val position = contentView.tag as? Int
                if (position != null) modifyWorksListener?.invoke(getItem(position), position)
                this.dismiss()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            //点击选择
            itemView.setOnClickListener { v ->
                val item = getItem(position)
                // A null status counts as 0, so any status of 0 or more selects the item. A status
                // such as -404 shows the "uploading" toast instead.
                if ((item.approvalStatus ?: 0) >= 0)
                    onItemClickListener?.invoke(item,position)
                else v.context.showToast("上传中，请稍后")
            }
            //长按
            itemView.setOnLongClickListener{
                val item = getItem(position)
                // Only these two statuses forward the long press. Returning true consumes it in
                // every case.
                if (item.approvalStatus == -404
                    || item.approvalStatus == -405
                )
                    onItemLongClickListener?.invoke(item,position)
                true
            }
            //更多
            itemView.findViewById<View>(R.id.btnMore).setOnClickListener{ v ->
                if (worksMenuPopWindow == null) worksMenuPopWindow = createMenuPopWindow(parent.context)
                worksMenuPopWindow?.let { popWindow ->
                    popWindow.contentView.tag = position // 关联当前项的 position
                    val approvalStatus = getItem(position).approvalStatus ?: 0
                    // 更新按钮状态
                    when (approvalStatus) {
                        // Statuses 1 and 4 change the buttons; other values restore the
                        // layout's visibility and text.
                        1 -> {
                            // Status 1 offers only modify.
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvRelease).visibility = View.GONE
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvModify).visibility = View.VISIBLE
                        }
                        4 -> {
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvRelease).apply {
                                visibility = View.VISIBLE
                                // Status 4 keeps release visible but relabels it.
                                text = "提交审核"
                            }
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvModify).visibility = View.VISIBLE
                        }
                        else -> {
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvRelease).apply {
                                visibility = View.VISIBLE
                                // Restores the label saved in createMenuPopWindow, falling back to
                                // the current text if the tag is not text.
                                text = tag as? CharSequence ?: text
                            }
                            popWindow.contentView.findViewById<TextView>(ViewIds.tvModify).visibility = View.VISIBLE
                        }
                    }
                    // 显示 PopWindow
                    val anchor: View = v

                    // 获取锚点视图在屏幕中的位置
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    // Screen y of the button's top edge.
                    val anchorY = location[1]

                    // 获取锚点的尺寸
                    val anchorHeight = anchor.height

                    // 获取屏幕尺寸
                    val screenHeight: Int = DisplayUtils.getScreenHeight(anchor.context)

                    // 获取 PopWindow 的内容视图
                    val contentView = popWindow.contentView

                    // 测量 PopWindow 内容视图的尺寸
                    contentView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // The popup is not laid out yet, so an unspecified measure gives its natural
                    // height.
                    val popHeight: Int = contentView.measuredHeight

                    // 检查下方空间是否足够
                    val spaceBelow = screenHeight - (anchorY + anchorHeight)
                    // For example, with a screen height of 2000, anchorY 1850 and a button height
                    // of 100, spaceBelow is 50. A 200px popup then opens above, offset -200 minus
                    // 30dp from the button's bottom.
                    if (spaceBelow < popHeight) {
                        // 下方空间不足，显示在视图上方
                        popWindow.showAsDropDown(
                            v,
                            0,
                            -popHeight - 30.dpToPx(),
                            Gravity.NO_GRAVITY
                        )
                    } else {
                        // 下方空间充足，正常显示
                        popWindow.showAsDropDown(v)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind through the base adapter.
        if (payloads.isEmpty()){
            super.onBindViewHolder(viewHolder, position, payloads)
        }else{
            // Only the first payload is checked. A payload matching neither constant changes
            // nothing.
            if (payloads.get(0) == UPDATE_PROGRESS){
                val item = getItem(position)
                // Copies the plain progress value into its observable, which notifies whatever is
                // bound to it.
                item.observableProgress.set(item.progress)
            }
            else if (payloads.get(0) == APPROVAL_STATUS){
                val item = getItem(position)
                // Null is published as 0, matching how the click handlers treat it.
                item.observableApprovalStatus.set(item.approvalStatus ?: 0)
            }
        }
    }
}
