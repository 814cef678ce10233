/*
 * Collects the views of the music details screen into one object. That is thirteen children found
 * by id, plus the LinearLayout root, which is exposed both through getRoot and as the rootLayout
 * field. Both inflate overloads load the layout and pass the new root to bind. bind checks each id
 * in a fixed order and returns the binding once all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id, and later ids are never
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;

public final class MusicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox ckCollection;

  @NonNull
  public final BottomCommentView commentView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserView userView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is its only caller. The parameter appbar fills the field appBar and vpCover
   * fills viewPager, so arguments must stay in the order bind passes them.
   */
  private MusicDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CheckBox ckCollection, @NonNull BottomCommentView commentView,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvComment, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCommentEmpty, @NonNull ExpandTextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull UserView userView,
      @NonNull ViewPager2 vpCover) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.ckCollection = ckCollection;
    this.commentView = commentView;
    this.nestedScroll = nestedScroll;
    this.rootLayout = rootLayout;
    this.rvComment = rvComment;
    this.toolbar = toolbar;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.userView = userView;
    this.viewPager = vpCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root rather than the parent.
    // Passing the parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.activity_music_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDetailsBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // The field appBar is found under the id appbar, and viewPager further down under vpCover.
      // If either id is renamed in the layout, it must change here too, or bind throws.
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ckCollection;
      CheckBox ckCollection = (CheckBox) rootView.findViewById(id);
      if (ckCollection == null) {
        break missingId;
      }

      id = R.id.commentView;
      BottomCommentView commentView = (BottomCommentView) rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself, so this step cannot fail and id
      // keeps its previous value. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvComment;
      RecyclerView rvComment = (RecyclerView) rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommentEmpty;
      TextView tvCommentEmpty = (TextView) rootView.findViewById(id);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Each cast expects the exact view class in the layout. For example, if the view with id
      // tvContent is not an ExpandTextView, this throws ClassCastException rather than the
      // missing-view error below.
      ExpandTextView tvContent = (ExpandTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = (UserView) rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.vpCover;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MusicDetailsBinding((LinearLayout) rootView, appBar, ckCollection, commentView,
          nestedScroll, rootLayout, rvComment, toolbar, tvCommentEmpty, tvContent, tvDate, tvMore,
          tvTitle, userView, viewPager);
    }
    // Example: if tvDate is absent but every earlier view exists, id holds R.id.tvDate here. The
    // message then ends with that id's resource name, and tvMore through vpCover are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
