/*
 * Broadcasts chat and app state changes over the default EventBus, so the sender needs no
 * reference to the screens that react. Nearly every method wraps its payload in a MessageEvent
 * tagged with an EventType. Conversation payloads go inside a ConversationEvent. User names,
 * flags, progress maps and task lists are passed as they are. The object keeps no state, so the
 * methods can be called in any order.
 */
package app.chat.events

import cn.jpush.im.android.api.model.Conversation
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.event.MessageEvent
import org.greenrobot.eventbus.EventBus

object MessagePoster {

    /**
     * 通知界面转发消息
     *
     * @param conversation
     */
    fun forwardMessage(conversation: Conversation) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.FORWARD_MESSAGE, ConversationEvent(conversation)))
    }

    /**
     * 保存草稿
     *
     * @param conversation
     * @param draft
     */
    fun saveDraft(conversation: Conversation, draft: String) {
        // The draft text travels together with the conversation inside a single ConversationEvent.
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.DRAFT, ConversationEvent(conversation, draft)))
    }

    fun postCreateConversation(conversation: Conversation) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.CREATE_CONVERSATION, ConversationEvent(conversation)))
    }

    fun postForum(forum: Forum?): Unit {
        // Posts the Forum object itself rather than a MessageEvent, so only subscribers taking a
        // Forum receive it; a null forum posts nothing.
        if (forum != null) EventBus.getDefault().post(forum)
    }

    fun postDeleteFriend(userName: String) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.DEL_FRIEND, userName))
    }

    fun postDeleteConversation(conversation: Conversation) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.DELETE_CONVERSATION, ConversationEvent(conversation)))
    }

    /**
     * 发送登陆状态
     *
     * @param isLogin
     */
    fun postLoginStatus(isLogin: Boolean) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.LOGIN_STATUS, isLogin))
    }

    fun postUpdateProgress(process: HashMap<String, Int>) {
        // Sticky post: EventBus keeps the latest progress map and hands it to subscribers that
        // register afterwards, so a screen opened mid-update still sees the current progress.
        EventBus.getDefault().postSticky(MessageEvent(MessageEvent.EventType.UPDATE_PROGRESS, process))
    }

    fun postTaskList(tasks: ArrayList<MyTask.Task>) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.TASK_LIST, tasks))
    }

    fun postUpdateFriendList() {
        // Carries no payload; the event type alone signals the refresh.
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.UPDATE_FRIEND_LIST, null))
    }

    fun postUploadForumStatus(isSuccess: Boolean) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.UPLOAD_FORUM_STATUS, isSuccess))
    }

    fun postUpdateConversation(conversation: Conversation) {
        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.UPDATE_CONVERSATION, ConversationEvent(conversation = conversation)))
    }

}
