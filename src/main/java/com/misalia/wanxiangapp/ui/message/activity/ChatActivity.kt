/*
 * Opens one JMessage conversation and runs the chat screen on it. initViews finds or creates the
 * conversation from the extras, clears its unread count, and builds MessageAdapter and the
 * keyboard. If no conversation can be opened it finishes, and initListener and onDestroy then skip
 * their work by checking mConv. Text and voice go to sendContent; pictures are built with
 * createImageContentAsync and passed to ImageSendCallback. The @ state (atUsers, isAtMode,
 * isAtPicking, atText) is set by insertAtName and AtMentionWatcher and reset after a text is sent.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import app.chat.emoticon.FunctionGridAdapter
import app.chat.events.MessagePoster
import app.chat.forward.ForwardDialogListener
import app.iap.EmoticonLoader
import app.richeditor.chat.keyboard.entity.EmoticonEntity
import com.sj.emoji.EmojiBean
import app.richeditor.chat.keyboard.dialog.ForwardDialog
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityChatBinding
import app.util.ext.showToast
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.content.VoiceContent
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.chat.XhsEmoticonsKeyBoard
import com.misalia.wanxiangapp.ui.message.adapater.MessageAdapter
import com.misalia.wanxiangapp.util.ImageSelector
import com.zhihu.matisse.Matisse
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A conversation with a user (extra mTargetId) or in a group (group_id, conv_title): the messages,
 * older ones on pulling down, and the keyboard to send text, pictures and voice.
 */
class ChatActivity : BaseViewBindActivity<ActivityChatBinding>() {

    companion object {
        /**
         * The request codes that onActivityResult dispatches on; the chosen @ member comes back
         * under ChooseAtMemberActivity.CHOOSE_AT_MEMBER instead.
         */
        private const val REQUEST_PICTURE = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_GROUP_INFO = 3

        /** The action chosen for a long-pressed message: 0 forwards it to another conversation. */
        @JvmStatic
        fun forwardMessage(activity: ChatActivity, message: Message, action: String, index: Int) {
            // Any index other than 0 does nothing.
            if (index != 0) return
            val extras = Bundle()
            extras.putInt("msg_id", message.id)
            // mGroupId decides which key is sent. In a single chat targetInfo is a UserInfo, so
            // the cast holds there.
            if (activity.mGroupId != 0L) extras.putLong("group_id", activity.mGroupId)
            else extras.putString("mTargetId", (activity.mConv.targetInfo as UserInfo).userName)
            activity.startActivity(Intent(activity, ForwardMsgActivity::class.java).putExtras(extras))
        }
    }

    /**
     * Set only when initViews finds or creates a conversation; code that can run after a failed
     * open checks isInitialized first.
     */
    lateinit var mConv: Conversation
    /**
     * 0 means a single chat; any other value is the group id, and every branch below tests it.
     */
    var mGroupId: Long = 0L
    lateinit var messageAdapter: MessageAdapter

    /** While an @ name is put into the input, so that its text doesn't open the picker again. */
    var isAtPicking = false
    /** The input mentions everyone in the group. */
    var isAtMode = false
    /**
     * Members picked through @ for the current input; they are sent as the mention list and
     * cleared after a text is sent.
     */
    val atUsers: MutableList<UserInfo> = AtUsersDefault()
    val forDel: MutableList<UserInfo> = ForDelDefault()
    /**
     * These holders are passed by reference to AtMentionWatcher, so the watcher and this class
     * share atText and lastText. insertAtName sets atText, and setAtSelection clears it.
     */
    private val atText = Ref.ObjectRef<CharSequence?>()
    private val lastText = Ref.ObjectRef<CharSequence?>()

    private val keyboard: XhsEmoticonsKeyBoard get() = binding.emoticonsKeyBoard

