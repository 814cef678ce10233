/*
 * Gives typed access to the subject fragment layout, whose root view is itself a
 * SmartRefreshLayout wrapping a RecyclerView. inflate builds the tree, attaches it by hand if
 * asked, and calls bind. bind looks up only the RecyclerView by ID; the refresh layout is the root
 * itself.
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

public final class FragmentSubjectBinding implements ViewBinding {

  /**
   * Holds the same object as smartRefresh, because bind passes the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentSubjectBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching requires a non-null parent in the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID lookup, so a missing RecyclerView is the only case that reaches the
      // NullPointerException below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // If the root is not a SmartRefreshLayout, the casts here throw a ClassCastException instead
      // of the missing-view error.
      return new FragmentSubjectBinding((SmartRefreshLayout) rootView, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
