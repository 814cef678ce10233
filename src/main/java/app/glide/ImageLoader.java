package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import c.b.i0;
import c.b.j0;
import c.b.y0;

import f.d.a.c_2;
import f.d.a.d_2;

import java.io.File;

/**
 * 图像加载器.
 */
public final class ImageLoader {

    /**
     * Holds static methods only and is never instantiated.
     */
    private ImageLoader() {
    }

    @i0
    public static c_2 getGlide(@i0 Context context) {
        return c_2.d(context);
    }

    @j0
    public static File getPhotoCacheDir(@i0 Context context) {
        return c_2.k(context);
    }

    @j0
    public static File getPhotoCacheSubDir(@i0 Context context, @i0 String dirName) {
        return c_2.l(context, dirName);
    }

    @y0
    @SuppressLint("VisibleForTests")
    public static void initGlide(@i0 Context context, @i0 d_2 builder) {
        c_2.p(context, builder);
    }

    @y0
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Marked @y0 together with initGlide and replaceGlideInstance. Calling this clears state
        // that later getGlide calls depend on.
        c_2.x();
    }

    @SuppressLint("VisibleForTests")
    @y0
    @Deprecated
    public static void replaceGlideInstance(c_2 glide) {
        c_2.q(glide);
    }

    @i0
    public static AppRequestManager getManager(@i0 Activity activity) {
        // Every getManager overload casts the result. The returned manager must be an
        // AppRequestManager, or ClassCastException is thrown.
        return (AppRequestManager) c_2.B(activity);
    }

    @i0
    @Deprecated
    public static AppRequestManager getManager(@i0 Fragment fragment) {
        // This overload takes the platform Fragment. The one below takes the androidx Fragment.
        return (AppRequestManager) c_2.C(fragment);
    }

    @i0
    public static AppRequestManager getManager(@i0 Context context) {
        return (AppRequestManager) c_2.D(context);
    }

    @i0
    public static AppRequestManager getManager(@i0 View view) {
        return (AppRequestManager) c_2.E(view);
    }

    @i0
    public static AppRequestManager getManager(@i0 androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager) c_2.F(fragment);
    }

    @i0
    public static AppRequestManager getManager(@i0 c.r.b.d_2 activity) {
        return (AppRequestManager) c_2.G(activity);
    }
}
