/*
 * Binds the fragment_works_details layout, a NestedScrollView holding a comment list and several
 * text views, to typed fields. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves four children by ID, treats the root itself as the nestedScroll field, and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class WorksDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView lookMoreComment;

  /**
   * Refers to the same object as rootView and exposes it as a public field alongside getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWorksDesc;

  private WorksDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView lookMoreComment, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvComment, @NonNull TextView tvDate, @NonNull TextView tvWorksDesc) {
    this.rootView = rootView;
    this.lookMoreComment = lookMoreComment;
    this.nestedScroll = nestedScroll;
    this.rvComment = rvComment;
    this.tvDate = tvDate;
    this.tvWorksDesc = tvWorksDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_works_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lookMoreComment;
      TextView lookMoreComment = rootView.findViewById(id);
      if (lookMoreComment == null) {
        break missingId;
      }

      // No lookup is done for nestedScroll: the root view is used directly. This step therefore
      // cannot reach the missing-ID path, and id keeps its previous value until the next
      // assignment.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWorksDesc;
      TextView tvWorksDesc = rootView.findViewById(id);
      if (tvWorksDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as nestedScroll.
      return new WorksDetailsBinding((NestedScrollView) rootView, lookMoreComment, nestedScroll,
          rvComment, tvDate, tvWorksDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
