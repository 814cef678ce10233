// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves: a friend invitation,
// its acceptance, or the end of a friendship, told to the other user.
package cn.jpush.im.android.api.event;

public class ContactNotifyEvent {
    public enum Type {
        invite_received, invite_accepted, contact_deleted
    }

    private final Type type;
    private final String fromUsername;
    private final String reason;

    public ContactNotifyEvent(Type type, String fromUsername, String reason) {
        this.type = type;
        this.fromUsername = fromUsername;
        this.reason = reason;
    }

    public Type getType() {
        return type;
    }

    /** The user who acted. */
    public String getFromUsername() {
        return fromUsername;
    }

    public String getReason() {
        return reason;
    }
}
