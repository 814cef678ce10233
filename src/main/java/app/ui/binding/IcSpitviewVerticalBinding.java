/*
 * Binds the ic_spitview_vertical layout, which exposes no child views, so the binding carries only
 * the root view given to bind or produced by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class IcSpitviewVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IcSpitviewVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSpitviewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcSpitviewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only if attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.ic_spitview_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSpitviewVerticalBinding bind(@NonNull View rootView) {
    // With no IDs to look up, the only check is for a null root, which throws NullPointerException
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new IcSpitviewVerticalBinding(rootView);
  }
}
