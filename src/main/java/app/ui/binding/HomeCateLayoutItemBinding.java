/*
 * Wraps a layout whose root is itself a HomeSpecialColumnView. The binding therefore has no child
 * fields, and getRoot returns that view with its own type. bind only checks the root for null and
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.HomeSpecialColumnView;

public final class HomeCateLayoutItemBinding implements ViewBinding {
  @NonNull
  private final HomeSpecialColumnView rootView;

  private HomeCateLayoutItemBinding(@NonNull HomeSpecialColumnView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeSpecialColumnView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCateLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCateLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_cate_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCateLayoutItemBinding bind(@NonNull View rootView) {
    // This check is explicit because no findViewById lookup runs first that could fail. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new HomeCateLayoutItemBinding((HomeSpecialColumnView) rootView);
  }
}
