/*
 * Gives typed access to the views of the match-introduction layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands it to bind. bind finds the app bar, comment bar, list and
 * toolbar by id and reuses the root itself as rootLayout. A failed lookup ends in a
 * NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;

public final class ActivityMatchIntroductionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMatchIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BottomCommentView bottomCommentView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomCommentView = bottomCommentView;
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
  public static ActivityMatchIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the error path reports whichever required view was
    // missing first.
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

      // rootLayout is the root itself rather than a child lookup. For that reason id is not
      // changed and there is no null check. The cast throws ClassCastException if the root is not
      // a FrameLayout.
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

      // rootView and rootLayout refer to the same FrameLayout object.
      return new ActivityMatchIntroductionBinding((FrameLayout) rootView, appbar,
          bottomCommentView, rootLayout, rvContent, toolbar);
    }
    // Reached only through a break, with id holding the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
