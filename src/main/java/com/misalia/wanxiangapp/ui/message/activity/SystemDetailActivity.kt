/*
 * Shows the notices of one system conversation, chosen by the "SystemMessageType" extra, and
 * routes taps on them to other screens. initViews loads the conversation into the shared messages
 * list and sets up the RecyclerView. initData wires the row handlers: a tap marks the message
 * read, then reads the JSON extras inside its content and picks a target from redirectTo, while a
 * long press stores the row for the delete dialog. The activity registers with JMessageClient in
 * onCreate and unregisters in onDestroy, so that new notices from the open account are prepended
 * while it is alive.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.api.BasicCallback

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.ui.common.activity.CommentReplyActivity
import com.misalia.wanxiangapp.ui.home.activity.MatchDetailActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

import app.chat.emoticon.SystemNoticeAdapter
import app.extensions.dpToPx
import app.util.ext.openUri

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_system_detail.*

class SystemDetailActivity : BaseActivity() {

    // Backing list for the adapter, in the reverse of the order getAllMessage returns; live
    // messages are inserted at index 0.
    private val messages = ArrayList<Message>()
    private val adapter by lazy { SystemNoticeAdapter(this, messages) }
    // Row chosen by the last long press; -1 means none, and the delete choice is skipped in that
    // case.
    private var operationPosition = -1
    // Built on the first long press and reused. Choice 0 deletes from the SDK conversation first,
    // then from the list, then notifies the adapter, so the list and the adapter stay in step.
    private val operationDialog by lazy {
        val items = arrayOf("删除", "取消")
        val arrayAdapter = ArrayAdapter(this, R.layout.item_menu, items)
        MaterialAlertDialogBuilder(this).setAdapter(arrayAdapter) { _, which ->
            if (which == 0 && operationPosition != -1) {
                // The id is read before removeAt, because after removal the index no longer points
                // at this message.
                conversation?.deleteMessage(messages[operationPosition].id)
                messages.removeAt(operationPosition)
                adapter.notifyItemRemoved(operationPosition)
            }
        }.create()
    }
    private var conversation: Conversation? = null
    // Set by loadConversation, and also used as the sender user name that onEventMainThread
    // matches against.
    private var type: String? = null

    override fun getLayoutId2(): Int = R.layout.activity_system_detail

    // Uses the system account name as the single-conversation key. type is recorded even when no
    // conversation exists, so live events can still match; a null conversation or message list
    // leaves the current list untouched.
    private fun loadConversation(type: String) {
        val c = JMessageClient.getSingleConversation(type)
        conversation = c
        this.type = type
        if (conversation != null) {
            if (c.allMessage != null) {
                messages.clear()
                messages.addAll(c.allMessage)
                messages.reverse()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        // Only these three values load anything; any other or missing extra leaves the list empty
        // and type null.
        if (intent.extras?.getString("SystemMessageType") == "admin_like") {
            loadConversation("admin_like")
            tvTitle.text = "点赞消息"
        } else if (intent.extras?.getString("SystemMessageType") == "admin_comment") {
            loadConversation("admin_comment")
            tvTitle.text = "评论消息"
        } else if (intent.extras?.getString("SystemMessageType") == "admin_message") {
            loadConversation("admin_message")
            tvTitle.text = "我的消息"
        }
        rvMessage.layoutManager = LinearLayoutManager(this)
        rvMessage.adapter = adapter
        // Two dividers stack: this default line, and then a 10 dp band in divider_line_color.
        rvMessage.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        val decoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.paint.color = ContextCompat.getColor(this, R.color.divider_line_color)
        // DividerItemDecoration sizes the gap from the drawable's intrinsic height, so this sets
        // the band's thickness.
        shapeDrawable.intrinsicHeight = 10.dpToPx()
        decoration.setDrawable(shapeDrawable)
        rvMessage.addItemDecoration(decoration)
    }

    override fun initData() {
        toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, position ->
            val msg = messages[position]
            // Only unread messages are marked. The row is rebound in the callback whatever the
            // response code.
            if (!msg.haveRead()) {
                // 标记已读请求
                msg.setHaveRead(object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMsg: String) {
                        adapter.notifyItemChanged(position)
                    }
                })
            }
            // Non-object content, non-object extras or a non-numeric episode all throw into the
            // catch below, so the tap does nothing more.
            try {
                val json = msg.content.toJsonElement().asJsonObject ?: return@setOnItemClickListener
                val extras = json.get("extras")?.asJsonObject ?: return@setOnItemClickListener
                val resourceId = extras.get("resource_id")?.asString
                val uid = extras.get("uid")?.asString
                // Falls back to "cate" only when "cate_id" is absent.
                val cateId = extras.get("cate_id")?.asString ?: extras.get("cate")?.asString
                val redirectTo = extras.get("redirectTo")?.asString
                val type = extras.get("type")?.asString
                val episode = extras.get("episode")?.asInt
                // Only redirectTo "9", "10" and "4" act; any other value ignores the tap apart
                // from marking it read.
                when (redirectTo) {
                    "9" -> {
                        openTarget(type, cateId, resourceId, episode ?: 0)
                    }
                    "10" -> { //跳转至评论的回复
                        val commentInfoStr =
                            extras.get("comment_info")?.asString ?: return@setOnItemClickListener
                        // comment_info is a JSON string nested inside extras, so it is parsed a
                        // second time, into a flat string map.
                        val hashMap = Gson().fromJson<HashMap<String, String>>(
                            commentInfoStr,
                            CommentMapToken().type
                        )
                        // A missing id or uid becomes an empty string; the other fields stay null.
                        val id = hashMap["id"] ?: ""
                        val commentContent = hashMap["comment_content"]
                        val userId = hashMap["uid"] ?: ""
                        val createTime = hashMap["create_time"]
                        val userNickname = hashMap["userNickname"]
                        // comment_id only gates the jump: without it the tap stops here, and its
                        // value is not used.
                        extras.get("comment_id")?.asString ?: return@setOnItemClickListener
                        val comment = Comment(
                            id = id,
                            uid = userId,
                            userName = userNickname,
                            commentContent = commentContent,
                            createDate = createTime
                        )
                        jumpToActivity(
                            CommentReplyActivity::class.java,
                            bundleOf("header_comment" to comment)
                        )
                    }
                    "4" -> {//跳转至用户主页
                        // A notice with no resource id opens the user's home page by uid;
                        // otherwise it opens the resource just as "9" does.
                        if (resourceId.isNullOrEmpty()) {
                            jumpToActivity(
                                UserHomeActivity::class.java, bundleOf(
                                    "user_uuid" to uid
                                )
                            )
                        } else {
                            openTarget(type, cateId, resourceId, episode ?: 0)
                        }
                    }
                }
            } catch (e: Exception) {
                // 消息内容无法解析时忽略点击
            }
        }
        // Remembers the row so the dialog's delete choice knows which message to remove.
        adapter.setOnItemLongClickListener { _, position ->
            operationPosition = position
            operationDialog.show()
            true
        }

    }

    // Routes by type and cateId. With type "1", cateId "3" opens "3" with literature_type "1",
    // cateId "1" opens "1_0", and any other cateId does nothing. With any other type, cateId "100"
    // opens the match screen, and every other cateId opens a uri named after it.
    private fun openTarget(type: String?, cateId: String?, resourceId: String?, episode: Int) {
        if (type == "1") {
            when (cateId) {
                "3" -> {
                    openUri(
                        cateId!!,
                        "works_id" to resourceId,
                        "literature_type" to type.toString()
                    )
                }
                "1" -> {
                    openUri(
                        "1_0",
                        "works_id" to resourceId,
                        "episode" to if (episode == 0) "1" else episode.toString()
                    )
                }
            }
        } else {
            if (cateId == "100") { //获取跳转比赛id
                // toLongOrNull turns a missing or non-numeric id into a null match_id.
                val extra = bundleOf(
                    "match_id" to resourceId?.let { it.toLongOrNull() }
                )
                val intent = Intent(this, MatchDetailActivity::class.java)
                if (extra != null) {
                    intent.putExtras(extra)
                }
                startActivity(intent)
            } else {
                // For example, cateId "2" with episode 5 opens "2_episode" with episode "5", and
                // with episode 0 it opens "2" with episode "0".
                openUri(
                    cateId + if (episode == 0) "" else "_episode",
                    "works_id" to resourceId,
                    "episode" to episode.toString()
                )
            }

        }
    }

    override fun onPrepare() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering lets the SDK deliver MessageEvents to onEventMainThread. It is paired with
        // the unregister in onDestroy so that a destroyed activity stops receiving them.
        JMessageClient.registerEventReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        JMessageClient.unRegisterEventReceiver(this)
    }

    // Inserting at 0 keeps new notices at the top next to the loaded ones, and only the new row is
    // rebound; messages from other senders are ignored.
    fun onEventMainThread(event: MessageEvent) {
        // A notice from the system account whose list is open is prepended.
        if (event.message.fromUser?.userName == type) {
            messages.add(0, event.message)
            adapter.notifyItemInserted(0)
        }
    }
}
