/*
 * Gives typed access to the customer-service screen's views: an add-customer row, an expandable
 * question list and the app's own toolbar. inflate builds the tree and passes it to bind, which
 * checks three child IDs in order and fails on the first one absent. The chatLayout field is not a
 * child lookup but the root LinearLayout itself, so it and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCustomerLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ExpandableListView questionListView;

  @NonNull
  public final AppToolbar appToolbar;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCustomer, @NonNull LinearLayout chatView,
      @NonNull ExpandableListView expandCustomerQuestionView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.addCustomerLayout = addCustomer;
    this.chatLayout = chatView;
    this.questionListView = expandCustomerQuestionView;
    this.appToolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A break from this block means a lookup returned null. At that point id names the missing
    // view for the exception.
    missingId: {
      id = R.id.addCustomer;
      LinearLayout addCustomer = rootView.findViewById(R.id.addCustomer);
      if (addCustomer == null) {
        break missingId;
      }

      // chatLayout is the root cast to LinearLayout, so a root of another type fails here with
      // ClassCastException before the remaining lookups run.
      LinearLayout chatView = (LinearLayout) rootView;

      id = R.id.expandCustomerQuestionView;
      ExpandableListView questionView = rootView.findViewById(R.id.expandCustomerQuestionView);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar ID is assigned to the custom AppToolbar type, so the layout's element with
      // this ID must be that class or the assignment throws ClassCastException.
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, addCustomer, chatView,
          questionView, toolbar);
    }
    // Reached only through a break. The resource name of the failed ID goes into the message so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
