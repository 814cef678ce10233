/*
 * Binds the episode navigation layout, whose SmartRefreshLayout root wraps an order button and a
 * RecyclerView. bind looks up the button and then the list by id, and throws a
 * NullPointerException with the missing id's name if either is absent. The root is reused as the
 * smartRefresh field, so rootView and smartRefresh are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WorksEpisodeNavBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatImageButton btnOrder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned from the root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private WorksEpisodeNavBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageButton btnOrder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksEpisodeNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksEpisodeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the branch below is the only place the root gets added to the parent.
    View root = inflater.inflate(R.layout.fragment_works_episode_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksEpisodeNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked before the list; if both are missing, only btnOrder is named.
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

      // The cast comes only after both lookups succeed, so a missing child is reported before a
      // wrong root type could throw ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new WorksEpisodeNavBinding((SmartRefreshLayout) rootView, btnOrder, recyclerView,
          smartRefresh);
    }
    // id still holds the failing view's id here, because the block exits right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
