// Stand-in for me.jessyan.autosize.AutoSizeCompat of AndroidAutoSize, which no registry here
// serves. It holds only the members that the project calls.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Density adaptation to a design size. The stand-in leaves the resources as they are. */
public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
