// Stand-in for the app's backend: accounts and password login, POST login with the form fields
// tel or email, password, and type (not needed here). A wrong account or password answers WRONG_LOGIN.
package backend;

import java.util.ArrayList;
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

        Account(String tel, String email, String password) {
            this.tel = tel;
            this.email = email;
            this.password = password;
        }
    }

    private final List<Account> accounts = new ArrayList<>();

    Accounts(Backend backend) {
        backend.route("POST", "login", this::login);
    }

    /** Adds an account with a phone number or an e-mail address (the other null); returns its uuid. */
    public synchronized String add(String tel, String email, String password) {
        Account account = new Account(tel, email, password);
        accounts.add(account);
        return account.uuid;
    }

    private synchronized Object login(Request request) {
        String tel = request.param("tel");
        String email = request.param("email");
        for (Account a : accounts) {
            boolean same = tel != null && !tel.isEmpty() ? tel.equals(a.tel) : email != null && email.equals(a.email);
            if (same && Objects.equals(a.password, request.param("password"))) {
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
        throw new Backend.Fail(WRONG_LOGIN, "wrong account or password");
    }
}
