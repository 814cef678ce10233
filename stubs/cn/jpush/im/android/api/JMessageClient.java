// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: login, conversations,
// messages and groups, kept locally in ImStore.
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /** Events go to the receiver's public onEvent(E) and onEventMainThread(E) methods. */
    public static void registerEventReceiver(Object receiver) {
        ImStore.register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImStore.unregister(receiver);
    }

    /** Creates the account; fails when the name is taken. */
    public static void register(String userName, String password, BasicCallback callback) {
        // Only a null or empty name and a null password are refused here; JMessage also checks the
        // length and characters of both.
        int code = userName == null || userName.isEmpty() || password == null ? ImStore.INVALID_ARGUMENT
                : ImStore.account(userName) != null ? ImStore.ALREADY_DONE : ImStore.OK;
        if (code == ImStore.OK) ImStore.register(userName, password);
        ImStore.reply(callback, code);
    }

    /**
     * Logs the user in. A name met for the first time is registered with this password, as the
     * app's server registers each of its users. What arrived while logged out is delivered then.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        if (userName == null || userName.isEmpty() || password == null) {
            ImStore.reply(callback, ImStore.INVALID_ARGUMENT);
            return;
        }
        ImStore.Account account = ImStore.account(userName);
        if (account == null) account = ImStore.register(userName, password);
        if (!account.password.equals(password)) {
            ImStore.reply(callback, ImStore.WRONG_PASSWORD);
            return;
        }
        ImStore.reply(callback, ImStore.OK);
        ImStore.setCurrent(account);
    }

    public static void logout() {
        ImStore.setCurrent(null);
    }

    /** The logged-in user, null when nobody is logged in. */
    public static UserInfo getMyInfo() {
        ImStore.Account me = ImStore.current();
        return me == null ? null : me.info;
    }

    /** The logged-in user's conversations, latest message first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        ImStore.Account me = ImStore.current();
        if (me == null) return list;
        list.addAll(me.singles.values());
        list.addAll(me.groupConversations.values());
        Collections.sort(list, (a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(Conversation c) {
        Message latest = c.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public static Conversation getSingleConversation(String userName) {
        ImStore.Account me = ImStore.current();
        return me == null ? null : me.singles.get(userName);
    }

    /** One app here: the app key is not needed. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    public static Conversation getGroupConversation(long groupId) {
        ImStore.Account me = ImStore.current();
        return me == null ? null : me.groupConversations.get(groupId);
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        // The appKey is ignored here; in JMessage it picks the other user's app for a cross-app
        // conversation.
        ImStore.Account me = ImStore.current();
        return me != null && me.singles.remove(userName) != null;
    }

    public static boolean deleteGroupConversation(long groupId) {
        ImStore.Account me = ImStore.current();
        return me != null && me.groupConversations.remove(groupId) != null;
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK && ImStore.account(userName) == null) code = ImStore.NO_SUCH_USER;
        UserInfo user = code == ImStore.OK ? ImStore.user(userName) : null;
        int result = code;
        ImStore.main(() -> callback.gotResult(result, ImStore.describe(result), user));
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        int code = ImStore.loginState();
        GroupInfo group = ImStore.group(groupId);
        if (code == ImStore.OK && group == null) code = ImStore.NO_SUCH_GROUP;
        int result = code;
        GroupInfo found = code == ImStore.OK ? group : null;
        ImStore.main(() -> callback.gotResult(result, ImStore.describe(result), found));
    }

    /** The ids of the groups that the logged-in user is a member of. */
    public static void getGroupIDList(GetGroupIDListCallback callback) {
        int code = ImStore.loginState();
        List<Long> ids = new ArrayList<>();
        if (code == ImStore.OK) {
            for (GroupInfo g : ImStore.groups.values()) {
                if (g.isMember(ImStore.current().info.getUserName())) ids.add(g.getGroupID());
            }
        }
        ImStore.main(() -> callback.gotResult(code, ImStore.describe(code), ids));
    }

    /** Creates a group owned by the logged-in user, who is its first member. */
    public static void createGroup(String groupName, String groupDesc, CreateGroupCallback callback) {
        int code = ImStore.loginState();
        long groupId = 0;
        if (code == ImStore.OK) {
            groupId = ImStore.newGroupId();
            ImStore.groups.put(groupId, new GroupInfo(groupId, groupName, groupDesc, ImStore.current().info));
        }
        long id = groupId;
        ImStore.main(() -> callback.gotResult(code, ImStore.describe(code), id));
    }

    /** Every group here can be applied to, so a public group is made like any other. */
    public static void createPublicGroup(String groupName, String groupDesc, CreateGroupCallback callback) {
        createGroup(groupName, groupDesc, callback);
    }

    /** A member adds registered users; every member's conversation gets a notice naming them. */
    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        int code = ImStore.memberState(group);
        if (code == ImStore.OK) {
            for (String name : userNames) {
                if (ImStore.account(name) == null) code = ImStore.NO_SUCH_USER;
                else if (group.isMember(name)) code = ImStore.ALREADY_DONE;
            }
        }
        if (code == ImStore.OK && !userNames.isEmpty()) group.addMembers(userNames);
        ImStore.reply(callback, code);
    }

    /** The owner removes members from the group. */
    public static void removeGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        int code = ImStore.ownerState(group);
        if (code == ImStore.OK) {
            for (String name : userNames) if (!group.isMember(name)) code = ImStore.NOT_GROUP_MEMBER;
        }
        if (code == ImStore.OK) for (String name : userNames) group.removeMember(name);
        ImStore.reply(callback, code);
    }

    /** The logged-in user leaves the group. */
    public static void exitGroup(long groupId, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        int code = ImStore.memberState(group);
        if (code == ImStore.OK) group.removeMember(ImStore.current().info.getUserName());
        ImStore.reply(callback, code);
    }

    /** The owner removes the group; conversations in it stay. */
    public static void adminDissolveGroup(long groupId, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        int code = ImStore.ownerState(group);
        if (code == ImStore.OK) ImStore.groups.remove(groupId);
        ImStore.reply(callback, code);
    }

    public static void updateGroupName(long groupId, String groupName, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        if (group == null) ImStore.reply(callback, ImStore.memberState(null));
        else group.updateName(groupName, callback);
    }

    public static void updateGroupDescription(long groupId, String groupDesc, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        if (group == null) ImStore.reply(callback, ImStore.memberState(null));
        else group.updateDescription(groupDesc, callback);
    }

    /** Asks the owner to let the logged-in user in; the owner gets a GroupApprovalEvent. */
    public static void applyJoinGroup(long groupId, String reason, BasicCallback callback) {
        GroupInfo group = ImStore.group(groupId);
        int code = ImStore.loginState();
        if (code == ImStore.OK && group == null) code = ImStore.NO_SUCH_GROUP;
        if (code == ImStore.OK) {
            String me = ImStore.current().info.getUserName();
            if (group.isMember(me)) code = ImStore.ALREADY_DONE;
            else if (!group.apply(me, reason)) code = ImStore.ALREADY_APPLIED;
            else ImStore.notify(ImStore.account(group.getGroupOwner()), new GroupApprovalEvent(groupId, me, reason));
        }
        ImStore.reply(callback, code);
    }

    public static void addUsersToBlacklist(List<String> userNames, BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK) ImStore.current().blacklist.addAll(userNames);
        ImStore.reply(callback, code);
    }

    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK) ImStore.current().blacklist.removeAll(userNames);
        ImStore.reply(callback, code);
    }

    /** A text message to the user, in the logged-in user's conversation with them; null when logged out. */
    public static Message createSingleTextMessage(String userName, String text) {
        ImStore.Account me = ImStore.current();
        return me == null ? null : me.single(userName).createSendMessage(new TextContent(text));
    }

    /**
     * Sends a message made by Conversation.createSendMessage: the receiver, or each other member of
     * the group, gets a copy. The message's send-complete callback gets the result later.
     */
    public static void sendMessage(Message message) {
        ImStore.Account me = ImStore.current();
        int code = me == null || message.getFromUser() != me.info ? ImStore.NOT_LOGGED_IN : ImStore.OK;
        if (code == ImStore.OK && message.getTargetInfo() instanceof UserInfo) {
            String from = me.info.getUserName();
            ImStore.Account to = ImStore.account(((UserInfo) message.getTargetInfo()).getUserName());
            if (to == null) code = ImStore.NO_SUCH_USER;
            else if (to.blacklist.contains(from)) code = ImStore.BLOCKED;
            else ImStore.deliver(to, to.single(from), message.copyFor(to.single(from)));
        } else if (code == ImStore.OK) {
            GroupInfo group = (GroupInfo) message.getTargetInfo();
            code = ImStore.memberState(ImStore.group(group.getGroupID()));
            if (code == ImStore.OK) {
                for (UserInfo member : group.getGroupMembers()) {
                    ImStore.Account to = ImStore.account(member.getUserName());
                    if (to == me || to == null || to.blockedGroups.contains(group.getGroupID())) continue;
                    ImStore.deliver(to, to.group(group), message.copyFor(to.group(group)));
                }
            }
        }
        message.completeSend(code);
    }
}
