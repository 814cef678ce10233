/*
 * A Glide request builder whose overridden option calls return its own type, so chained calls stay
 * typed; build hands back the same builder.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide's RequestBuilder as AppRequestManager creates it. The overrides only narrow the return type
 * so that chained calls keep the ImageRequestBuilder type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Package-private, so only classes in app.glide create it.
   */
  ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // The cast holds as long as the parent's option call returns this same builder.
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull @CheckResult @Override public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  /**
   * The request as set up so far, ready for further options or into().
   */
  @NonNull public ImageRequestBuilder<TranscodeType> build() {
    // No copy is made: later option calls change the builder this returned.
    return this;
  }
}
