/*
 * Holds an item layout made of one `ShapeableImageView`. `bind` checks the root for null and casts
 * it, with no child views to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UserIconItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private UserIconItemBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when `attachToParent` is true, which needs
    // a non-null `parent`.
    View root = inflater.inflate(R.layout.item_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIconItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, reached through `getRoot`. The cast throws if the
    // layout's root is another type.
    return new UserIconItemBinding((ShapeableImageView) rootView);
  }
}
