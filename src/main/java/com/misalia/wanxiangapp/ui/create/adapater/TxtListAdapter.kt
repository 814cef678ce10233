/*
 * Shows local text drafts as rows with a name, a description with tag markup stripped, the update
 * time, and a cloud-sync icon and label driven by syncCloud. Click handlers are attached once per
 * holder and send clicks to companion functions, which read the row's position at click time. The
 * more button opens a popup menu whose delete and rename entries confirm through dialogs and then
 * call delDraftListener or reNameListener. The upload button needs a logged-in user, fetches and
 * caches that user's record, sends non-VIP users to a VIP purchase page, and otherwise marks the
 * row as in progress and calls uploadToCloud. Owners can refresh only the date and sync state by
 * notifying a row with the UPDATE_UPLOAD_STATUS payload.
 */
package com.misalia.wanxiangapp.ui.create.adapater

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter2
import app.ui.binding.ItemLiteratureEditListBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.showToastRes
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.ui.create.dialog.ReNameDialogBuilder
import com.misalia.wanxiangapp.ui.user.activity.VipBuyPageActivity
import com.misalia.wanxiangapp.util.ext.showConfirmDialog
import kotlinx.coroutines.launch

class TxtListAdapter : BaseListAdapter2<LocalTxtData, TxtListAdapter.ViewHolder>(LocalTxtData.itemCallback) {

    class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.item_literature_edit_list) {
        val binding = ItemLiteratureEditListBinding.bind(itemView)
    }

    /**
     * Null until the first upload click inside an AppCompatActivity loads it from the database;
     * this adapter never clears it.
     */
    private var userInfo: User? = null

    /**
     * These callbacks only report the user's choice; the adapter changes none of its items itself.
     */
    var delDraftListener: ((data: LocalTxtData, position: Int) -> Unit)? = null
    var reNameListener: ((data: LocalTxtData, name: String, position: Int) -> Unit)? = null
    var uploadToCloud: ((data: LocalTxtData, position: Int) -> Unit)? = null

    /**
     * An empty payload list means a full bind. If the first payload is UPDATE_UPLOAD_STATUS, only
     * the date and sync widgets are rebound and the name and description stay as they are. Any
     * other payload changes nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads[0] == UPDATE_UPLOAD_STATUS) {
                if (holder is ViewHolder) {
                    val txtData = getItem(position)
                    holder.binding.apply {
                        tvDate.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", txtData.updateTime)
                        btnUploadStatus.setIconResource(
                            if (txtData.syncCloud) R.drawable.ic_outline_cloud_done_24
                            else R.drawable.ic_baseline_cloud_off_24
                        )
                        btnUploadStatus.text = if (txtData.syncCloud) "已同步" else "未同步"
                    }
                }
            }
        }
    }

    /**
     * Listeners capture the holder rather than a position, so each click uses the row's current
     * bindingAdapterPosition even after items have moved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent).apply {
        binding.btnUploadStatus.setOnClickListener {
            onUploadClick(this@TxtListAdapter, this, it)
        }
        binding.btnMore.setOnClickListener {
            onMoreClick(this@TxtListAdapter, this, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.apply {
            val txtData = getItem(position)
            tvName.text = txtData.name.ifEmpty { "未命名" }
            // The pattern removes every run from "<" to the next ">", so "<p>Hi</p>" becomes "Hi".
            // A null description leaves the text null.
            tvDesc.text = txtData.desc?.replace(Regex("</?[^>]+>"), "")
            tvDate.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", txtData.updateTime)
            btnUploadStatus.setIconResource(
                if (txtData.syncCloud) R.drawable.ic_outline_cloud_done_24
                else R.drawable.ic_baseline_cloud_off_24
            )
            btnUploadStatus.text = if (txtData.syncCloud) "已同步" else "未同步"
        }
    }

    /**
     * The position and item are captured when the menu opens, and the dialogs pass those same
     * values to the listeners when they are confirmed.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val txtData = getItem(position)
        PopupMenu(view.context, view).apply {
            inflate(R.menu.literature_draft_item)
            setOnMenuItemClickListener { menu ->
                return@setOnMenuItemClickListener when (menu.itemId) {
                    R.id.del -> {
                        DialogBuilder(view.context)
                            .setTitle("删除此草稿")
                            .setNegativeButtonRes(R.string.appDialogCancel)
                            .setPositiveButtonRes(R.string.appDialogConfirm) {
                                delDraftListener?.invoke(txtData, position)
                            }
                            .build()
                            .show()
                        // Returning true marks the menu click as handled.
                        true
                    }
                    R.id.rename -> {
                        ReNameDialogBuilder(view.context)
                            .setTitle("请输入草稿名")
                            .setDefaultValue(
                                txtData.name.ifEmpty { null }
                            )
                            .setOnConfirmListener { _, value ->
                                reNameListener?.invoke(txtData, value, position)
                            }
                            .build()
                            .show()
                        true
                    }
                    else -> true
                }
            }
            show()
        }
    }

    companion object {
        const val UPDATE_UPLOAD_STATUS = 100
        /**
         * The login check comes first, so logged-out users get only a toast and no database lookup
         * is made.
         */
        private fun onUploadClick(adapter: TxtListAdapter, holder: ViewHolder, view: View) {
            if (!AppClient.isLogin()) {
                view.context.showToastRes(R.string.no_login_tip)
                return
            }
            fun uploadBook(user: User) {
                if (!user.isVip) {
                    view.showConfirmDialog("此功能仅VIP用户使用", "升级VIP") {
                        view.context.apply {
                            startActivity(Intent(this, VipBuyPageActivity::class.java).also {
                                // A context that is not an Activity can only start an activity
                                // with FLAG_ACTIVITY_NEW_TASK.
                                if (this !is Activity) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        }
                    }
                } else {
                    val txtData = adapter.getItem(holder.bindingAdapterPosition)
                    if (txtData.syncCloud) {
                        view.context.showToast("已同步")
                    } else {
                        // The in-progress icon and label stay until a later bind shows the item's
                        // stored syncCloud state.
                        holder.binding.btnUploadStatus.setIconResource(R.drawable.ic_outline_cloud_upload_24)
                        holder.binding.btnUploadStatus.text = "同步中"
                        adapter.uploadToCloud?.invoke(txtData, holder.bindingAdapterPosition)
                    }
                }
            }
            // The current user is loaded from the database on first use and cached afterwards
            if (adapter.userInfo == null && view.context is AppCompatActivity) {
                val activity = (view.context as AppCompatActivity)
                // The lookup runs in the activity's lifecycle scope, and the row position is read
                // only after the lookup returns.
                activity.lifecycleScope.launch {
                    adapter.userInfo = AppDataBase.getInstance().userDao().findByUuidSuspend(AppClient.uuid())
                    adapter.userInfo?.apply {
                        uploadBook(this)
                    }
                }
            } else {
                adapter.userInfo?.apply {
                    uploadBook(this)
                }
            }
        }
        private fun onMoreClick(adapter: TxtListAdapter, holder: ViewHolder, view: View) {
            // The holder's position is resolved now, at click time, and not when the holder was
            // created.
            adapter.showPopupMenu(view, holder.bindingAdapterPosition)
        }
    }
}
