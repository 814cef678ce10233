// Stand-in for the app's backend: accounts and login, all at POST login. Password login sends tel or
// email, password and type (not needed here); a wrong account or password answers WRONG_LOGIN.
// One-click login sends opToken, token and operator: a token from oneClickToken(tel) logs that phone's
// account in, made on first use. Third-party login sends type (0 WeChat, 1 QQ, 2 Weibo) with the
// platform's profile, whose uid (or openid) logs its account in, made on first use. GET logout answers
// success; the stand-in keeps no sessions.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class Accounts {
    /** The stand-in's own code for a failed login; the app names no code for it. */
    public static final String WRONG_LOGIN = "401";

    private static final class Account {
        final String uuid = UUID.randomUUID().toString();
        final String tel;
        final String email;
        final String password;
        String platformUid;

        Account(String tel, String email, String password) {
            this.tel = tel;
            this.email = email;
            this.password = password;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> oneClickTokens = new HashMap<>();

    Accounts(Backend backend) {
        backend.route("POST", "login", this::login);
        backend.route("GET", "logout", request -> null);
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
        if (request.param("password") == null) return platformLogin(request);
        String tel = request.param("tel");
        String email = request.param("email");
        for (Account a : accounts) {
            boolean same = tel != null && !tel.isEmpty() ? tel.equals(a.tel) : email != null && email.equals(a.email);
            if (same && Objects.equals(a.password, request.param("password"))) return loginInfo(a);
        }
        throw new Backend.Fail(WRONG_LOGIN, "wrong account or password");
    }

    private Object oneClickLogin(String token) {
        String tel = oneClickTokens.get(token);
        if (tel == null) throw new Backend.Fail(WRONG_LOGIN, "one-click login token not accepted");
        for (Account a : accounts) {
            if (tel.equals(a.tel)) return loginInfo(a);
        }
        Account account = new Account(tel, null, null);
        accounts.add(account);
        return loginInfo(account);
    }

    private Object platformLogin(Request request) {
        String uid = request.param("uid") != null ? request.param("uid") : request.param("openid");
        if (uid == null || request.param("type") == null) throw new Backend.Fail(WRONG_LOGIN, "no third-party profile");
        String platformUid = request.param("type") + ":" + uid;
        for (Account a : accounts) {
            if (platformUid.equals(a.platformUid)) return loginInfo(a);
        }
        Account account = new Account(null, null, null);
        account.platformUid = platformUid;
        accounts.add(account);
        return loginInfo(account);
    }

    private static Map<String, Object> loginInfo(Account a) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uuid", a.uuid);
        user.put("tel", a.tel);
        user.put("email", a.email);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", UUID.randomUUID().toString());
        info.put("user", user);
        return info;
    }
}
