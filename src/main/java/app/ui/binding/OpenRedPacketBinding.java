/*
 * Inflates dialog_open_red_packet, or binds an existing view, and holds its ConstraintLayout root
 * plus two ImageViews. bind finds imgClose, then imgOpen, by id and throws on the first one
 * missing. The content field refers to the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class OpenRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOpen;

  private OpenRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView imgClose, @NonNull ImageView imgOpen) {
    this.rootView = rootView;
    this.content = content;
    this.imgClose = imgClose;
    this.imgOpen = imgOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the ConstraintLayout root.
    // It is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content reuses the root through a cast rather than a lookup, so it cannot be missing. A
      // root of another type, however, throws ClassCastException before either image is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgOpen;
      ImageView imgOpen = rootView.findViewById(id);
      if (imgOpen == null) {
        break missingId;
      }

      return new OpenRedPacketBinding((ConstraintLayout) rootView, content, imgClose, imgOpen);
    }
    // This line is reached only through a break, with id naming imgClose or imgOpen, whichever was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
