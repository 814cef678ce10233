// Stand-in for com.umeng.analytics.MobclickAgent of Umeng analytics, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.analytics;

import android.content.Context;

/** Usage and error reports. The stand-in reports nothing. */
public class MobclickAgent {
    public static void reportError(Context context, Throwable error) {
    }
}
