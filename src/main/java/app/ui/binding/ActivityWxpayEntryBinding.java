/*
 * Binds the wxpay entry screen: a toolbar above a result text under a ConstraintLayout root.
 * Inflation ends in bind, which finds the toolbar and then the result text. If either is missing,
 * bind throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Looked up by the id tvResult, whose name differs from this field's name.
   */
  @NonNull
  public final TextView resultText;

  private ActivityWxpayEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar toolbar, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's role to supplying layout parameters, and makes the call
    // return the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView resultText = (TextView) rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // The root cast happens only after both views are found, so a root that is not a
      // ConstraintLayout throws a ClassCastException here, not the missing-view error.
      return new ActivityWxpayEntryBinding((ConstraintLayout) rootView, toolbar, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
