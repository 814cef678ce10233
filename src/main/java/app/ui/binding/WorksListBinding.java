/*
 * Binds the activity_base_create_works_list layout, whose ConstraintLayout root contains a refresh
 * layout, a RecyclerView and an AppToolbar. The inflate overloads build the tree and delegate to
 * bind. bind uses the root itself as the content field, finds the other three views by ID in
 * order, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppToolbar toolbar;

  private WorksListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_create_works_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so this step cannot fail. id is still unassigned at
      // this point, but every path to the error code first passes a later assignment, which
      // satisfies Java's definite-assignment rule.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Returns with the root in two roles, as rootView and as content.
      return new WorksListBinding((ConstraintLayout) rootView, content, recycleView, smartRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