    override fun initViews() {
        val extras = intent.extras
        // Bundle.getLong gives 0 for a missing key, so without group_id the chat is a single chat.
        mGroupId = extras?.getLong("group_id") ?: 0L
        val conversation = if (mGroupId != 0L) {
            // An existing conversation is reused; otherwise one is created. A missing mTargetId
            // yields null, and the chat closes below.
            JMessageClient.getGroupConversation(mGroupId) ?: Conversation.createGroupConversation(mGroupId)
        } else {
            extras?.getString("mTargetId")?.let {
                JMessageClient.getSingleConversation(it) ?: Conversation.createSingleConversation(it)
            }
        }
        if (conversation == null) {
            showToast("无法打开会话")
            finish()
            return
        }
        mConv = conversation
        mConv.resetUnreadCount()
        // A conv_title from the caller takes precedence over the conversation's own title.
        binding.titleText.text = extras?.getString("conv_title") ?: mConv.title
        (mConv.targetInfo as? GroupInfo)?.let { binding.groupNumText.text = "(${it.groupMembers.size})" }
        messageAdapter = MessageAdapter(mConv)
        binding.chatListView.adapter = messageAdapter
        binding.chatView.scrollToBottom()
        // -1 means no mention. showAtMessage hides the button whenever the adapter has no position
        // for the id.
        showAtMessage(extras?.getInt("at_msg_id", -1) ?: -1)

        // Camera comes first and pictures second, the same order as onEvent's "0" and "1".
        val apps = GridView(this).apply {
            numColumns = 4
            adapter = FunctionGridAdapter(this@ChatActivity, arrayListOf(
                hashMapOf(FunctionGridAdapter.KEY_ICON to R.drawable.icon_tag_photo, FunctionGridAdapter.KEY_NAME to "相机"),
                hashMapOf(FunctionGridAdapter.KEY_ICON to R.drawable.create_photo_icon, FunctionGridAdapter.KEY_NAME to "图片")
            ))
        }
        keyboard.addFuncView(XhsEmoticonsKeyBoard.FUNC_TYPE_APPS, apps)
        keyboard.setAdapter(EmoticonLoader.getEmoticonAdapter(this) { item, _, isDelete ->
            when {
                isDelete -> EmoticonLoader.sendBackspace(keyboard.etChat)
                // The emoji is inserted at selectionStart, so typing continues after it; a
                // selected range is not replaced.
                item is EmojiBean -> keyboard.etChat.text?.insert(keyboard.etChat.selectionStart, item.emoji)
                // A pack's emoticon goes out as a picture.
                item is EmoticonEntity -> ImageContent.createImageContentAsync(File(item.iconUri!!), ImageSendCallback(this))
            }
        })
    }

    override fun initListener() {
        // When initViews has already closed the activity, nothing is registered here, and
        // onDestroy has nothing to undo.
        if (!::mConv.isInitialized) return
        EventBus.getDefault().register(this)
        binding.returnButton.setOnClickListener { finish() }
        binding.rightButton.setOnClickListener {
            if (mGroupId == 0L) startActivity(Intent(this, ChatUserInfoActivity::class.java)
                .putExtra("mTargetId", (mConv.targetInfo as UserInfo).userName))
            // One who is no longer a member leaves the group's chat for good.
            else if ((mConv.targetInfo as GroupInfo).getGroupMember(JMessageClient.getMyInfo().userName, null) == null)
                JMessageClient.exitGroup(mGroupId, GroupDeleteCallback(this))
            else startActivityForResult(Intent(this, ChatGroupInfoActivity::class.java).putExtra("group_id", mGroupId), REQUEST_GROUP_INFO)
        }
        binding.chatListView.setOnDropDownListener {
            // loadOlderPage returns how many messages it put on top. Selecting that position keeps
            // the earlier first message at the top: if 20 older messages arrive, the old first row
            // is now row 20.
            val count = messageAdapter.loadOlderPage()
            binding.chatListView.onDropDownComplete()
            binding.chatListView.setSelection(count)
        }
        keyboard.etChat.addTextChangedListener(AtMentionWatcher(atText, this, lastText))
        keyboard.btnSend.setOnClickListener {
            val text = keyboard.etChat.text.toString()
            // An empty input sends nothing.
            if (text.isBlank()) return@setOnClickListener
            sendContent(TextContent(text))
            // Clearing the input also passes through the watcher. The @ state is reset afterwards
            // so the next message carries no mentions.
            keyboard.etChat.setText("")
            atUsers.clear()
            isAtMode = false
        }
        keyboard.btnVoice.setOnRecordFinishListener { file, duration -> sendContent(VoiceContent(file, duration)) }
        messageAdapter.onMessageLongClick = { ForwardDialog(this, ForwardDialogListener(this, it)).show() }
    }

    override fun initData() {}

    private fun sendContent(content: MessageContent) {
        val message = when {
            // Mentioning everyone takes precedence: while isAtMode is on, atUsers is ignored.
            isAtMode -> mConv.createSendMessageAtAllMember(content, null)
            atUsers.isNotEmpty() -> mConv.createSendMessage(content, atUsers.toList(), null)
            else -> mConv.createSendMessage(content)
        }
        // The adapter receives the new message's id, and MessagePoster is told the conversation
        // changed.
        messageAdapter.addMessageId(message.id)
        binding.chatView.scrollToBottom()
        MessagePoster.postUpdateConversation(mConv)
    }

