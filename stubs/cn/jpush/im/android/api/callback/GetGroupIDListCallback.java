// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.callback;

import java.util.List;

/** Result of an IM call: responseCode 0 is success, anything else a failure. */
public abstract class GetGroupIDListCallback {
    public GetGroupIDListCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<Long> groupIDList);
}
