// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a message in one user's conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class Message {
    private final int id = ImStore.newMessageId();
    private final Conversation conversation;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final long createTime;
    private boolean haveRead;
    private BasicCallback sendCompleteCallback;
    private List<UserInfo> atList;
    private boolean atAll;

    /** A message in the conversation; one that the conversation's owner did not send starts unread. */
    public Message(Conversation conversation, MessageContent content, UserInfo fromUser) {
        this(conversation, content, fromUser, System.currentTimeMillis());
    }

    private Message(Conversation conversation, MessageContent content, UserInfo fromUser, long createTime) {
        this.conversation = conversation;
        this.content = content;
        this.fromUser = fromUser;
        this.createTime = createTime;
        this.haveRead = fromUser == conversation.owner.info;
    }

    /** The receiver's copy of this message, for the receiver's conversation. */
    public Message copyFor(Conversation receiverConversation) {
        Message copy = new Message(receiverConversation, content.copy(), fromUser, createTime);
        copy.setAtList(atList, atAll);
        return copy;
    }

    /** The users this group message mentions, or everyone. */
    public void setAtList(List<UserInfo> atList, boolean atAll) {
        this.atList = atList;
        this.atAll = atAll;
    }

    /** The message mentions the conversation's owner, alone or with everyone. */
    public boolean isAtMe() {
        return atAll || atList != null && atList.contains(conversation.owner.info);
    }

    public boolean isAtAll() {
        return atAll;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    /** The conversation's target: the other user or the group. */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** Every sender here is a user account. */
    public String getFromType() {
        // Always "user" in this stub, unlike the JMessage SDK, where messages sent through its
        // admin API report "admin".
        return "user";
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean haveRead() {
        return haveRead;
    }

    public void setHaveRead(BasicCallback callback) {
        haveRead = true;
        ImStore.reply(callback, ImStore.OK);
    }

    /** Called with the result of JMessageClient.sendMessage, which comes later on the main thread. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    /** Posts the send result to the callback set by then. */
    public void completeSend(int code) {
        ImStore.main(() -> {
            if (sendCompleteCallback != null) sendCompleteCallback.gotResult(code, ImStore.describe(code));
        });
    }
}
