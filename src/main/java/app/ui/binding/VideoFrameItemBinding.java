/*
 * Binds the video frame item layout: an image, a time text and four Views typed only as View
 * (cutView, videoBackground, videoSelectLeft, videoSelectRight) under a ConstraintLayout root.
 * inflate reads item_video_frame and hands the root to bind, which looks up the six children in a
 * fixed order. bind throws naming the first absent one, so a returned holder never has a null
 * field. The four plain Views need a cast before any subclass method can be used on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class VideoFrameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cutView;

  @NonNull
  public final ImageView imgFame;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View videoBackground;

  @NonNull
  public final View videoSelectLeft;

  @NonNull
  public final View videoSelectRight;

  private VideoFrameItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cutView,
      @NonNull ImageView imgFame, @NonNull TextView tvTime, @NonNull View videoBackground,
      @NonNull View videoSelectLeft, @NonNull View videoSelectRight) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.imgFame = imgFame;
    this.tvTime = tvTime;
    this.videoBackground = videoBackground;
    this.videoSelectLeft = videoSelectLeft;
    this.videoSelectRight = videoSelectRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets matching layout params, then added by hand only
    // when attachToParent is true. A null parent with that flag set fails at addView.
    View root = inflater.inflate(R.layout.item_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFrameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order only decides which id the error names. If both imgFame and videoSelectRight
    // are missing, the break at imgFame comes first and the message names imgFame.
    missingId: {
      id = R.id.cutView;
      View cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.imgFame;
      ImageView imgFame = rootView.findViewById(id);
      if (imgFame == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      View videoBackground = rootView.findViewById(id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoSelectLeft;
      View videoSelectLeft = rootView.findViewById(id);
      if (videoSelectLeft == null) {
        break missingId;
      }

      id = R.id.videoSelectRight;
      View videoSelectRight = rootView.findViewById(id);
      if (videoSelectRight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires a ConstraintLayout root.
      return new VideoFrameItemBinding((ConstraintLayout) rootView, cutView, imgFame, tvTime,
          videoBackground, videoSelectLeft, videoSelectRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
