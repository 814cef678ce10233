// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a user, with the
// logged-in user's friend, note name, no-disturb and blacklist settings for it.
package cn.jpush.im.android.api.model;

import java.io.File;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.api.BasicCallback;

public class UserInfo {
    private final String userName;
    private final long userId;
    private String nickname = "";

    /** Made by ImStore.user, one per user name. */
    public UserInfo(String userName, long userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userId;
    }

    /** The nickname that the app's server gave the user (see setNickname), else empty. */
    public String getNickname() {
        return nickname;
    }

    /** Set by the app's server (the backend stand-in) from the user's profile. */
    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    /** The logged-in user's note name for this user, empty when none. */
    public String getNotename() {
        ImStore.Account me = ImStore.current();
        String note = me == null ? null : me.noteNames.get(userName);
        return note == null ? "" : note;
    }

    /** Note name, else nickname, else user name. */
    public String getDisplayName() {
        if (!getNotename().isEmpty()) return getNotename();
        if (!getNickname().isEmpty()) return getNickname();
        return userName;
    }

    /** One app here: users have no app key. */
    public String getAppKey() {
        // The JMessage SDK gives each user's app key; this stub always gives null.
        return null;
    }

    /** No call here sets user extras (such as "icon"), so every key is absent. */
    public String getExtra(String key) {
        return null;
    }

    /** No call here sets a user avatar. */
    public File getAvatarFile() {
        return null;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        ImStore.avatar(getAvatarFile(), callback);
    }

    public boolean isFriend() {
        ImStore.Account me = ImStore.current();
        return me != null && me.friends.contains(userName);
    }

    /** 1 when the logged-in user has no-disturb on for this user, else 0. */
    public int getNoDisturb() {
        ImStore.Account me = ImStore.current();
        return me != null && me.noDisturbUsers.contains(userName) ? 1 : 0;
    }

    /** 1 turns no-disturb on, any other value off. */
    public void setNoDisturb(int noDisturb, BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK) {
            if (noDisturb == 1) ImStore.current().noDisturbUsers.add(userName);
            else ImStore.current().noDisturbUsers.remove(userName);
        }
        ImStore.reply(callback, code);
    }

    /** 1 when the logged-in user has this user on the blacklist, else 0. */
    public int getBlacklist() {
        ImStore.Account me = ImStore.current();
        return me != null && me.blacklist.contains(userName) ? 1 : 0;
    }

    /** Ends the friendship both ways; this user gets a ContactNotifyEvent contact_deleted. */
    public void removeFromFriendList(BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK && !ImStore.current().friends.remove(userName)) code = ImStore.NOT_FRIENDS;
        if (code == ImStore.OK) {
            ImStore.Account other = ImStore.account(userName);
            String me = ImStore.current().info.getUserName();
            other.friends.remove(me);
            ImStore.notify(other, new ContactNotifyEvent(ContactNotifyEvent.Type.contact_deleted, me, ""));
        }
        ImStore.reply(callback, code);
    }

    /** Sets the logged-in user's note name for this friend. */
    public void updateNoteName(String noteName, BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK && !isFriend()) code = ImStore.NOT_FRIENDS;
        if (code == ImStore.OK) ImStore.current().noteNames.put(userName, noteName);
        ImStore.reply(callback, code);
    }
}
