/*
 * Wraps the fragment_works_episode layout, whose root is a SmartRefreshLayout holding a button and
 * a RecyclerView. bind looks up btnOrder, then recyclerView. It throws a NullPointerException with
 * the first missing ID's name, and otherwise reuses the root as refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorksEpisodeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  /**
   * Filled from the view with ID btnOrder, typed as an AppCompatImageButton.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView episodeRecycler;

  /**
   * The same object as root; bind takes it from the cast root instead of a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private WorksEpisodeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageButton btnOrder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.root = rootView;
    this.backButton = btnOrder;
    this.episodeRecycler = recyclerView;
    this.refreshLayout = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorksEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only through the explicit addView. With attachToParent true and a null
   * parent, that call throws a NullPointerException.
   */
  @NonNull
  public static WorksEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_works_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnOrder;
      AppCompatImageButton btnOrder = rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a SmartRefreshLayout. This happens only
      // after both lookups succeed.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new WorksEpisodeBinding((SmartRefreshLayout) rootView, btnOrder, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
