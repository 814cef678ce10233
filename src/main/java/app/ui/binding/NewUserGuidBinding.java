/*
 * Binds the new-user guide layout, whose LinearLayout root holds one NewUserGuid view, and exposes
 * that view as guidView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.NewUserGuid;

public final class NewUserGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewUserGuid guidView;

  private NewUserGuidBinding(@NonNull LinearLayout rootView, @NonNull NewUserGuid costomView) {
    this.rootView = rootView;
    this.guidView = costomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.new_guid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGuidBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. A null result goes straight to
    // getResourceName with R.id.costomView for the error message.
    NewUserGuid costomView = (NewUserGuid) rootView.findViewById(R.id.costomView);
    if (costomView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.costomView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new NewUserGuidBinding((LinearLayout) rootView, costomView);
  }
}
