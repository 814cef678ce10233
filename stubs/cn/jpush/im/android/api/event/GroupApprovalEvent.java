// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a request to join a
// group, told to its owner.
package cn.jpush.im.android.api.event;

import com.google.gson.Gson;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.api.BasicCallback;

public class GroupApprovalEvent {
    private final long gid;
    private final String fromUsername;
    private final String reason;

    public GroupApprovalEvent(long gid, String fromUsername, String reason) {
        this.gid = gid;
        this.fromUsername = fromUsername;
        this.reason = reason;
    }

    public long getGid() {
        return gid;
    }

    /** The user who asks to join. */
    public String getFromUsername() {
        return fromUsername;
    }

    public String getReason() {
        return reason;
    }

    /** The owner turns down the user's waiting request. */
    public void refuseGroupApproval(String userName, String appKey, String reason, BasicCallback callback) {
        GroupInfo group = ImStore.group(gid);
        int code = ImStore.ownerState(group);
        if (code == ImStore.OK && !group.refuse(userName)) code = ImStore.NO_REQUEST;
        ImStore.reply(callback, code);
    }

    /** The owner lets the user in: the user becomes a member. */
    public void acceptGroupApproval(String userName, String appKey, BasicCallback callback) {
        GroupInfo group = ImStore.group(gid);
        int code = ImStore.ownerState(group);
        if (code == ImStore.OK && !group.refuse(userName)) code = ImStore.NO_REQUEST;
        if (code == ImStore.OK) group.addMembers(java.util.Collections.singletonList(userName));
        ImStore.reply(callback, code);
    }

    /** The event as JSON, to be stored and read back by fromJson. */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static GroupApprovalEvent fromJson(String json) {
        return new Gson().fromJson(json, GroupApprovalEvent.class);
    }
}
