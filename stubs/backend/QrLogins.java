// Stand-in for the app's backend: logins of the web site approved by scanning its QR code in the app.
// webLogin() opens a pending web login and gives its code's text: the app's address with qr_login,
// padded so that the login's token starts at index 101. POST qrLogin_check_token (url, token) answers
// whether the token is of a pending login, for a logged-in account; POST qrLogin_send_auth (uuid,
// token: the account's own, url) approves the login of the url's token for the session's account.
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class QrLogins {
    private static final String PREFIX = "https://www.app.example/?qr_login=1&site=web&pad=";
    private final Backend backend;
    /** token of each pending login to the uuid of the account that approved it ("" while pending) */
    private final Map<String, String> logins = new HashMap<>();

    QrLogins(Backend backend) {
        this.backend = backend;
        backend.route("POST", "qrLogin_check_token", this::check);
        backend.route("POST", "qrLogin_send_auth", this::approve);
    }

    /** Opens a pending web login; returns the text of its QR code. */
    public synchronized String webLogin() {
        String token = UUID.randomUUID().toString().replace("-", "");
        logins.put(token, "");
        StringBuilder url = new StringBuilder(PREFIX);
        while (url.length() < 95) url.append('0');
        return url.append("&code=").append(token).toString();
    }

    /** The uuid of the account that approved the login of the code's text, or null. */
    public synchronized String approvedBy(String url) {
        String uuid = logins.get(url.substring(101));
        return uuid == null || uuid.isEmpty() ? null : uuid;
    }

    private synchronized Object check(Request request) {
        backend.accounts.sessionUuid(request);
        if (!logins.containsKey(request.param("token"))) throw new Backend.Fail("000", "二维码已失效");
        return "ok";
    }

    private synchronized Object approve(Request request) {
        String uuid = backend.accounts.sessionUuid(request), url = request.param("url");
        if (!uuid.equals(request.param("uuid")) || url == null || url.length() <= 101 || !"".equals(logins.get(url.substring(101)))) {
            throw new Backend.Fail("000", "登录失败");
        }
        logins.put(url.substring(101), uuid);
        return "ok";
    }
}
