/*
 * Holds the view binding for the expand_customer_group layout: a LinearLayout root holding one
 * TextView. The inflate overloads produce a root that is either detached or added to the parent,
 * and route it through bind. bind either finds the TextView with id expand_detail or throws an
 * exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ExpandCustomerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandDetail;

  private ExpandCustomerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandDetail) {
    this.rootView = rootView;
    this.expandDetail = expandDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandCustomerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned; attaching follows only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_customer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandCustomerGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      // The XML id is expand_detail while the field is expandDetail, so renaming the id in the
      // layout means changing this lookup too.
      id = R.id.expand_detail;
      TextView expandDetail = rootView.findViewById(id);
      if (expandDetail == null) {
        break missingId;
      }

      // Only one child is required; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ExpandCustomerGroupBinding((LinearLayout) rootView, expandDetail);
    }
    // Reached only when expand_detail is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
