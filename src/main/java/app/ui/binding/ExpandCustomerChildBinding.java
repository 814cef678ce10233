/*
 * Wraps the expand_customer_child layout: a LinearLayout holding one TextView, found under the id
 * expand_detail and exposed as expandDetail. The inflate overloads feed bind, which returns the
 * holder or throws if that single view is absent.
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

public final class ExpandCustomerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandDetail;

  private ExpandCustomerChildBinding(@NonNull LinearLayout rootView,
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
  public static ExpandCustomerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandCustomerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand makes the returned view the layout itself rather
    // than the parent, which bind relies on. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_customer_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandCustomerChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The snake_case resource id maps to the camelCase field expandDetail.
      id = R.id.expand_detail;
      TextView expandDetail = (TextView) rootView.findViewById(id);
      if (expandDetail == null) {
        break missingId;
      }

      return new ExpandCustomerChildBinding((LinearLayout) rootView, expandDetail);
    }
    // With only one lookup, id here is always expand_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
