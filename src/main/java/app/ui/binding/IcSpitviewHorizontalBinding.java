/*
 * Wraps a layout with no child views looked up by id, so the binding holds only its root. inflate
 * creates the layout, and bind checks the root for null and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IcSpitviewHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IcSpitviewHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_spitview_horizontal, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSpitviewHorizontalBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure bind can report, because there are no child ids to
    // look up; a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IcSpitviewHorizontalBinding(rootView);
  }
}
