/*
 * Inflates activity_more_image_info, or binds a view that is already inflated, and exposes its
 * FrameLayout root together with an AppBarLayout, a Toolbar, a RecyclerView, a BottomCommentView
 * and the lookMoreComment TextView. Both inflate overloads hand the root to bind, which resolves
 * five children by id and throws naming the first one absent. rootLayout is not a child: it is the
 * root cast to FrameLayout, so rootLayout and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;

public final class MoreImageInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final TextView lookMoreComment;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  private MoreImageInfoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomCommentView bottomCommentView, @NonNull TextView lookMoreComment,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomCommentView = bottomCommentView;
    this.lookMoreComment = lookMoreComment;
    this.rootLayout = rootLayout;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the FrameLayout from the layout. parent is used
    // only for layout params unless attachToParent adds root to it below.
    View root = inflater.inflate(R.layout.activity_more_image_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreImageInfoBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.lookMoreComment;
      TextView lookMoreComment = rootView.findViewById(id);
      if (lookMoreComment == null) {
        break missingId;
      }

      // This value is taken from the root instead of findViewById, so it cannot take the
      // missing-id path. A root that is not a FrameLayout throws ClassCastException here, after
      // appbar, bottomCommentView and lookMoreComment were already found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MoreImageInfoBinding((FrameLayout) rootView, appbar, bottomCommentView,
          lookMoreComment, rootLayout, rvContent, toolbar);
    }
    // id holds the child that broke out, e.g. rvContent when the first three were found but it was
    // not. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
