// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a group, its owner,
// members, nicknames, avatar and join requests, with the logged-in user's block and no-disturb settings.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.api.BasicCallback;

public class GroupInfo {
    private final long groupId;
    private String groupName;
    private String groupDescription;
    private String owner;
    private File avatar;
    private final Map<String, GroupMemberInfo> members = new LinkedHashMap<>();
    /** Join requests waiting for the owner: user name to reason. */
    private final Map<String, String> applicants = new HashMap<>();

    /** Made by JMessageClient.createGroup; the owner is the first member. */
    public GroupInfo(long groupId, String groupName, String groupDescription, UserInfo owner) {
        this.groupId = groupId;
        this.groupName = groupName == null ? "" : groupName;
        this.groupDescription = groupDescription == null ? "" : groupDescription;
        this.owner = owner.getUserName();
        members.put(this.owner, new GroupMemberInfo(this, owner));
    }

    public long getGroupID() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    /** The owner's user name. */
    public String getGroupOwner() {
        return owner;
    }

    public List<UserInfo> getGroupMembers() {
        List<UserInfo> list = new ArrayList<>();
        for (GroupMemberInfo m : members.values()) list.add(m.getUserInfo());
        return list;
    }

    public List<GroupMemberInfo> getGroupMemberInfos() {
        return new ArrayList<>(members.values());
    }

    /** The member with this user name, null when not a member. */
    public GroupMemberInfo getGroupMember(String userName, String appKey) {
        return members.get(userName);
    }

    public boolean isMember(String userName) {
        return members.containsKey(userName);
    }

    /** 1 when the logged-in user blocks this group's messages, else 0. */
    public int isGroupBlocked() {
        ImStore.Account me = ImStore.current();
        return me != null && me.blockedGroups.contains(groupId) ? 1 : 0;
    }

    /** 1 blocks the group's messages for the logged-in user, any other value lets them in. */
    public void setBlockGroupMessage(int blocked, BasicCallback callback) {
        int code = ImStore.memberState(this);
        if (code == ImStore.OK) {
            if (blocked == 1) ImStore.current().blockedGroups.add(groupId);
            else ImStore.current().blockedGroups.remove(groupId);
        }
        ImStore.reply(callback, code);
    }

    /** 1 when the logged-in user has no-disturb on for this group, else 0. */
    public int getNoDisturb() {
        ImStore.Account me = ImStore.current();
        return me != null && me.noDisturbGroups.contains(groupId) ? 1 : 0;
    }

    public void setNoDisturb(int noDisturb, BasicCallback callback) {
        int code = ImStore.memberState(this);
        if (code == ImStore.OK) {
            if (noDisturb == 1) ImStore.current().noDisturbGroups.add(groupId);
            else ImStore.current().noDisturbGroups.remove(groupId);
        }
        ImStore.reply(callback, code);
    }

    /** The avatar file set by updateAvatar, null when none. */
    public File getAvatarFile() {
        return avatar;
    }

    /** One avatar size here: the same file. */
    public File getBigAvatarFile() {
        return avatar;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        ImStore.avatar(avatar, callback);
    }

    public void getBigAvatarBitmap(GetAvatarBitmapCallback callback) {
        ImStore.avatar(avatar, callback);
    }

    /** A member sets the group avatar to the file (the format is read from the file itself). */
    public void updateAvatar(File file, String format, BasicCallback callback) {
        int code = ImStore.memberState(this);
        if (code == ImStore.OK && (file == null || !file.exists())) code = ImStore.INVALID_ARGUMENT;
        if (code == ImStore.OK) avatar = file;
        ImStore.reply(callback, code);
    }

    public void updateName(String name, BasicCallback callback) {
        int code = ImStore.memberState(this);
        if (code == ImStore.OK) groupName = name;
        ImStore.reply(callback, code);
    }

    public void updateDescription(String description, BasicCallback callback) {
        int code = ImStore.memberState(this);
        if (code == ImStore.OK) groupDescription = description;
        ImStore.reply(callback, code);
    }

    /** A member sets a member's nickname in this group. */
    public void setMemNickname(String userName, String appKey, String nickName, BasicCallback callback) {
        int code = ImStore.memberState(this);
        GroupMemberInfo member = members.get(userName);
        if (code == ImStore.OK && member == null) code = ImStore.NOT_GROUP_MEMBER;
        if (code == ImStore.OK) member.nickName = nickName == null ? "" : nickName;
        ImStore.reply(callback, code);
    }

    /** Adds the users; each member's conversation gets a group_member_added notice. */
    public void addMembers(List<String> userNames) {
        for (String name : userNames) {
            members.put(name, new GroupMemberInfo(this, ImStore.user(name)));
            applicants.remove(name);
        }
        UserInfo by = ImStore.current().info;
        for (String name : members.keySet()) {
            ImStore.Account to = ImStore.account(name);
            Conversation c = to.group(this);
            EventNotificationContent notice = new EventNotificationContent(
                    EventNotificationContent.EventNotificationType.group_member_added, new ArrayList<>(userNames));
            ImStore.deliver(to, c, new Message(c, notice, by));
        }
    }

    /** The member leaves; when the owner leaves, the next member owns the group. */
    public void removeMember(String userName) {
        members.remove(userName);
        if (userName.equals(owner) && !members.isEmpty()) owner = members.keySet().iterator().next();
    }

    /** Records a join request; false when this user's request already waits. */
    public boolean apply(String userName, String reason) {
        if (applicants.containsKey(userName)) return false;
        applicants.put(userName, reason);
        return true;
    }

    /** Drops a waiting join request; false when there is none. */
    public boolean refuse(String userName) {
        return applicants.remove(userName) != null;
    }
}
