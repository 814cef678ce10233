/*
 * Wraps the comment reply screen's inflated layout in one object that holds direct references to
 * its views, each looked up once by id. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. Both paths end in bind, which checks every
 * required view in a fixed order and fails on the first one absent. The comment input area is
 * exposed as its own nested binding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by handing the found view to CommentInputBinding.bind, so its child views are reached
   * through this nested object.
   */
  @NonNull
  public final CommentInputBinding commentView;

  /**
   * Same object as the root view, because bind casts the root itself rather than looking it up by
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SmartRefreshLayout replyRefresh;

  @NonNull
  public final RecyclerView replyCommentsList;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityCommentReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommentInputBinding commentView, @NonNull CoordinatorLayout coordinator,
      @NonNull SmartRefreshLayout replyRefresh, @NonNull RecyclerView replyCommentsList,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.coordinator = coordinator;
    this.replyRefresh = replyRefresh;
    this.replyCommentsList = replyCommentsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. Attaching is false
    // here and done separately below, so this call returns the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.commentView;
      View commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }
      CommentInputBinding binding_commentView = CommentInputBinding.bind(commentView);

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.replyRefresh;
      SmartRefreshLayout replyRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (replyRefresh == null) {
        break missingId;
      }

      id = R.id.rvReplyComments;
      RecyclerView replyCommentsList = (RecyclerView) rootView.findViewById(id);
      if (replyCommentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommentReplyBinding((CoordinatorLayout) rootView, binding_commentView,
          coordinator, replyRefresh, replyCommentsList, toolbar);
    }
    // Each check overwrites id just before its lookup, so id still holds the first required view
    // that was not found. getResourceName turns that integer into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
