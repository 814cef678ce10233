/*
 * Holds the view binding for the activity_music_detail layout: a LinearLayout root with an
 * AppBarLayout, a BottomCommentView and a MaterialToolbar. The inflate overloads inflate detached,
 * optionally attach to the parent, and hand the root to bind. bind checks appbar, then
 * commentView, then toolbar, and also exposes the root as rootLayout, so rootLayout and getRoot()
 * return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;

public final class MusicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomCommentView commentView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private MusicDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomCommentView commentView, @NonNull LinearLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commentView = commentView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns this layout's root; adding it to parent is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      // The id is reassigned before each lookup, so a missing view always leaves its own id behind
      // for the message below.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.commentView;
      // A layout view with this id must be a BottomCommentView; another type throws
      // ClassCastException at this assignment.
      BottomCommentView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      // rootLayout is taken between two lookups but, being a cast of the root, it leaves id
      // unchanged; a missing toolbar is still reported as toolbar. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rootLayout, so both fields refer to the same
      // LinearLayout.
      return new MusicDetailBinding((LinearLayout) rootView, appbar, commentView, rootLayout,
          toolbar);
    }
    // Reached only after a failed lookup; id then holds appbar, commentView or toolbar, whichever
    // was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
