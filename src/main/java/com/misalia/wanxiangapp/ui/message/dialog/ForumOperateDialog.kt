/*
 * Presents an action menu for one forum post: collect, delete, follow its author, report it, or
 * open a chat or a friend request with the author. The caller passes the post through show, and
 * initViews uses it to set labels and choose entries, which differ between the viewer's own posts
 * and other people's. Network actions run in lifecycleScope coroutines. They report back through
 * toasts or the two listener properties and dismiss the dialog in finally, whether or not the call
 * succeeds. Chat and add-friend are revealed later by FriendStateCallback.
 */
package com.misalia.wanxiangapp.ui.message.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.chat.events.MessagePoster
import app.ui.base.BaseDialogFragment
import app.util.ext.startActivity
import app.util.ext.showToast
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.Conversation
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.message.activity.ApplyAddFriendActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import kotlinx.coroutines.launch

class ForumOperateDialog : BaseDialogFragment() {
    /**
     * The post this menu acts on. It is set in show and read by initViews and the actions, and
     * while it is null those actions fall back to null ids or 0.
     */
    private var forum: Forum? = null

    /**
     * 删除贴子回调
     */
    var delForumListener: ((success: Boolean) -> Unit)? = null

    /**
     * 关注用户回调
     */
    var focusUserListener: ((success: Boolean, state: Boolean, uid: String?) -> Unit)? = null

    private fun openChat() {
        // The author uid with every hyphen turned into an underscore is the messaging target id,
        // both here and in openApplyAddFriend and initViews.
        val targetId = forum?.uid?.replace("-", "_")
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("mTargetId", targetId)
        startActivity(intent)

        // A conversation is created and posted through MessagePoster only when none exists for
        // this target, so reopening a chat posts no second creation event.
        if (JMessageClient.getSingleConversation(targetId) == null) {
            val conversation = Conversation.createSingleConversation(targetId)
            MessagePoster.postCreateConversation(conversation)
        }
    }

    private fun openApplyAddFriend() {
        val targetId = forum?.uid?.replace("-", "_")
        startActivity(
            ApplyAddFriendActivity::class.java,
            bundleOf("mTargetId" to targetId)
        )
    }

    private fun collectionForum() {
        // Optimistic toggle: the flag flips before the request. For example, isCollection 1 gives
        // basState true, so the flag becomes 0 and the API is sent 0.
        val basState = forum?.isCollection == 1
        forum?.isCollection = if (!basState) 1 else 0
        lifecycleScope.launch {
            try {
                RetrofitManager.getForumApi()
                    .collectionForum(
                        forum?.id.toString(),
                        if (basState) 0 else 1
                    )
                    .isSuccess.let { success ->
                        context?.showToast(
                            "${if (basState) "取消" else ""}收藏${if (success) "成功" else "失败"}"
                        )
                        // When the response fails, the flag is restored to its value from before
                        // the click.
                        if (!success) {
                            forum?.isCollection = if (basState) 1 else 0
                        }
                    }
            } catch (e: Exception) {
                // A thrown exception gets the same failure toast and the same rollback as a failed
                // response.
                context?.showToast("${if (!basState) "" else "取消"}收藏失败")
                forum?.isCollection = if (basState) 1 else 0
            } finally {
                dismiss()
            }
        }
    }

    private fun delForum() {
        lifecycleScope.launch {
            try {
                // If there is no post, id 0 is sent. The listener gets the response's success
                // flag, or false if the call throws.
                RetrofitManager.getForumApi()
                    .removeForum(forum?.id ?: 0)
                    .isSuccess
                    .let { success ->
                        delForumListener?.invoke(success)
                    }
            } catch (e: Exception) {
                delForumListener?.invoke(false)
            } finally {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_forum_operate
    }

    override fun onDismissed() {
    }

    fun show(manager: FragmentManager, tag: String?, forum: Forum) {
        // The post is stored after super.show. initViews and the click handlers read it, so it
        // must be set before the view is built.
        super.show(manager, tag)
        this.forum = forum
    }

    override fun bindListeners(view: View) {
        view.findViewById<TextView>(R.id.tvAddFriend).setOnClickListener {
            //申请添加好友
            openApplyAddFriend()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvChat).setOnClickListener {
            //发消息
            openChat()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvDel).setOnClickListener {
            //删除帖子
            delForum()
        }
        view.findViewById<TextView>(R.id.tvCollection).setOnClickListener {
            //收藏
            collectionForum()
        }
        view.findViewById<TextView>(R.id.tvFollow).setOnClickListener {
            //关注
            if (AppClient.currentUid() == (forum?.uid ?: "")) {
                it.context.showToast("不能关注自己")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    // userFocus gets the current follow state. The listener gets the new state
                    // (true when the post was not followed) and the author uid. On an exception it
                    // gets false, that same state and a null uid.
                    UserRepository.getInstance()
                        .userFocus(forum?.uid ?: "", forum?.isFocus == 1)
                        .let {
                            focusUserListener?.invoke(it, forum?.isFocus != 1, forum?.uid)
                        }
                } catch (e: Exception) {
                    focusUserListener?.invoke(false, forum?.isFocus != 1, null)
                } finally {
                    dismiss()
                }
            }
        }
        view.findViewById<TextView>(R.id.tvReport).setOnClickListener {
            //举报
            val extrasOf =
                ReportActivity.createExtras("7", null, forum?.id.toString())
            // For a null post, forum?.id.toString() gives the text "null".
            startActivity(ReportActivity::class.java, extrasOf)
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tvCollection).text =
            if (forum?.isCollection == 1) "取消收藏" else "收藏"
        view.findViewById<TextView>(R.id.tvFollow).text =
            if (forum?.isFocus == 1) "取消关注" else "关注"
        // b is true when the viewer wrote the post. In that case delete shows and follow and
        // report hide; otherwise it is the reverse.
        val b = forum?.uid == AppClient.currentUid()
        view.findViewById<TextView>(R.id.tvFollow).visibility =
            if (b) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tvDel).visibility =
            if (b) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tvReport).visibility =
            if (b) View.GONE else View.VISIBLE
        // Both entries start hidden. For other users' posts, FriendStateCallback later shows one
        // of them.
        view.findViewById<TextView>(R.id.tvChat).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvAddFriend).visibility = View.GONE
        if (!b) {
            // 根据是否为好友显示发消息或加好友
            val targetId = forum?.uid?.replace("-", "_")
            JMessageClient.getUserInfo(targetId, FriendStateCallback(view))
        }
    }
}
