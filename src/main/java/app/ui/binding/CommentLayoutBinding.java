/*
 * Binds the comment list layout, a CoordinatorLayout root holding a close control, a refresh
 * container, a text view and two separate recycler lists, one for hot comments and one for
 * replies. inflate loads the layout resource and forwards the root to bind. bind looks up all
 * eight children by id in a fixed order and stops at the first one not found, throwing an
 * exception that carries that id's resource name. Since bind is the only path to the private
 * constructor, an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as CoordinatorLayout through the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final AppCompatImageView closeDialog;

  /**
   * Unlike the comment dialog binding, content here is a separate LinearLayout found by id, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SmartRefreshLayout dialogCommentRefresh;

  @NonNull
  public final TextView isHaveComment;

  /**
   * Each of these two lists is looked up independently, so a layout that has only one of them
   * fails bind.
   */
  @NonNull
  public final RecyclerView rvHotComments;

  /**
   * Bound to R.id.rvReplyComments and checked after rvHotComments, so with both missing the error
   * names the hot list.
   */
  @NonNull
  public final RecyclerView rvReplyComments;

  @NonNull
  public final AppCompatTextView tvHot;

  private CommentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull AppCompatImageView closeDialog,
      @NonNull LinearLayout content, @NonNull SmartRefreshLayout dialogCommentRefresh,
      @NonNull TextView isHaveComment, @NonNull RecyclerView rvHotComments,
      @NonNull RecyclerView rvReplyComments, @NonNull AppCompatTextView tvHot) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.closeDialog = closeDialog;
    this.content = content;
    this.dialogCommentRefresh = dialogCommentRefresh;
    this.isHaveComment = isHaveComment;
    this.rvHotComments = rvHotComments;
    this.rvReplyComments = rvReplyComments;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false regardless of the argument, and the root is
    // attached by addView instead. Passing the parent still lets its layout parameters apply to
    // the root. A null parent together with attachToParent true leads to a call on null.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Every lookup first stores its id. After a break, that stored id identifies the missing
      // child; for example, if only tvHot is absent, all seven earlier checks pass and id is
      // R.id.tvHot.
      id = R.id.bottomContent;
      ConstraintLayout bottomContent = rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      AppCompatImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.content;
      // findViewById searches the root and its descendants, so any child carrying this id
      // satisfies the check.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogCommentRefresh;
      SmartRefreshLayout dialogCommentRefresh = rootView.findViewById(id);
      if (dialogCommentRefresh == null) {
        break missingId;
      }

      id = R.id.isHaveComment;
      // Required like the rest; a layout without isHaveComment cannot be bound even if every list
      // is present.
      TextView isHaveComment = rootView.findViewById(id);
      if (isHaveComment == null) {
        break missingId;
      }

      id = R.id.rvHotComments;
      RecyclerView rvHotComments = rootView.findViewById(id);
      if (rvHotComments == null) {
        break missingId;
      }

      id = R.id.rvReplyComments;
      RecyclerView rvReplyComments = rootView.findViewById(id);
      if (rvReplyComments == null) {
        break missingId;
      }

      id = R.id.tvHot;
      AppCompatTextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root of any other type then
      // throws ClassCastException rather than the missing-view exception.
      return new CommentLayoutBinding((CoordinatorLayout) rootView, bottomContent, closeDialog,
          content, dialogCommentRefresh, isHaveComment, rvHotComments, rvReplyComments, tvHot);
    }
    // Builds the message from the full resource name of the id where the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
