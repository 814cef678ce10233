/*
 * Holds the views of the comment dialog layout, whose root is a CoordinatorLayout, including a
 * nested input section exposed as its own binding object. inflate loads the layout and defers to
 * bind, which resolves the children by id in a fixed order and builds the instance only when all
 * are found. The input section is bound through CommentInputBinding.bind, so a gap inside it fails
 * there with that binding's own error. The content field is never looked up; it is the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final CommentInputBinding commentLayout;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the cast root to it.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * Pull-to-refresh container found by id, which bind requires to be present like the other
   * children.
   */
  @NonNull
  public final SmartRefreshLayout dialogCommentRefresh;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final AppCompatTextView title;

  private CommentDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull AppCompatImageButton btnClose,
      @NonNull CommentInputBinding commentLayout, @NonNull CoordinatorLayout content,
      @NonNull SmartRefreshLayout dialogCommentRefresh, @NonNull RecyclerView rvComment,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.btnClose = btnClose;
    this.commentLayout = commentLayout;
    this.content = content;
    this.dialogCommentRefresh = dialogCommentRefresh;
    this.rvComment = rvComment;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added manually below. The parent, if any, still
    // supplies layout parameters, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The id is recorded before each lookup, so the throw below reports the first child found
      // missing, such as R.id.btnClose when bottomContent exists but btnClose does not.
      id = R.id.bottomContent;
      ConstraintLayout bottomContent = rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      // Fetched as a plain View because its own children are resolved by CommentInputBinding
      // rather than here.
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An incomplete input section therefore fails here, ahead
      // of any check for dialogCommentRefresh, rvComment or title.
      CommentInputBinding binding_commentLayout = CommentInputBinding.bind(commentLayout);

      // Needs no null check because the root itself is used. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before the later lookups run.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.dialogCommentRefresh;
      SmartRefreshLayout dialogCommentRefresh = rootView.findViewById(id);
      if (dialogCommentRefresh == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so it and content hold the same
      // reference.
      return new CommentDialogBinding((CoordinatorLayout) rootView, bottomContent, btnClose,
          binding_commentLayout, content, dialogCommentRefresh, rvComment, title);
    }
    // Reached only through a break, so the id holds the lookup that returned null. The resource
    // name is then turned into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
