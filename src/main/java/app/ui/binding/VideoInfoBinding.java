/*
 * Declares the abstract data-binding base for the video-info layout. It holds final references to
 * the layout's views and a VideoDetailsViewModel variable whose setter, setViewModel, a concrete
 * subclass must supply. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_video_info layout.
 * When the caller passes no component, DataBindingUtil's default component is used. Because the
 * class is abstract, any instance these return is a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final CheckBox collectionCheckBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fullPlayLayout;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final TextView lookMoreComment;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout normalPlayLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvAlbumWorks;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbumWorks;

  @NonNull
  public final TextView tvAlbums;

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

  @Bindable
  public VideoDetailsViewModel viewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observer slots. The ckCollection and
   * content parameters are stored as collectionCheckBox and contentLayout.
   */
  public VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCommentView bottomCommentView, CheckBox ckCollection,
      ConstraintLayout constraintLayout, ConstraintLayout content,
      FrameLayout fullPlayLayout, ImageView imgMore, LinearLayout llAlbum, TextView lookMoreComment,
      NestedScrollView nestedScroll, FrameLayout normalPlayLayout, PlayerView playerView,
      CoordinatorLayout rootLayout, RecyclerView rvAlbumWorks, RecyclerView rvAlbums,
      RecyclerView rvComment, SmartRefreshLayout swipeRefresh, Toolbar toolbar,
      TextView tvAlbumWorks, TextView tvAlbums, ExpandTextView tvContent, TextView tvDate,
      TextView tvPlayTime, MaterialButton tvReport, TextView tvTitle, UserView userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommentView = bottomCommentView;
    this.collectionCheckBox = ckCollection;
    this.constraintLayout = constraintLayout;
    this.contentLayout = content;
    this.fullPlayLayout = fullPlayLayout;
    this.imgMore = imgMore;
    this.llAlbum = llAlbum;
    this.lookMoreComment = lookMoreComment;
    this.nestedScroll = nestedScroll;
    this.normalPlayLayout = normalPlayLayout;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.rvAlbumWorks = rvAlbumWorks;
    this.rvAlbums = rvAlbums;
    this.rvComment = rvComment;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAlbumWorks = tvAlbumWorks;
    this.tvAlbums = tvAlbums;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPlayTime = tvPlayTime;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.userView = userView;
  }

  /**
   * Left to the concrete binding for this layout, which decides how the model is stored and
   * rebound.
   */
  public abstract void setViewModel(@Nullable VideoDetailsViewModel viewModel);

  @Nullable
  public VideoDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component delegate to the ones that take one, supplying
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the same default-component substitution as the single-argument form, and keeps the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_info into root, honouring attachToRoot, and returns
    // the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_video_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_video_info, null, false, component);
  }

  public static VideoInfoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_video_info.
    return (VideoInfoBinding)ViewDataBinding.bind(component, view, com.misalia.wanxiangapp.R.layout.activity_video_info);
  }
}
