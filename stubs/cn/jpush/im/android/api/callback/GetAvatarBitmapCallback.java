// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

/** Result of an IM call: responseCode 0 is success, anything else a failure. */
public abstract class GetAvatarBitmapCallback {
    public GetAvatarBitmapCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
