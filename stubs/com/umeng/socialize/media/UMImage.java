// Stand-in for com.umeng.socialize.media.UMImage of Umeng share, which no registry here serves.
// It holds only the members that the project calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share, from a resource, a bitmap or a URL. */
public class UMImage {
    private final int resId;
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.bitmap = null;
        this.url = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resId = 0;
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.bitmap = null;
        this.url = url;
    }
}
