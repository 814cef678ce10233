// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: friends, kept locally in ImStore.
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {

    /** The logged-in user's friends. */
    public static void getFriendList(GetUserInfoListCallback callback) {
        int code = ImStore.loginState();
        List<UserInfo> friends = new ArrayList<>();
        if (code == ImStore.OK) {
            for (String name : ImStore.current().friends) friends.add(ImStore.user(name));
        }
        ImStore.main(() -> callback.gotResult(code, ImStore.describe(code), friends));
    }

    /** Invites the user to be friends; the user gets a ContactNotifyEvent invite_received. */
    public static void sendInvitationRequest(String userName, String appKey, String reason, BasicCallback callback) {
        // The appKey argument is ignored in this stub, while JMessage uses it to name another
        // app's user for cross-app friendship.
        int code = ImStore.loginState();
        ImStore.Account to = ImStore.account(userName);
        if (code == ImStore.OK) {
            String me = ImStore.current().info.getUserName();
            if (to == null) code = ImStore.NO_SUCH_USER;
            else if (to == ImStore.current() || to.friends.contains(me)) code = ImStore.ALREADY_DONE;
            else {
                to.invitedBy.add(me);
                ImStore.notify(to, new ContactNotifyEvent(ContactNotifyEvent.Type.invite_received, me, reason));
            }
        }
        ImStore.reply(callback, code);
    }

    /** Accepts the user's invitation; both become friends and the user gets invite_accepted. */
    public static void acceptInvitation(String userName, String appKey, BasicCallback callback) {
        int code = ImStore.loginState();
        if (code == ImStore.OK && !ImStore.current().invitedBy.remove(userName)) code = ImStore.NO_REQUEST;
        if (code == ImStore.OK) {
            ImStore.Account me = ImStore.current();
            ImStore.Account from = ImStore.account(userName);
            me.friends.add(userName);
            from.friends.add(me.info.getUserName());
            ImStore.notify(from, new ContactNotifyEvent(ContactNotifyEvent.Type.invite_accepted, me.info.getUserName(), ""));
        }
        ImStore.reply(callback, code);
    }
}
