// Stand-in for the app's backend: accounts, login (every way at POST login) and the account endpoints.
// Password login sends tel or email, password and type (not needed here); a wrong account or password
// answers WRONG_LOGIN.
// One-click login sends opToken, token and operator: a token from oneClickToken(tel) logs that phone's
// account in, made on first use. Third-party login sends type (0 WeChat, 1 QQ, 2 Weibo) with the
// platform's profile, whose uid (or openid) logs its account in, made on first use, or with a session is
// bound to the session's account (BindAccountDialog). SMS login sends tel
// and sms_code. A login's token opens a session that the Authorization header carries; GET logout ends
// it, and an endpoint that needs one answers NO_SESSION without it. POST send_sms issues a phone's code
// (smsCode(tel) reads it); check_tel answers NOT_REGISTERED for a free number; register, forget_password,
// reset_password (change with the old password) and midify_tel (the session's phone) use the code.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public final class Accounts {
    /** The stand-in's own code for a failed login; the app names no code for it. */
    public static final String WRONG_LOGIN = "401";
    /** The codes that the app's callers name: no session (MyIntegralActivity sends the user to login),
     *  a free number (RegisterViewModel), and register's failures (RegisterViewModel.mapErrorMessage). */
    public static final String NO_SESSION = "100", NOT_REGISTERED = "190", TEL_TAKEN = "181",
            EMAIL_TAKEN = "149", PASSWORDS_DIFFER = "188", WRONG_SMS_CODE = "192";

    private static final class Account {
        final String uuid = UUID.randomUUID().toString();
        String tel;
        final String email;
        String password;
        String platformUid;
        Integer appFrom;

        Account(String tel, String email, String password) {
            this.tel = tel;
            this.email = email;
            this.password = password;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> oneClickTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Random random = new Random();

    private final Backend backend;

    Accounts(Backend backend) {
        this.backend = backend;
        backend.route("POST", "login", this::login);
        backend.route("GET", "logout", this::logout);
        backend.route("POST", "check_tel", this::checkTel);
        backend.route("POST", "send_sms", this::sendSms);
        backend.route("POST", "register", this::register);
        backend.route("POST", "forget_password", this::forgetPassword);
        backend.route("POST", "reset_password", this::changePassword);
        backend.route("POST", "midify_tel", this::modifyTel);
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** Whether this account (tel or e-mail) has this password. */
    public synchronized boolean hasPassword(String account, String password) {
        Account a = find(account, account);
        return a != null && Objects.equals(a.password, password);
    }

    /** The phone number of the account with this uuid. */
    /** The uuids of all accounts, oldest first. */
    public synchronized List<String> uuids() {
        List<String> uuids = new ArrayList<>();
        for (Account a : accounts) uuids.add(a.uuid);
        return uuids;
    }

    public synchronized String tel(String uuid) {
        for (Account a : accounts) {
            if (a.uuid.equals(uuid)) return a.tel;
        }
        return null;
    }

    /** Where the account with this uuid logs in from (0 WeChat, 1 QQ, 2 Weibo), or null. */
    synchronized Integer appFrom(String uuid) {
        for (Account a : accounts) {
            if (a.uuid.equals(uuid)) return a.appFrom;
        }
        return null;
    }


    /** Adds an account with a phone number or an e-mail address (the other null); returns its uuid. */
    public synchronized String add(String tel, String email, String password) {
        Account account = new Account(tel, email, password);
        accounts.add(account);
        return account.uuid;
    }

    /** The token that one-click login hands the app for this phone number (see secverify.token). */
    public synchronized String oneClickToken(String tel) {
        String token = UUID.randomUUID().toString();
        oneClickTokens.put(token, tel);
        return token;
    }

    private synchronized Object login(Request request) {
        if (request.param("token") != null) return oneClickLogin(request.param("token"));
        if (request.param("sms_code") != null) {
            Account a = find(request.param("tel"), null);
            if (a == null) throw new Backend.Fail(NOT_REGISTERED, "该手机号未注册");
            useSmsCode(request);
            return loginInfo(a);
        }
        if (request.param("password") == null) return platformLogin(request);
        Account a = find(request.param("tel"), request.param("email"));
        if (a != null && Objects.equals(a.password, request.param("password"))) return loginInfo(a);
        throw new Backend.Fail(WRONG_LOGIN, "账号或密码错误");
    }

    private synchronized Object logout(Request request) {
        sessions.remove(request.header("Authorization"));
        return null;
    }

    private synchronized Object checkTel(Request request) {
        if (find(request.param("tel"), null) == null) throw new Backend.Fail(NOT_REGISTERED, "该账号未注册");
        return null;
    }

    private synchronized Object sendSms(Request request) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(request.param("tel"), code);
        return null;
    }

    private synchronized Object register(Request request) {
        String tel = request.param("tel");
        String email = request.param("email");
        if (!Objects.equals(request.param("password"), request.param("password_confirmation"))) {
            throw new Backend.Fail(PASSWORDS_DIFFER, "两次输入的密码不一致");
        }
        if (tel != null && find(tel, null) != null) throw new Backend.Fail(TEL_TAKEN, "该手机号已注册");
        if (email != null && find(null, email) != null) throw new Backend.Fail(EMAIL_TAKEN, "该邮箱已注册");
        if (tel != null) useSmsCode(request);
        Account account = new Account(tel, email, request.param("password"));
        accounts.add(account);
        Map<String, Object> info = loginInfo(account);
        // RegisterActivity reads the new user's uuid as user_uuid
        ((Map<String, Object>) info.get("user")).put("user_uuid", account.uuid);
        return info;
    }

    private synchronized Object forgetPassword(Request request) {
        Account a = find(request.param("tel"), null);
        if (a == null) throw new Backend.Fail(NOT_REGISTERED, "该手机号未注册");
        useSmsCode(request);
        a.password = request.param("password");
        return null;
    }

    private synchronized Object changePassword(Request request) {
        Account a = session(request);
        if (!Objects.equals(a.password, request.param("old_password"))) throw new Backend.Fail(WRONG_LOGIN, "密码错误");
        if (!Objects.equals(request.param("password"), request.param("password_confirmation"))) {
            throw new Backend.Fail(PASSWORDS_DIFFER, "两次输入的密码不一致");
        }
        a.password = request.param("password");
        return "";
    }

    private synchronized Object modifyTel(Request request) {
        Account a = session(request);
        String tel = request.param("tel");
        Account other = find(tel, null);
        if (other != null && other != a) throw new Backend.Fail(TEL_TAKEN, "该手机号已注册");
        useSmsCode(request);
        a.tel = tel;
        return null;
    }

    private Account find(String tel, String email) {
        for (Account a : accounts) {
            if (tel != null && !tel.isEmpty() ? tel.equals(a.tel) : email != null && email.equals(a.email)) return a;
        }
        return null;
    }

    private void useSmsCode(Request request) {
        String tel = request.param("tel");
        if (tel == null || !Objects.equals(smsCodes.get(tel), request.param("sms_code"))) {
            throw new Backend.Fail(WRONG_SMS_CODE, "验证码错误");
        }
        smsCodes.remove(tel);
    }

    /** The uuid of the request's session's account; answers NO_SESSION without one. */
    synchronized String sessionUuid(Request request) {
        return session(request).uuid;
    }

    /** The uuid of the request's session's account, or null without a session. */
    synchronized String sessionUuidOrNull(Request request) {
        Account a = sessions.get(request.header("Authorization"));
        return a == null ? null : a.uuid;
    }

    /** Whether an account has this uuid. */
    public synchronized boolean exists(String uuid) {
        for (Account a : accounts) {
            if (a.uuid.equals(uuid)) return true;
        }
        return false;
    }

    /** The account of the request's session; answers NO_SESSION without one. */
    private Account session(Request request) {
        Account a = sessions.get(request.header("Authorization"));
        if (a == null) throw new Backend.Fail(NO_SESSION, "请先登录");
        return a;
    }

    private Object oneClickLogin(String token) {
        String tel = oneClickTokens.get(token);
        if (tel == null) throw new Backend.Fail(WRONG_LOGIN, "一键登录失败");
        for (Account a : accounts) {
            if (tel.equals(a.tel)) return loginInfo(a);
        }
        Account account = new Account(tel, null, null);
        accounts.add(account);
        return loginInfo(account);
    }

    private Object platformLogin(Request request) {
        String uid = request.param("uid") != null ? request.param("uid") : request.param("openid");
        if (uid == null || request.param("type") == null) throw new Backend.Fail(WRONG_LOGIN, "未获取到第三方账号信息");
        String platformUid = request.param("type") + ":" + uid;
        Account current = sessions.get(request.header("Authorization"));
        for (Account a : accounts) {
            if (!platformUid.equals(a.platformUid)) continue;
            if (current == null || current == a) return loginInfo(a);
            throw new Backend.Fail(WRONG_LOGIN, "该账号已绑定其他用户");
        }
        // with a session, the platform account is bound to the logged-in account
        Account account = current != null ? current : new Account(null, null, null);
        account.platformUid = platformUid;
        account.appFrom = Integer.valueOf(request.param("type"));
        if (current == null) accounts.add(account);
        return loginInfo(account);
    }

    private Map<String, Object> loginInfo(Account a) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uuid", a.uuid);
        user.put("tel", a.tel);
        user.put("email", a.email);
        user.put("app_from", a.appFrom);
        Map<String, Object> info = new LinkedHashMap<>();
        String token = UUID.randomUUID().toString();
        sessions.put("Bearer " + token, a);
        // The user carries the profile's nickname, as does the IM user that the app logs in next.
        user.put("nickname", backend.users.profile(a.uuid).nickname);
        info.put("token", token);
        info.put("user", user);
        return info;
    }
}
