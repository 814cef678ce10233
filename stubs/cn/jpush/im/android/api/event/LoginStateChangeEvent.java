// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: the IM login ended from
// elsewhere (one process holds one login here, so it never is).
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
    public enum Reason {
        /**
         * Only user_logout here; the JMessage SDK also reports password changes and deleted users.
         */
        user_logout
    }

    private final Reason reason;

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
