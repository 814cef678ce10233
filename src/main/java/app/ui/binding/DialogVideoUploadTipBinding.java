/*
 * Binds the video upload tip dialog: a close image and a content image inside a LinearLayoutCompat
 * root. Both inflate paths pass through bind, which checks that both images exist and reuses the
 * root view itself as the content container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogVideoUploadTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  private DialogVideoUploadTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgView,
      @NonNull LinearLayoutCompat layoutContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgView = imgView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_video_uplad_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a null result breaks out with the exception
    // naming imgClose or imgView accordingly.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException instead of
      // the missing-view exception.
      LinearLayoutCompat layoutContent = (LinearLayoutCompat) rootView;

      return new DialogVideoUploadTipBinding((LinearLayoutCompat) rootView, imgClose, imgView,
          layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
