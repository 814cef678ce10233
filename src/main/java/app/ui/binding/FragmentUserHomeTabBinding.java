/*
 * Binds the fragment_user_home_tab layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind finds the list by ID and throws a NullPointerException naming that ID when it
 * is absent. Otherwise it returns the root and the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserHomeTabBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView worksList;

  /**
   * Same object as rootLayout: bind uses the root itself for this field.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private FragmentUserHomeTabBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView worksList, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootLayout = rootView;
    this.worksList = worksList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUserHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_user_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rvUserWorks;
      RecyclerView worksList = (RecyclerView) rootView.findViewById(id);
      if (worksList == null) {
        break missingId;
      }

      // The cast happens only after the list is found; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout swipeRefresh = (SmartRefreshLayout) rootView;

      return new FragmentUserHomeTabBinding((SmartRefreshLayout) rootView, worksList, swipeRefresh);
    }
    // Reached only when rvUserWorks was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
