// Stand-in for com.umeng.socialize.ShareAction of Umeng share, which no registry here serves.
// It holds the members that share dialogs call.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page or an image to a platform. A share succeeds when the platform counts as
 * installed (see UMShareAPI) and there is something to share; otherwise the listener gets an
 * error. The outcome is posted to the main thread.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    /**
     * The activity is dropped and nothing is launched. Umeng's ShareAction opens the platform's
     * app from this activity to share.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // With no callback set, this stub shares nothing and simply returns, whereas Umeng's
        // ShareAction still carries out the share.
        if (listener == null) {
            return;
        }
        UMShareListener listener = this.listener;
        SHARE_MEDIA platform = this.platform;
        Object media = this.media;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platform == null || media == null) {
                listener.onError(platform, new Throwable("no platform or nothing to share"));
            } else if (UMShareAPI.profile(platform).isEmpty()) {
                listener.onError(platform, new Throwable(platform + " is not installed"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
