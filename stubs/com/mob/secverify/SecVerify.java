// Stand-in for com.mob.secverify.SecVerify of Mob SecVerify (one-click login by the phone's SIM),
// which no registry here serves. It holds only the members that the project calls.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

/**
 * One-click login. There is no carrier here, so the token comes from settings: the system property
 * secverify.token, with secverify.opToken (default: the token) and secverify.operator (default
 * CMCC). With a token, verify reports the page as opened and then the result, as if the user had
 * pressed the login button; without one, verify fails. The outcome is posted to the main thread.
 */
public class SecVerify {
    private static OAuthPageEventCallback.OAuthPageEventResultCallback pageEvents;

    /** The stand-in draws no page, so there is none to keep open or close. */
    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    /** Lets the app register its handlers for the page events of the next verify. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageEvents = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        callback.initCallback(pageEvents);
    }

    public static void verify(VerifyResultCallback callback) {
        VerifyResultCallback.VerifyCallCallback handlers = new VerifyResultCallback.VerifyCallCallback();
        callback.initCallback(handlers);
        OAuthPageEventCallback.OAuthPageEventResultCallback events = pageEvents;
        new Handler(Looper.getMainLooper()).post(() -> {
            String token = System.getProperty("secverify.token");
            if (token == null || token.isEmpty()) {
                if (handlers.failure != null) {
                    handlers.failure.handle(new VerifyException("no one-click login token"));
                }
                return;
            }
            if (events != null && events.pageOpened != null) {
                events.pageOpened.handle();
            }
            VerifyResult result = new VerifyResult(System.getProperty("secverify.opToken", token), token,
                    System.getProperty("secverify.operator", "CMCC"));
            if (handlers.complete != null) {
                handlers.complete.handle(result);
            }
        });
    }

    public static void finishOAuthPage() {
    }
}
