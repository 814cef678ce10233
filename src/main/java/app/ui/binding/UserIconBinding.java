/*
 * Binds the user_icon layout, a ConstraintLayout root, to three image views: two
 * ShapeableImageViews and an AppCompatImageView, each looked up by id. The inflate overloads
 * inflate without attaching, add the root to the parent when requested, and hand it to bind. bind
 * either returns a binding holding all three views or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class UserIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final AppCompatImageView userIconFrame;

  @NonNull
  public final ShapeableImageView userIconIdentity;

  /**
   * Only called from bind, once every child lookup has succeeded.
   */
  private UserIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUserIcon, @NonNull AppCompatImageView userIconFrame,
      @NonNull ShapeableImageView userIconIdentity) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
    this.userIconFrame = userIconFrame;
    this.userIconIdentity = userIconIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching can be conditional; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched in order imgUserIcon, userIconFrame, userIconIdentity; a break leaves id on the
      // first view not found.
      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.userIconFrame;
      AppCompatImageView userIconFrame = rootView.findViewById(id);
      if (userIconFrame == null) {
        break missingId;
      }

      id = R.id.userIconIdentity;
      ShapeableImageView userIconIdentity = rootView.findViewById(id);
      if (userIconIdentity == null) {
        break missingId;
      }

      return new UserIconBinding((ConstraintLayout) rootView, imgUserIcon, userIconFrame,
          userIconIdentity);
    }
    // Resolves the failing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
