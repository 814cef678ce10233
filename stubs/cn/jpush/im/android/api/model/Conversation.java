// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: one user's
// conversation with a user or in a group, and its messages.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    final ImStore.Account owner;
    private final Object target;
    private final List<Message> messages = new ArrayList<>();

    /** Made by ImStore.Account, one per target and owner. */
    public Conversation(ImStore.Account owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with the user, made when missing; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        ImStore.Account me = ImStore.current();
        return me == null ? null : me.single(userName);
    }

    /** The logged-in user's conversation in the group; null unless a member. */
    public static Conversation createGroupConversation(long groupId) {
        GroupInfo group = ImStore.group(groupId);
        return ImStore.memberState(group) == ImStore.OK ? ImStore.current().group(group) : null;
    }

    /** The other user (UserInfo) or the group (GroupInfo). */
    public Object getTargetInfo() {
        return target;
    }

    /** The other user's name or the group's id. */
    public String getTargetId() {
        return target instanceof UserInfo ? ((UserInfo) target).getUserName() : String.valueOf(((GroupInfo) target).getGroupID());
    }

    public ConversationType getType() {
        return target instanceof GroupInfo ? ConversationType.group : ConversationType.single;
    }

    /** The user's display name; the group's name, or its members' names when it has none. */
    public String getTitle() {
        if (target instanceof UserInfo) return ((UserInfo) target).getDisplayName();
        GroupInfo group = (GroupInfo) target;
        if (!group.getGroupName().isEmpty()) return group.getGroupName();
        StringBuilder title = new StringBuilder();
        for (GroupMemberInfo m : group.getGroupMemberInfos()) {
            if (title.length() > 0) title.append(',');
            title.append(m.getDisplayName());
        }
        return title.toString();
    }

    /** No call here sets a conversation extra, so it is empty. */
    public String getExtra() {
        return "";
    }

    /** Received messages not yet marked read. */
    public int getUnReadMsgCnt() {
        int count = 0;
        for (Message m : messages) if (!m.haveRead()) count++;
        return count;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** The message of this conversation with the id, null when there is none. */
    public Message getMessage(int messageId) {
        for (Message m : messages) if (m.getId() == messageId) return m;
        return null;
    }

    /** Up to limit messages that come before the offset newest ones, oldest first. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(messages.size() - offset, 0);
        return new ArrayList<>(messages.subList(Math.max(end - limit, 0), end));
    }

    /** Marks every message read. */
    public boolean resetUnreadCount() {
        for (Message m : messages) m.setHaveRead(null);
        return true;
    }

    public boolean deleteAllMessage() {
        messages.clear();
        return true;
    }

    public boolean deleteMessage(int messageId) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getId() == messageId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Sets a boolean extra on the content of a message of this conversation. */
    public boolean updateMessageExtra(Message message, String key, Boolean value) {
        if (!messages.contains(message)) return false;
        message.getContent().setBooleanExtra(key, value);
        return true;
    }

    /** A message from the owner, kept in this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, content, owner.info);
        messages.add(message);
        return message;
    }

    /** A group message that mentions the users (their UserInfo), or everyone when atAll. */
    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        Message message = createSendMessage(content);
        message.setAtList(atList, false);
        return message;
    }

    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        Message message = createSendMessage(content);
        message.setAtList(null, true);
        return message;
    }

    /** Adds a received message. */
    public void add(Message message) {
        messages.add(message);
    }
}
