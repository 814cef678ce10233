/*
 * Glide request manager whose builder-returning methods hand out the app's ImageRequestBuilder
 * instead of Glide's base builder, so chained calls keep the app-specific builder methods. The as
 * override constructs that builder directly. The other as, load and download overrides call the
 * superclass and cast, because Glide builds those requests through as. Options passed in for
 * storage are converted to AppRequestOptions by setRequestOptions, so the stored options are of
 * the app type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class AppRequestManager extends RequestManager {

  public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * An AppRequestOptions instance is stored as given. Any other RequestOptions is copied into a
   * fresh AppRequestOptions through apply, keeping the options typed as the app subclass.
   */
  @Override public void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof AppRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(toSet));
    }
  }

  /**
   * Covariant return types let chained configuration calls stay typed as AppRequestManager rather
   * than the base manager.
   */
  @NonNull @Override public AppRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
    return (AppRequestManager) super.addDefaultRequestListener(listener);
  }

  @NonNull @Override public synchronized AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
    return (AppRequestManager) super.applyDefaultRequestOptions(options);
  }

  /**
   * This override is the only place the builder is constructed. Every downcast below depends on
   * the superclass routing its as, load and download calls through here.
   */
  @NonNull @CheckResult @Override public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Bitmap> asBitmap() {
    return (ImageRequestBuilder<Bitmap>)super.asBitmap();
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>)super.asDrawable();
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<File> asFile() {
    return (ImageRequestBuilder<File>)super.asFile();
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<GifDrawable> asGif() {
    return (ImageRequestBuilder<GifDrawable>)super.asGif();
  }

  /**
   * Download builders produce a File, so the cast is to a File builder rather than a Drawable one.
   */
  @NonNull @CheckResult @Override public ImageRequestBuilder<File> download(@Nullable Object model) {
    return (ImageRequestBuilder<File>)super.download(model);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<File> downloadOnly() {
    return (ImageRequestBuilder<File>)super.downloadOnly();
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return (ImageRequestBuilder<Drawable>)super.load(bitmap);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<Drawable>)super.load(drawable);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<Drawable>)super.load(uri);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable File file) {
    return (ImageRequestBuilder<Drawable>)super.load(file);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(
      @Nullable @RawRes @DrawableRes Integer resourceId) {
    return (ImageRequestBuilder<Drawable>)super.load(resourceId);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
    return (ImageRequestBuilder<Drawable>)super.load(model);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable String string) {
    return (ImageRequestBuilder<Drawable>)super.load(string);
  }

  /**
   * Matches the superclass's deprecated URL overload so the result is still the app builder.
   */
  @Deprecated @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
    return (ImageRequestBuilder<Drawable>)super.load(url);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (ImageRequestBuilder<Drawable>)super.load(model);
  }

  /**
   * Unlike applyDefaultRequestOptions, this replaces the current defaults instead of merging into
   * them, and returns this manager for chaining.
   */
  @NonNull @Override
  public synchronized AppRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
    return (AppRequestManager)super.setDefaultRequestOptions(options);
  }
}
