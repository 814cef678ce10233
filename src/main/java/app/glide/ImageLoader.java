/*
 * A static front for Glide in which every call forwards to the matching Glide static method, so
 * callers share Glide's single process-wide instance. The getManager overloads take their
 * lifecycle scope from the activity, fragment, view or context passed in. initGlide, tearDown and
 * replaceGlideInstance change that shared instance and are meant for tests.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * 图像加载器.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheSubDir(@NonNull Context context, @NonNull String dirName) {
        return Glide.getPhotoCacheDir(context, dirName);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Sets the shared instance from the builder, so later getGlide and getManager calls use
        // its options.
        Glide.init(context, builder);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Marked @VisibleForTesting together with initGlide and replaceGlideInstance. Calling this
        // clears state that later getGlide calls depend on.
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void replaceGlideInstance(Glide glide) {
        Glide.init(glide);
    }

    @NonNull
    public static AppRequestManager getManager(@NonNull Activity activity) {
        // The cast succeeds only when Glide returns an AppRequestManager; any other RequestManager
        // type throws ClassCastException, and this holds for every overload below.
        return (AppRequestManager) Glide.with(activity);
    }

    @NonNull
    @Deprecated
    public static AppRequestManager getManager(@NonNull Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager getManager(@NonNull Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager getManager(@NonNull View view) {
        return (AppRequestManager) Glide.with(view);
    }

    @NonNull
    public static AppRequestManager getManager(@NonNull androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager getManager(@NonNull androidx.fragment.app.FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
