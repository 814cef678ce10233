/*
 * Binds the fragment_select_task_member layout: a RecyclerView and an AppToolbar under a
 * LinearLayoutCompat root. bind looks up rv before toolbar and returns a binding only when both
 * are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class SelectTaskMemberBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private, so instances come only from bind, with both views found.
   */
  private SelectTaskMemberBinding2(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rv,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTaskMemberBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTaskMemberBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root by hand and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_task_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTaskMemberBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; another type throws a ClassCastException.
      return new SelectTaskMemberBinding2((LinearLayoutCompat) rootView, rv, toolbar);
    }
    // If rv is absent, id is R.id.rv even when toolbar is also missing, since the lookups stop
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
