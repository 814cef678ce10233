// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: the in-memory store
// behind JMessageClient, one per process. Not a class of the SDK's API; the other stand-in classes share it.
package cn.jpush.im.android.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Accounts, conversations and groups, kept in memory and used from the main thread. Callbacks and
 * events are posted to the main looper. Whatever reaches a user who is not the one logged in waits
 * in that user's account and is delivered at that user's next login.
 */
public final class ImStore {
    public static final int OK = 0;
    // The stand-in's own codes, except the four below them, whose numbers the app tests for.
    public static final int NOT_LOGGED_IN = 1;
    public static final int WRONG_PASSWORD = 2;
    public static final int NO_SUCH_USER = 3;
    public static final int NO_SUCH_GROUP = 4;
    public static final int ALREADY_DONE = 5;
    public static final int NO_REQUEST = 6;
    public static final int BLOCKED = 7;
    public static final int NO_AVATAR = 8;
    public static final int INVALID_ARGUMENT = 9;
    public static final int NOT_FRIENDS = 805003;
    public static final int NOT_GROUP_MEMBER = 800019;
    public static final int NOT_GROUP_OWNER = 800020;
    public static final int ALREADY_APPLIED = 856003;

    static final Map<String, Account> accounts = new HashMap<>();
    static final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static Account current;
    private static long nextUserId = 1;
    private static long nextGroupId = 10001;
    private static int nextMessageId = 1;

    private ImStore() {
    }

    /** One registered user: password, contacts, settings and own conversations. */
    public static final class Account {
        public final UserInfo info;
        final String password;
        public final Map<String, Conversation> singles = new LinkedHashMap<>();
        public final Map<Long, Conversation> groupConversations = new LinkedHashMap<>();
        public final Set<String> friends = new HashSet<>();
        /** Users whose friend invitation waits for an answer. */
        public final Set<String> invitedBy = new HashSet<>();
        public final Set<String> blacklist = new HashSet<>();
        public final Set<String> noDisturbUsers = new HashSet<>();
        public final Set<Long> noDisturbGroups = new HashSet<>();
        public final Set<Long> blockedGroups = new HashSet<>();
        public final Map<String, String> noteNames = new HashMap<>();
        private final List<Message> offline = new ArrayList<>();
        private final List<Object> waiting = new ArrayList<>();

        Account(UserInfo info, String password) {
            this.info = info;
            this.password = password;
        }

        /** This user's conversation with the user, created when missing. */
        public Conversation single(String userName) {
            Conversation c = singles.get(userName);
            if (c == null) {
                c = new Conversation(this, user(userName));
                singles.put(userName, c);
            }
            return c;
        }

        /** This user's conversation in the group, created when missing. */
        public Conversation group(GroupInfo group) {
            Conversation c = groupConversations.get(group.getGroupID());
            if (c == null) {
                c = new Conversation(this, group);
                groupConversations.put(group.getGroupID(), c);
            }
            return c;
        }
    }

    /** The logged-in account, null when nobody is logged in. */
    public static Account current() {
        return current;
    }

    public static Account account(String userName) {
        return accounts.get(userName);
    }

    public static GroupInfo group(long groupId) {
        return groups.get(groupId);
    }

    /** The one UserInfo of a user name, made on first use (registered or not). */
    public static UserInfo user(String userName) {
        UserInfo u = users.get(userName);
        if (u == null) {
            u = new UserInfo(userName, nextUserId++);
            users.put(userName, u);
        }
        return u;
    }

    static Account register(String userName, String password) {
        Account account = new Account(user(userName), password);
        accounts.put(userName, account);
        return account;
    }

    static void setCurrent(Account account) {
        current = account;
        if (account == null) return;
        if (!account.offline.isEmpty()) {
            // All waiting messages go into one OfflineMessageEvent, whatever their conversations;
            // JMessage sends one such event per conversation.
            post(new OfflineMessageEvent(new ArrayList<>(account.offline)));
            account.offline.clear();
        }
        for (Object event : account.waiting) post(event);
        account.waiting.clear();
    }

    static long newGroupId() {
        return nextGroupId++;
    }

    public static int newMessageId() {
        return nextMessageId++;
    }

    public static String describe(int code) {
        switch (code) {
            case OK: return "Success";
            case NOT_LOGGED_IN: return "not logged in";
            case WRONG_PASSWORD: return "wrong password";
            case NO_SUCH_USER: return "user does not exist";
            case NO_SUCH_GROUP: return "group does not exist";
            case ALREADY_DONE: return "already done";
            case NO_REQUEST: return "no waiting request from this user";
            case BLOCKED: return "blocked by the receiver";
            case NO_AVATAR: return "no avatar";
            case INVALID_ARGUMENT: return "invalid argument";
            case NOT_FRIENDS: return "not friends";
            case NOT_GROUP_MEMBER: return "not a group member";
            case NOT_GROUP_OWNER: return "not the group owner";
            case ALREADY_APPLIED: return "already applied";
            default: return "failed";
        }
    }

    /** NOT_LOGGED_IN when nobody is logged in, else OK. */
    public static int loginState() {
        return current == null ? NOT_LOGGED_IN : OK;
    }

    /** OK when the logged-in user is a member of the group. */
    public static int memberState(GroupInfo group) {
        if (current == null) return NOT_LOGGED_IN;
        if (group == null) return NO_SUCH_GROUP;
        return group.isMember(current.info.getUserName()) ? OK : NOT_GROUP_MEMBER;
    }

    /** OK when the logged-in user owns the group. */
    public static int ownerState(GroupInfo group) {
        int code = memberState(group);
        if (code != OK) return code;
        return group.getGroupOwner().equals(current.info.getUserName()) ? OK : NOT_GROUP_OWNER;
    }

    public static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts the result to the callback, which may be null. */
    public static void reply(BasicCallback callback, int code) {
        if (callback != null) main(() -> callback.gotResult(code, describe(code)));
    }

    /** Decodes the avatar file for the callback; NO_AVATAR when there is none. */
    public static void avatar(File file, GetAvatarBitmapCallback callback) {
        main(() -> {
            Bitmap bitmap = file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            int code = bitmap == null ? NO_AVATAR : OK;
            callback.gotResult(code, describe(code), bitmap);
        });
    }

    /** Stores a received message in the conversation and tells the receiving user. */
    public static void deliver(Account to, Conversation conversation, Message message) {
        conversation.add(message);
        if (to == current) post(new MessageEvent(message));
        else to.offline.add(message);
    }

    /** Posts a contact or group event to the user now, or at the user's next login. */
    public static void notify(Account to, Object event) {
        if (to == current) post(event);
        else to.waiting.add(event);
    }

    static void register(Object receiver) {
        for (Object r : receivers) if (r == receiver) return;
        receivers.add(receiver);
    }

    static void unregister(Object receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) if (receivers.get(i) == receiver) receivers.remove(i);
    }

    /** Calls each receiver's public onEvent and then onEventMainThread methods that take the event. */
    public static void post(Object event) {
        // Both onEvent and onEventMainThread run here on the main thread, unlike JMessage, which
        // calls onEvent on a background thread.
        main(() -> {
            for (Object receiver : new ArrayList<>(receivers)) call(receiver, "onEvent", event);
            for (Object receiver : new ArrayList<>(receivers)) call(receiver, "onEventMainThread", event);
        });
    }

    private static void call(Object receiver, String name, Object event) {
        boolean registered = false;
        for (Object r : receivers) registered |= r == receiver;
        if (!registered) return;
        for (Method m : receiver.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != 1
                    || !m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.setAccessible(true);
                m.invoke(receiver, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
    }
}
