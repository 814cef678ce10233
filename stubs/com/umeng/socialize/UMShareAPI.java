// Stand-in for com.umeng.socialize.UMShareAPI of Umeng share (WeChat, QQ and Weibo login), which no
// registry here serves. It holds only the members that the project calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party login. No platform app is on this machine, so each platform's user profile comes
 * from settings: the system properties umeng.profile.PLATFORM.KEY (for example
 * umeng.profile.WEIXIN.openid) give the profile map of PLATFORM. A platform with such settings
 * counts as installed and signed in; one without them does not. Outcomes are posted to the main
 * thread.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Outcomes are delivered without another activity, so no activity result is due here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Umeng's isInstall asks whether the platform's app is on the device. This one only looks for
     * profile properties, so while none are set every platform reads as not installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return !profile(platform).isEmpty();
    }

    /** Hands the listener the platform's profile, or an error when the settings give none. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> profile = profile(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile.isEmpty()) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable(platform + " is not installed"));
            } else {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            }
        });
    }

    static Map<String, String> profile(SHARE_MEDIA platform) {
        String prefix = "umeng.profile." + platform.name() + ".";
        Map<String, String> profile = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                profile.put(name.substring(prefix.length()), System.getProperty(name));
            }
        }
        return profile;
    }
}
