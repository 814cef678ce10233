/*
 * Shows a creator's works for one category in a RecyclerView, where adapter position 0 always
 * renders an "add" tile and every other position is created and bound through the supplied
 * WorksDataItem. Cover taps, long presses and the "more" button either go to public callbacks or
 * open one lazily created PopupWindow, whose rows are shown according to the item's approvalStatus
 * and postStatus. Each menu action reads the adapter position stored in the popup's tag, may ask
 * for confirmation, then calls CreateWorksRepository in lifecycleOwner's coroutine scope. On
 * success it either submits a list without the item or changes the item's status and notifies with
 * a payload, so only the bound observable field refreshes.
 */
package com.misalia.wanxiangapp.ui.create.adapater

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.card.MaterialCardView
import app.extensions.dpToPx
import com.misalia.wanxiangapp.R
import app.ui.base.BindingViewHolder
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import app.ui.create.adapter.WorksDataItem
import app.iap.DisplayUtils
import app.util.ext.contextOf
import com.misalia.wanxiangapp.ui.create.dialog.WorksOffShelfDialogView
import app.util.ext.showToast
import app.util.ext.toErrorResult
import app.ui.dialog.CustomDialog
import app.ui.dialog.DialogBuilder
import kotlinx.coroutines.launch

/**
 * 创作作品Adapter
 * @property cateId 创作分类ID
 */
