/*
 * Resolves and holds the views of a works info footer layout whose root is a ConstraintLayout,
 * using Android view binding. inflate builds the layout and gives its root to bind. bind finds
 * nine views by id and takes the root itself as content, then either builds the instance or throws
 * a NullPointerException naming the first id it could not find. rootView and content refer to the
 * same object, so changes made through either field affect the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;

public final class WorksInfoFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckCollection;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView lookMoreComment;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * ExpandTextView and UserView are app custom views. If the view at their id is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final MaterialButton tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserView userView;

  private WorksInfoFooterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckCollection,
      @NonNull ConstraintLayout content, @NonNull TextView lookMoreComment,
      @NonNull RecyclerView rvComment, @NonNull ExpandTextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPlayTime, @NonNull MaterialButton tvReport, @NonNull TextView tvTitle,
      @NonNull UserView userView) {
    this.rootView = rootView;
    this.ckCollection = ckCollection;
    this.content = content;
    this.lookMoreComment = lookMoreComment;
    this.rvComment = rvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPlayTime = tvPlayTime;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the footer's own root. When attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.works_info_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksInfoFooterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before every lookup, so a break exits with the id of the first missing view.
    missingId: {
      id = R.id.ckCollection;
      CheckBox ckCollection = rootView.findViewById(id);
      if (ckCollection == null) {
        break missingId;
      }

      // content is the root itself rather than a looked-up child, so it cannot be missing. The
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.lookMoreComment;
      TextView lookMoreComment = rootView.findViewById(id);
      if (lookMoreComment == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MaterialButton tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      return new WorksInfoFooterBinding((ConstraintLayout) rootView, ckCollection, content,
          lookMoreComment, rvComment, tvContent, tvDate, tvPlayTime, tvReport, tvTitle, userView);
    }
    // Example: if tvDate is absent, every earlier lookup succeeded and id equals R.id.tvDate, so
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
