/*
 * Holds direct references to the fifteen child views of the forum detail layout, each found once
 * by id, plus its CoordinatorLayout root. Callers get an instance from an inflate overload or by
 * calling bind on an existing view; both paths end in bind. Construction either succeeds with
 * every field non-null or fails with a NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ForumView;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ForumInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given, so a root of any other type fails with
   * ClassCastException when the binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final ImageButton btnRedEnvelope;

  @NonNull
  public final ForumView forumView;

  @NonNull
  public final FrameLayout fullPlayLayout;

  @NonNull
  public final ImageButton imgMore;

  @NonNull
  public final TextView lookMoreComment;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvGoodUser;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final UserView userView;

  /**
   * Stores each argument as given; bind has already rejected any null view before calling this.
   */
  private ForumInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomCommentView bottomCommentView, @NonNull ImageButton btnRedEnvelope,
      @NonNull ForumView forumView, @NonNull FrameLayout fullPlayLayout,
      @NonNull ImageButton imgMore, @NonNull TextView lookMoreComment,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvDivider, @NonNull TextView tvGoodUser,
      @NonNull TextView tvLookCount, @NonNull UserView userView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomCommentView = bottomCommentView;
    this.btnRedEnvelope = btnRedEnvelope;
    this.forumView = forumView;
    this.fullPlayLayout = fullPlayLayout;
    this.imgMore = imgMore;
    this.lookMoreComment = lookMoreComment;
    this.nestedScroll = nestedScroll;
    this.rvComment = rvComment;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDivider = tvDivider;
    this.tvGoodUser = tvGoodUser;
    this.tvLookCount = tvLookCount;
    this.userView = userView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added below if asked. The parent can still
    // supply layout params, and bind receives the new root rather than the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.activity_forum_info, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup jumps past the return to the error path, with id still
    // holding the id of the missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomCommentView;
      BottomCommentView bottomCommentView = rootView.findViewById(id);
      if (bottomCommentView == null) {
        break missingId;
      }

      id = R.id.btnRedEnvelope;
      ImageButton btnRedEnvelope = rootView.findViewById(id);
      if (btnRedEnvelope == null) {
        break missingId;
      }

      id = R.id.forumView;
      ForumView forumView = rootView.findViewById(id);
      if (forumView == null) {
        break missingId;
      }

      id = R.id.fullPlayLayout;
      FrameLayout fullPlayLayout = rootView.findViewById(id);
      if (fullPlayLayout == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageButton imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lookMoreComment;
      TextView lookMoreComment = rootView.findViewById(id);
      if (lookMoreComment == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvGoodUser;
      TextView tvGoodUser = rootView.findViewById(id);
      if (tvGoodUser == null) {
        break missingId;
      }

      id = R.id.tvLookCount;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ForumInfoBinding((CoordinatorLayout) rootView, appbar, bottomCommentView,
          btnRedEnvelope, forumView, fullPlayLayout, imgMore, lookMoreComment, nestedScroll,
          rvComment, swipeRefresh, toolbar, tvDivider, tvGoodUser, tvLookCount, userView);
    }
    // getResourceName gives the full name in package:id/name form, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
