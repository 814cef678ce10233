// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.callback;

/** Result of an IM call: responseCode 0 is success, anything else a failure. */
public abstract class CreateGroupCallback {
    public CreateGroupCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
