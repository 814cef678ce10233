// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a member of a group.
package cn.jpush.im.android.api.model;

public class GroupMemberInfo {
    public enum Type {
        group_owner, group_keeper, ordinary
    }

    private final GroupInfo group;
    private final UserInfo userInfo;
    String nickName = "";

    GroupMemberInfo(GroupInfo group, UserInfo userInfo) {
        this.group = group;
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The member's nickname in this group, empty when none. */
    public String getNickName() {
        return nickName;
    }

    /** Group nickname, else the user's display name. */
    public String getDisplayName() {
        return nickName.isEmpty() ? userInfo.getDisplayName() : nickName;
    }

    /** The owner, else an ordinary member (no call here makes keepers). */
    public Type getType() {
        return group.getGroupOwner().equals(userInfo.getUserName()) ? Type.group_owner : Type.ordinary;
    }
}
