// Stand-in for the app's backend: users' profiles and follows. GET user/{uid} gives the user (with
// isFocus: whether the session's account follows uid) and the counts of fans, follows and works and
// whether the user checked in today; POST user sets the fields that the session's account sends
// (nickname, icon, signature, background_cover, area, birthday, sex, icon_frame). GET focus/{uid} and
// cancel_focus/{uid} follow and unfollow uid for the session's account, and is_focus/{uid} answers
// {"is_focus":0|1}. GET my_fans and my_focus page the session's account's fans and follows, and
// fans_or_focus (type 1 fans, 2 follows, uid) another user's, newest first, 20 a page. POST reward
// moves num coins from the session's account to the user uid; an account has no coins until
// addCoins gives it some. POST watch_permission (type watch_premission_{history,fans,attention,site},
// status 1 public or 0 hidden) sets which of the session's account's lists others see; all are public at
// first.
// A new account's nickname is "用户" and the last four digits of its phone (or of its uuid); its IM user carries the nickname.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Users {
    private static final int PAGE = 20;

    static final class Profile {
        String nickname, signature, icon, backgroundCover, birthday, area, iconFrame;
        int sex = 2;
        final Map<String, Integer> permissions = new HashMap<>();
    }

    /** The user row's permission fields, by the type that watch_permission sets each with. */
    private static final Map<String, String> PERMISSIONS = Map.of("watch_premission_history", "watch_history_permission",
            "watch_premission_fans", "fans_permission", "watch_premission_attention", "follow_permission",
            "watch_premission_site", "area_permission");

    private final Backend backend;
    private final Map<String, Profile> profiles = new HashMap<>();
    /** Each follow as {follower, followed}, oldest first. */
    private final List<String[]> follows = new ArrayList<>();
    private final Map<String, Integer> coins = new HashMap<>();

    Users(Backend backend) {
        this.backend = backend;
        backend.route("GET", "user/{uid}", this::user);
        backend.route("POST", "user", this::update);
        backend.route("GET", "focus/{uid}", this::focus);
        backend.route("GET", "cancel_focus/{uid}", this::cancelFocus);
        backend.route("GET", "is_focus/{uid}", this::isFocus);
        backend.route("GET", "my_fans", request -> page(request, backend.accounts.sessionUuid(request), true));
        backend.route("GET", "my_focus", request -> page(request, backend.accounts.sessionUuid(request), false));
        backend.route("GET", "fans_or_focus", request -> page(request, request.param("uid"), "1".equals(request.param("type"))));
        backend.route("POST", "reward", this::reward);
        backend.route("POST", "watch_permission", this::setPermission);
    }

    /** Gives the account n coins. */
    public synchronized void addCoins(String uuid, int n) {
        coins.merge(uuid, n, Integer::sum);
    }

    /** The account's coins. */
    public synchronized int coins(String uuid) {
        return coins.getOrDefault(uuid, 0);
    }

    /** Whether follower follows followed. */
    public synchronized boolean follows(String follower, String followed) {
        for (String[] f : follows) {
            if (f[0].equals(follower) && f[1].equals(followed)) return true;
        }
        return false;
    }

    /** How many fans uid has. */
    public synchronized int fans(String uid) {
        return count(uid, 1);
    }

    /** The user as GET user/{uid} gives it to the user. */
    public synchronized Map<String, Object> user(String uuid) {
        return userMap(uuid, uuid);
    }

    private synchronized Object user(Request request) {
        String uid = request.part("uid");
        if (!backend.accounts.exists(uid)) throw new Backend.Fail("000", "用户不存在");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", userMap(uid, backend.accounts.sessionUuidOrNull(request)));
        info.put("fans_count", count(uid, 1));
        info.put("focus_count", count(uid, 0));
        info.put("works_count", backend.works.count(uid));
        info.put("daily_click_status", backend.points.doneToday(uid, "daily_click") ? 1 : 0);
        return info;
    }

    private synchronized Object update(Request request) {
        Profile p = profile(backend.accounts.sessionUuid(request));
        if (request.param("nickname") != null) {
            p.nickname = request.param("nickname");
            imUser(backend.accounts.sessionUuid(request)).setNickname(p.nickname);
        }
        if (request.param("icon") != null) p.icon = request.param("icon");
        if (request.param("signature") != null) p.signature = request.param("signature");
        if (request.param("background_cover") != null) p.backgroundCover = request.param("background_cover");
        if (request.param("area") != null) p.area = request.param("area");
        if (request.param("birthday") != null) p.birthday = request.param("birthday");
        if (request.param("sex") != null) p.sex = Integer.parseInt(request.param("sex"));
        if (request.param("icon_frame") != null) p.iconFrame = request.param("icon_frame");
        return null;
    }

    private synchronized Object focus(Request request) {
        String me = backend.accounts.sessionUuid(request), uid = request.part("uid");
        if (!backend.accounts.exists(uid)) throw new Backend.Fail("000", "用户不存在");
        if (me.equals(uid)) throw new Backend.Fail("000", "不能关注自己");
        if (follows(me, uid)) throw new Backend.Fail("000", "已关注");
        follows.add(new String[]{me, uid});
        return null;
    }

    private synchronized Object cancelFocus(Request request) {
        String me = backend.accounts.sessionUuid(request), uid = request.part("uid");
        if (!follows.removeIf(f -> f[0].equals(me) && f[1].equals(uid))) throw new Backend.Fail("000", "未关注");
        return null;
    }

    private synchronized Object reward(Request request) {
        String me = backend.accounts.sessionUuid(request), uid = request.param("uid");
        int num = Integer.parseInt(request.param("num"));
        if (uid == null || !backend.accounts.exists(uid) || uid.equals(me)) throw new Backend.Fail("000", "打赏的用户不存在");
        if (num <= 0 || coins(me) < num) throw new Backend.Fail("000", "象币不足");
        addCoins(me, -num);
        addCoins(uid, num);
        return null;
    }

    private synchronized Object setPermission(Request request) {
        String field = PERMISSIONS.get(request.param("type"));
        if (field == null) throw new Backend.Fail("000", "权限不存在");
        profile(backend.accounts.sessionUuid(request)).permissions.put(field, "1".equals(request.param("status")) ? 1 : 0);
        return null;
    }

    private synchronized Object isFocus(Request request) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_focus", follows(backend.accounts.sessionUuid(request), request.part("uid")) ? 1 : 0);
        return info;
    }

    /** A page of uid's fans (or follows), each with isFocus for the session's account. */
    private synchronized Object page(Request request, String uid, boolean fans) {
        String me = backend.accounts.sessionUuidOrNull(request);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            String[] f = follows.get(i);
            if (f[fans ? 1 : 0].equals(uid)) all.add(userMap(f[fans ? 0 : 1], me));
        }
        return Backend.page(request, all, PAGE);
    }

    /** How many fans (index 1) or follows (index 0) uid has. */
    private int count(String uid, int index) {
        int n = 0;
        for (String[] f : follows) {
            if (f[index].equals(uid)) n++;
        }
        return n;
    }

    private Map<String, Object> userMap(String uuid, String viewer) {
        Profile p = profile(uuid);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uuid", uuid);
        user.put("nickname", p.nickname);
        user.put("signature", p.signature);
        user.put("icon", p.icon);
        user.put("backgroundCover", p.backgroundCover);
        user.put("sex", p.sex);
        user.put("birthday", p.birthday);
        user.put("area", p.area);
        user.put("userIconFrame", p.iconFrame);
        LocalDate vipExpiry = backend.vips.expiry(uuid);
        user.put("vip", vipExpiry != null ? 1 : 0);
        user.put("vipExpireTime", vipExpiry != null ? vipExpiry.toString() : null);
        user.put("isFocus", viewer != null && follows(viewer, uuid) ? 1 : 0);
        for (String field : PERMISSIONS.values()) user.put(field, p.permissions.getOrDefault(field, 1));
        if (uuid.equals(viewer)) {
            user.put("tel", backend.accounts.tel(uuid));
            user.put("app_from", backend.accounts.appFrom(uuid));
            user.put("wxCoin", coins(uuid));
        }
        return user;
    }

    /** The users whose nickname or phone holds the keyword, as the viewer sees them. */
    public synchronized List<Map<String, Object>> search(String keyword, String viewer) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String uuid : backend.accounts.uuids()) {
            String tel = backend.accounts.tel(uuid);
            if (profile(uuid).nickname.contains(keyword) || tel != null && tel.contains(keyword)) found.add(userMap(uuid, viewer));
        }
        return found;
    }

    Profile profile(String uuid) {
        return profiles.computeIfAbsent(uuid, k -> {
            Profile p = new Profile();
            String tel = backend.accounts.tel(k);
            String digits = tel != null ? tel : k;
            p.nickname = "用户" + digits.substring(Math.max(0, digits.length() - 4));
            imUser(k).setNickname(p.nickname);
            return p;
        });
    }

    /** The user's IM account, which the app's server keeps in step with the profile. */
    private static cn.jpush.im.android.api.model.UserInfo imUser(String uuid) {
        return cn.jpush.im.android.api.ImStore.user(uuid.replace("-", "_"));
    }
}
