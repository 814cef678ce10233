/*
 * Shows the current user's stored group join-request notifications in a list, loaded from the
 * local database in a coroutine started by initViews. A long press stores the row position and
 * opens a delete/cancel menu. Choosing delete refuses that request through the JPush IM event,
 * then updates the row in the database and removes it from the list. Tapping a row opens
 * UserHomeActivity for the applicant.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.im.api.BasicCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.message.adapater.GroupNoticeAdapter
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.widget.AppToolbar
import kotlinx.coroutines.launch

/**
 * 入群申请通知信息
 */

class GroupNotificationMsgActivity:BaseActivity(){

    /**
     * Stays -1 until a long press sets it, and delData reads it to choose which row to refuse and
     * remove.
     */
    private var operationPosition:Int=-1

    private val dbDao by lazy { AppDataBase.getInstance().userGroupDao() }


    override fun onPrepare() {

    }

    /**
     * Built once on first use. Index 0 is the delete entry, and index 1 only dismisses the dialog.
     */
    private val operationDialog by lazy {
        MaterialAlertDialogBuilder(this).setAdapter(
            ArrayAdapter<String>(this,R.layout.item_menu,arrayOf("删除","取消"))
        ) { _, which ->
            if (which==0){
                delData()
            }
        }.create()
    }


    override fun getLayoutId2(): Int= R.layout.activity_group_notification_msg

    private fun delData(){
        val nm= findViewById<RecyclerView>(R.id.recyclerView)
        val nmAdapter= nm.adapter
        // No adapter is attached when the database query returned nothing, so nothing happens in
        // that case.
        if (nmAdapter is GroupNoticeAdapter){
            val data=nmAdapter.list[operationPosition]
            data.groupApprovalEvent.refuseGroupApproval(
                data.userName,null,"",
                object : BasicCallback(){
                    override fun gotResult(p0: Int, p1: String?) {
                        // lifecycleScope runs on the main thread, so the suspend database update
                        // does not block it and the list change is safe to make there.
                        lifecycleScope.launch {
                            dbDao.updateSuspend(data)
                            nmAdapter.list.removeAt(operationPosition)
                            nmAdapter.notifyItemRemoved(operationPosition)
                        }
                    }
                })
        }
    }


    override fun initViews() {
        lifecycleScope.launch {
            dbDao.findByUid(AppClient.getUid()).run {
                // On a null or empty result, no adapter is set and the list stays blank.
                if (!this.isNullOrEmpty()){
                    val adapter=GroupNoticeAdapter(this@GroupNotificationMsgActivity,this)
                    findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter

                    adapter.setOnItemLongClickListener { _, position ->
                        operationPosition=position
                        operationDialog.show()
                        // Returning true consumes the long press.
                        true
                    }

                    adapter.setOnItemClickListener { _, position ->
                        val userUuid=this[position].userName.replace("_","-")
                        val context: Context =this@GroupNotificationMsgActivity
                        val bundle=bundleOf("user_uuid" to userUuid)
                        val intent=Intent(context,UserHomeActivity::class.java)
                        intent.putExtras(bundle)
                        if (context !is Activity){
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }

                }
            }
        }
    }

    override fun initData() {}

    override fun initListener() {
        findViewById<AppToolbar>(R.id.appToolbar).setBackOnClickListener {
            finish()
        }
    }


}