    /** Shows the button that scrolls to the message that mentions this user. */
    private fun showAtMessage(atMessageId: Int) {
        // A negative position hides the button. The list's header count is added because ListView
        // positions include its headers.
        val position = messageAdapter.positionOf(atMessageId)
        binding.atMeButton.visibility = if (position < 0) View.GONE else View.VISIBLE
        binding.atMeButton.setOnClickListener {
            binding.chatListView.setSelection(position + binding.chatListView.headerViewsCount)
            binding.atMeButton.visibility = View.GONE
        }
    }

    /** The @ name has been put into the input: the cursor goes to its end. */
    fun setAtSelection(picking: Boolean) {
        isAtPicking = picking
        atText.element = null
        keyboard.etChat.setSelection(keyboard.etChat.length())
    }

    fun start(cls: Class<*>) = startActivity(Intent(this, cls))

    /** The apps panel's camera ("0") and pictures ("1"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(function: String) {
        // Any String posted on the default EventBus reaches this method; values other than "0" and
        // "1" only reset the keyboard.
        when (function) {
            "0" -> startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
            "1" -> ImageSelector(this).selectImage(1)
        }
        keyboard.reset()
    }

    /** A message received in this conversation shows at once and is read. */
    fun onEventMainThread(event: MessageEvent) {
        val message: Message = event.message
        // A chat that could not open gets events until it is destroyed.
        if (!::mConv.isInitialized || message.targetType != mConv.type || message.targetID != mConv.targetId || mConv.getMessage(message.id) == null) return
        // Shown only for a message of this conversation that it already holds: the target type and
        // id must match, and getMessage must find it.
        message.setHaveRead(null)
        messageAdapter.addReceivedMessage(message)
        binding.chatView.scrollToBottom()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results stop here, so every branch below can use data.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Only the first picked picture is used. It is copied into the cache directory under a
            // time-based name because the image content is built from a File.
            REQUEST_PICTURE -> Matisse.obtainResult(data).firstOrNull()?.let { uri ->
                val file = File(cacheDir, "chat_${System.currentTimeMillis()}.jpg")
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ImageContent.createImageContentAsync(file, ImageSendCallback(this))
            }
            // Started without an output file, the camera returns a small bitmap in the "data"
            // extra; it is written out as a JPEG at quality 90.
            REQUEST_CAMERA -> (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
                val file = File(cacheDir, "chat_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                ImageContent.createImageContentAsync(file, ImageSendCallback(this))
            }
            ChooseAtMemberActivity.CHOOSE_AT_MEMBER -> insertAtName(data)
            // The group's info page hands back its name, member count and whether the history was cleared.
            REQUEST_GROUP_INFO -> {
                binding.titleText.text = data.getStringExtra("conv_title")
                binding.groupNumText.text = "(${data.getIntExtra("membersCount", 0)})"
                // delete_Msg true clears the messages shown here.
                if (data.getBooleanExtra("delete_Msg", false)) messageAdapter.clear()
            }
        }
    }

    /** Puts the picked member's name (or everyone) after the typed @. */
    private fun insertAtName(data: Intent) {
        // Choosing everyone turns on isAtMode. Otherwise the member is added to atUsers when
        // found, and the name comes from the name extra, falling back to the member's display name
        // when that extra is empty.
        val name = if (data.getBooleanExtra(ChooseAtMemberActivity.IS_AT_ALL, false)) {
            isAtMode = true
            getString(R.string.at_all)
        } else {
            val group = mConv.targetInfo as GroupInfo
            val member = group.getGroupMember(data.getStringExtra("mTargetId"), null)
            member?.let { atUsers.add(it.userInfo) }
            data.getStringExtra("name").takeUnless { it.isNullOrEmpty() } ?: member?.userInfo?.displayName
        }
        // isAtPicking and atText mark this insert as a picked name rather than typing. The
        // trailing space ends the mention, and setAtSelection later clears atText.
        isAtPicking = true
        atText.element = "$name "
        keyboard.etChat.text?.insert(keyboard.etChat.selectionStart, "$name ")
    }

    override fun onDestroy() {
        // Only an opened chat has registered with EventBus and has an adapter, so a failed open
        // skips both.
        if (::mConv.isInitialized) {
            EventBus.getDefault().unregister(this)
            messageAdapter.release()
        }
        super.onDestroy()
    }
}
