/*
 * Binds the group notification message screen: a list and a toolbar under a LinearLayout root. The
 * inflate methods create that root and pass it to bind. bind looks up the list first and the
 * toolbar second, and throws naming whichever one is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityGroupNotificationMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityGroupNotificationMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout parameters it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Passing false makes the call
    // return the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_group_notification_msg, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNotificationMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a root of another type fails with a
      // ClassCastException after both lookups succeed.
      return new ActivityGroupNotificationMsgBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
