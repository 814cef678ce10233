/*
 * Wraps the subsidize self record fragment layout, whose root is a FrameLayout with no child views
 * referenced, so only the root is kept. inflate reads fragment_subsidize_self_record, and bind
 * just checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class SubsidizeSelfRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SubsidizeSelfRecordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsidizeSelfRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsidizeSelfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subsidize_self_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsidizeSelfRecordBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is on rootView itself. The exception carries the
    // word rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubsidizeSelfRecordBinding((FrameLayout) rootView);
  }
}