open class CreateWorksListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val cateId: String, // 创作分类
    private val itemViewType: WorksDataItem, // 作品布局类型
    private val addListener: () -> Unit // 点击添加图标回调
) : ListAdapter<WorksData, BindingViewHolder>(itemViewType.getDiffCallback()) {

    /**
     * The header view type plus the two payload tokens that the partial bind compares against; the
     * two payload values must stay distinct.
     */
    companion object {
        /**
         * Must differ from the view type that super returns for works rows, which is 0 unless
         * overridden, or headers and works would share recycled holders.
         */
        const val HEAD_VIEW_TYPE = 100
        const val UPDATE_PROGRESS = 1
        const val APPROVAL_STATUS = 2
    }

    /**
     * item长按事件回调
     */
    var onItemLongClickListener: ((item: WorksData, position: Int) -> Unit)? = null

    /**
     * item点击事件回调
     */
    var onItemClickListener: ((contentView: View, item: WorksData, position: Int) -> Unit)? = null

    /**
     * 修改作品回调
     */
    var modifyWorksListener: ((contentView: View, item: WorksData, position: Int) -> Unit)? = null

    /**
     * 作品下拉菜单窗口
     */
    private var worksMenuPopWindow: PopupWindow? = null

    /**
     * Made public so outside code can read an item by adapter position; positions are not shifted
     * for the header, so position 0 returns the list's first element even though it is drawn as
     * the add tile.
     */
    public override fun getItem(position: Int): WorksData {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header whatever the list holds, so currentList[0] never gets a works
        // row of its own.
        return if (position == 0) HEAD_VIEW_TYPE else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The header has no data to bind; its click listener is attached once in
        // createHeaderViewHolder.
        if (position == 0) {
            return
        }
        itemViewType.bind(holder, getItem(position))
    }

    override fun onBindViewHolder(
        viewHolder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the call falls through to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            // Only the first payload is inspected; the plain field is copied into its observable
            // twin so data binding redraws that one value, and any other payload value leaves the
            // row untouched.
            if (payloads[0] == UPDATE_PROGRESS) {
                val item = getItem(position)
                item.observableProgress.set(item.progress)
            } else if (payloads[0] == APPROVAL_STATUS) {
                val item = getItem(position)
                item.observableApprovalStatus.set(item.approvalStatus)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == HEAD_VIEW_TYPE) {
            createHeaderViewHolder(parent)
        } else {
            createWorksViewHolder(parent)
        }
    }

    /**
     * 添加图标ViewHolder
     */
    private fun createHeaderViewHolder(parent: ViewGroup): BindingViewHolder {
        // The add tile is inflated from its own layout, then given the works layout's dimension
        // ratio so it matches the cover cards.
        val tmpHolder = BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_add_works,
                parent,
                false
            )
        ).apply {
            // Copy the existing constraints, change only the ratio of R.id.card, and apply the
            // result back to the same layout.
            val constraint = ConstraintSet()
            constraint.clone(itemView.findViewById<ConstraintLayout>(R.id.clAddWorks))
            constraint.setDimensionRatio(R.id.card, this@CreateWorksListAdapter.itemViewType.getDimensionRatio())
            constraint.applyTo(itemView.findViewById<ConstraintLayout>(R.id.clAddWorks))

            itemView.findViewById<MaterialCardView>(R.id.cvAddWorks).setOnClickListener {
                onAddClick(it)
            }
        }
        return tmpHolder
    }

    /**
     * 添加图标点击事件
     * @param contentView View 触发点击事件的控件对象
     */
    private fun onAddClick(contentView: View) {
        // The clicked view is not passed on because the constructor callback takes no arguments.
        addListener()
    }

    /**
     * 创建作品ViewHolder
     */
    private fun createWorksViewHolder(parent: ViewGroup): BindingViewHolder {
        // Listeners are attached once per holder, not on each bind, so every handler reads
        // bindingAdapterPosition when the event fires to find the item now shown there.
        val holder = itemViewType.createViewHolder(parent)
        holder.itemView.findViewById<View>(R.id.cvCover).setOnClickListener {
            onCoverClick(holder, it)
        }
        holder.itemView.findViewById<View>(R.id.cvCover)
            .setOnLongClickListener {
                onCoverLongClick(holder, it)
            }

        holder.itemView.findViewById<View>(R.id.btnMore).setOnClickListener {
            onMoreClick(parent, holder, it)
        }
        return holder
    }

    /**
     * 创建作品点击事件
     * @param holder BindingViewHolder
     * @param contentView View 触发事件的控件对象
     */
    private fun onCoverClick(holder: BindingViewHolder, contentView: View) {
        val position = holder.bindingAdapterPosition
        val item = getItem(position)
        // A non-negative status opens the item; a negative one only shows a toast, which reports
        // an upload failure for -404 or -405 and upload in progress for any other value, e.g. -1.
        if (item.approvalStatus >= 0) {
            onItemClickListener?.invoke(contentView, item, position)
        } else {
            contentView.context.showToast(
                when (item.approvalStatus) {
                    -405, -404 ->
                        "上传失败"
                    else -> "上传中，请稍后"
                }
            )
        }
    }

    /**
     * 创建作品长按事件
     * @param holder BindingViewHolder
     * @param contentView View 触发事件的控件对象
     */
    private fun onCoverLongClick(holder: BindingViewHolder, contentView: View): Boolean {
        val position = holder.bindingAdapterPosition
        val item = getItem(position)
        // Only the two failure codes reach onItemLongClickListener.
        if (item.approvalStatus == -404
            || item.approvalStatus == -405
        ) {
            onItemLongClickListener?.invoke(item, position)
        }
        // Returning true consumes the long press in every case, so no click follows it.
        return true
    }

    /**
     * 作品操作选项点击事件
     * @param parent 父容器
     * @param holder BindingViewHolder
     * @param contentView View 触发事件的控件
     */
    private fun onMoreClick(parent: ViewGroup, holder: BindingViewHolder, contentView: View) {
        // A single window, built with the first parent's context, is reused for every row.
        if (worksMenuPopWindow == null) {
            worksMenuPopWindow = createPopWindow(parent.context)
        }

        // The tag records which row opened the menu, for the menu handlers to read later; all rows
        // are hidden first because the reused window would otherwise keep rows left visible by the
        // previous item.
        worksMenuPopWindow?.let { pw ->
            pw.contentView.tag = holder.bindingAdapterPosition
            val item = getItem(holder.bindingAdapterPosition)
            (pw.contentView as ViewGroup).run {
                for (index in 0 until childCount) { // 重新设置菜单项的可见性状态
                    getChildAt(index).visibility = View.GONE
                }
            }

            updateMenuVisibility(pw, item.approvalStatus, item.postStatus)
            showAnchoredPopWindow(pw, contentView)
        }
    }

    /**
     * 创建下拉菜单
     */
    private fun createPopWindow(context: Context): PopupWindow {
        // Focusable and outside-touchable, so a touch outside the window or the back key closes
        // it.
        return PopupWindow(context, null, android.R.attr.listPopupWindowStyle).also {
            it.contentView =
                LayoutInflater.from(context).inflate(R.layout.works_operation_pop, null)
            it.isOutsideTouchable = true
            it.isFocusable = true
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Each handler receives the window itself so it can read the position tag and dismiss
            // it.
            it.contentView.findViewById<TextView>(R.id.tvSubmitReview).setOnClickListener { v ->
                onSubmitReviewClick(it, v)
            }
            it.contentView.findViewById<TextView>(R.id.tvModify).setOnClickListener { v ->
                onModifyClick(it, v)
            }
            it.contentView.findViewById<TextView>(R.id.tvOffShelf).setOnClickListener { v ->
                onOffShelfClick(it, v)
            }
            it.contentView.findViewById<TextView>(R.id.tvDel).setOnClickListener { v ->
                onDeleteClick(it, v)
            }
        }
    }

    /**
     * 修改作品
     * @param window PopupWindow? PopupWindow对象
     */
    private fun onModifyClick(window: PopupWindow, contentView: View) {
        // A missing or non-Int tag skips the callback, but the window is still dismissed.
        val position = window.contentView.tag as? Int
        position?.let { pos ->
            modifyWorksListener?.invoke(
                contentView, getItem(pos), pos
            )
        }
        window.dismiss()
    }

    /**
     * 提交审核数据
     * @param window PopupWindow? PopupWindow对象
     */
    private fun onSubmitReviewClick(window: PopupWindow, contentView: View) {
        (window.contentView.tag as? Int)?.let { position ->
            showConfirmDialog(
                contentView.context, "确认提交审核，审核中无法再修改"
            ) {
                // Runs only after the user confirms, in a scope that ends with lifecycleOwner.
                lifecycleOwner.lifecycleScope.launch {
                    submitReview(position)
                }
            }
        }
        // The menu closes at once, before the confirmation dialog is answered.
        window.dismiss()
    }

    /**
     * 显示OffShelf对话框
     * @param window PopupWindow? PopupWindow对象
     */
    private fun onOffShelfClick(window: PopupWindow, contentView: View) {
        (window.contentView.tag as? Int)?.let { position ->
            showOffShelfDialog(position)
        }
        window.dismiss()
    }

    /**
     * 删除作品
     * @param window PopupWindow? PopupWindow对象
     */
    private fun onDeleteClick(window: PopupWindow, contentView: View) {
        (window.contentView.tag as? Int)?.let { position ->
            showConfirmDialog(
                contentView.context, "确认删除此作品"
            ) {
                lifecycleOwner.lifecycleScope.launch {
                    deleteWorks(position)
                }
            }
        }
        window.dismiss()
    }

    /**
     * 显示OffShelf对话框
     * @param position 作品位置
     */
    private fun showOffShelfDialog(position: Int) {
        // The dialog view hands back the entered text and the dialog itself; the request runs in a
        // coroutine, and the dialog is dismissed after either a success or a failure result.
        CustomDialog(
            lifecycleOwner.contextOf(),
            WorksOffShelfDialogView { text, dialog ->
                lifecycleOwner.lifecycleScope.launch {
                    val item = getItem(position)
                    if (CreateWorksRepository.instance()
                            .applyOffShelf(item.id, cateId, text)
                    ) {
                        // The item's status is changed locally, and the APPROVAL_STATUS payload
                        // refreshes only its observable status instead of rebinding the row.
                        item.approvalStatus = 5
                        notifyItemChanged(position, APPROVAL_STATUS)
                        lifecycleOwner.contextOf().showToast("申请成功")
                    } else {
                        lifecycleOwner.contextOf().showToast("申请失败")
                    }
                    dialog.dismiss()
                }
            },
            R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_worksOffShelf
        ).show()
    }

    /**
     * 显示作品操作下拉窗口
     * @param popWindow PopupWindow 窗口对象
     * @param contentView View 触发事件的控件
     */
    private fun showAnchoredPopWindow(popWindow: PopupWindow, contentView: View) {
        // Chooses above or below the anchor: the popup content is measured unconstrained to get
        // its natural height, which is compared with the room left under the anchor.
        val anchorLoc = IntArray(2)
        contentView.getLocationOnScreen(anchorLoc)

        val anchorHeight = contentView.height
        val screenHeight = DisplayUtils.getScreenHeight(contentView.context)

        popWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popWindow.contentView.measuredHeight

        // Room below the anchor, e.g. screen 2000 px, anchor top 1800 px and height 100 px leaves
        // 100 px.
        val offsetBelow = screenHeight - anchorLoc[1] - anchorHeight

        // With that 100 px and a 300 px popup, the window is drawn upward, offset by its own
        // height plus 30 dp, so it sits above the button.
        if (offsetBelow < popupHeight) {
            popWindow.showAsDropDown(
                contentView,
                0,
                -popupHeight - 30.dpToPx(),
                Gravity.NO_GRAVITY
            )
        } else {
            // Enough room: the window drops directly below the anchor with default offsets.
            worksMenuPopWindow?.showAsDropDown(contentView)
        }
    }

    /**
     * 删除作品
     * @param position Int 作品位置
     */
    private suspend fun deleteWorks(position: Int) {
        try {
            val item = getItem(position)
            if (CreateWorksRepository
                    .instance()
                    .deleteWorks(item.id, cateId)
            ) {
                // currentList cannot be changed in place, so a copy without the item is submitted
                // and ListAdapter diffs it with itemViewType's diff callback.
                val list = currentList.toMutableList()
                list.removeAt(position)
                submitList(list)
            } else {
                lifecycleOwner.contextOf().showToast("删除失败")
            }
        } catch (e: Exception) {
            // Thrown errors go through toErrorResult; its message is shown if non-empty, otherwise
            // the fixed delete-failed text, also used for a null message.
            val error = e.toErrorResult()
            lifecycleOwner.contextOf().showToast(
                error.mes?.takeIf { it.isNotEmpty() } ?: "删除失败"
            )
        }
    }

    /**
     * 提交审核数据
     * @property position Int 作品位置
     */
    private suspend fun submitReview(position: Int) {
        try {
            val item = getItem(position)

            if (CreateWorksRepository.instance().submitReview(cateId, item.id)) {
                // Status 8 is set locally after a successful submit and pushed as a payload,
                // matching what onOffShelfDialog does with status 5.
                item.approvalStatus = 8
                notifyItemChanged(position, APPROVAL_STATUS)
            } else {
                lifecycleOwner.contextOf().showToast(
                    "提交审核失败"
                )
            }
        } catch (e: Exception) {
            val error = e.toErrorResult()
            lifecycleOwner.contextOf().showToast(
                error.mes?.takeIf { it.isNotEmpty() } ?: "提交审核失败"
            )
        }
    }

    /**
     * 显示确认对话框
     * @param context Context 上下文对象
     * @param msg String 对话框文本消息
     * @param positiveClickListener (View) -> Unit 点击事件回调函数
     */
    private fun showConfirmDialog(
        context: Context,
        msg: String,
        positiveClickListener: (view: View) -> Unit
    ) {
        // The negative button has no handler and only closes the dialog; the positive button runs
        // the given callback.
        DialogBuilder(context)
            .setTitle("提示")
            .setMessage(msg)
            .setPositiveButton("确认", positiveClickListener)
            .setNegativeButton("取消")
            .build()
            .show()
    }

    /**
     * 更新菜单项可见性状态
     * @param approvalStatus Int 作品状态码
     * @param postStatus Int 作品上架状态码
     */
    private fun updateMenuVisibility(popWindow: PopupWindow, approvalStatus: Int, postStatus: Int) {
        // Rows are only ever made visible here, on top of the all-hidden state set in onMoreClick;
        // an approvalStatus not listed adds nothing in this block.
        when (approvalStatus) {
            4 -> {
                popWindow.contentView.findViewById<TextView>(R.id.tvSubmitReview).visibility =
                    View.VISIBLE
                popWindow.contentView.findViewById<TextView>(R.id.tvModify).visibility =
                    View.VISIBLE
            }
            1, 2 -> {
                popWindow.contentView.findViewById<TextView>(R.id.tvModify).visibility =
                    View.VISIBLE
            }
            9 -> {
                popWindow.contentView.findViewById<TextView>(R.id.tvModify).visibility =
                    View.VISIBLE
            }
        }

        // Worked cases: approval 4, post 0 shows submit, modify and delete; approval 2, post 1
        // shows modify and off-shelf; approval -404, post 1 shows no rows at all.
        when (postStatus) {
            0 -> {
                popWindow.contentView.findViewById<TextView>(R.id.tvModify).visibility =
                    View.VISIBLE
                // Delete appears only for a positive approvalStatus while postStatus is 0.
                popWindow.contentView.findViewById<TextView>(R.id.tvDel).visibility =
                    if (approvalStatus > 0) View.VISIBLE else View.GONE
            }
            else -> {
                // For any non-zero postStatus, this off-shelf row is shown only when
                // approvalStatus is positive; delete stays hidden.
                val itemDeleteBtn = popWindow.contentView.findViewById<TextView>(R.id.tvOffShelf)
                itemDeleteBtn.visibility =
                    if (approvalStatus > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
