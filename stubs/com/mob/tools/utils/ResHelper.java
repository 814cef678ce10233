// Stand-in for com.mob.tools.utils.ResHelper of MobSDK, which no registry here serves.
// It holds only the members that the project calls.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    /** Converts dp to whole pixels for the display of the context, rounding to the nearest. */
    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
