/*
 * Binds the project task tag screen: a LinearLayout root holding a RecyclerView, an AppToolbar and
 * a new-tag text view. Both inflate overloads converge on one that inflates the layout detached
 * and optionally adds the root to parent. bind then resolves the three children by id and either
 * builds the binding or throws with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class FragmentProjectTaskTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNewTag;

  private FragmentProjectTaskTagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull AppToolbar toolbar, @NonNull AppCompatTextView tvNewTag) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTaskTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTaskTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_task_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTaskTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go rv, toolbar, tvNewTag; findViewById searches rootView and all its descendants,
    // not only its direct children.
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

      id = R.id.tvNewTag;
      AppCompatTextView tvNewTag = rootView.findViewById(id);
      if (tvNewTag == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new FragmentProjectTaskTagBinding((LinearLayout) rootView, rv, toolbar, tvNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with rv present but toolbar absent, id was last set to R.id.toolbar, so the
    // message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
