/*
 * Gives typed access to the emoticon detail screen: cover and name texts, the author info view, a
 * download button with its progress bar, the emoticon and comment lists, the comment input, a
 * refresh container and a toolbar, plus a bindable Emoticon variable. Static factories hand the
 * layout id and a binding component to the data-binding library, which returns the concrete
 * subclass. setEmoticon is left to that subclass, and getEmoticon returns whatever mEmoticon
 * holds, null until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.misalia.wanxiangapp.entitiy.Emoticon;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class EmoticonDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final FrameLayout downLoadClick;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final RecyclerView emoticonRecy;

  @NonNull
  public final UserView emoticonUserInfo;

  @NonNull
  public final RecyclerView emoticonCommentRecy;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final SmartRefreshLayout smartDetailRefresh;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmoticonName;

  @NonNull
  public final TextView tvEmoticonSign;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ConstraintLayout userEmoticonList;

  @NonNull
  public final TextView userRef;

  /**
   * Layout variable holding the shown emoticon; nothing here checks it, so readers must handle
   * null.
   */
  @Bindable
  public Emoticon mEmoticon;

  public EmoticonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, ImageView detailCover, FrameLayout downLoadClick,
      ProgressBar downlodeProgess, RecyclerView emoticonRecy, UserView emoticonUserInfo,
      RecyclerView emotionComentRecy, AppCompatEditText etComment, LinearLayout llComment,
      NestedScrollView nestedScroll, LinearLayout parentLinear, SmartRefreshLayout smartDetailRefresh,
      AppToolbar toolbar, TextView tvDownload, TextView tvEmoticonName, TextView tvEmoticonSign,
      TextView tvReward, ConstraintLayout userEmoticonList, TextView userRef) {
    // Fields are matched by position, not name: the parameters downlodeProgess and
    // emotionComentRecy are stored in downloadProgress and emoticonCommentRecy. Reordering
    // arguments would silently swap views of the same type, such as the two RecyclerViews or the
    // many TextViews.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.detailCover = detailCover;
    this.downLoadClick = downLoadClick;
    this.downloadProgress = downlodeProgess;
    this.emoticonRecy = emoticonRecy;
    this.emoticonUserInfo = emoticonUserInfo;
    this.emoticonCommentRecy = emotionComentRecy;
    this.etComment = etComment;
    this.llComment = llComment;
    this.nestedScroll = nestedScroll;
    this.parentLinear = parentLinear;
    this.smartDetailRefresh = smartDetailRefresh;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
    this.tvEmoticonName = tvEmoticonName;
    this.tvEmoticonSign = tvEmoticonSign;
    this.tvReward = tvReward;
    this.userEmoticonList = userEmoticonList;
    this.userRef = userRef;
  }

  /**
   * Abstract so the concrete binding for this layout supplies the body; null is permitted by the
   * annotation.
   */
  public abstract void setEmoticon(@Nullable Emoticon emoticon);

  @Nullable
  public Emoticon getEmoticon() {
    return mEmoticon;
  }

  public static EmoticonDetailBinding bind(@NonNull View view) {
    // Falls back to the component set app-wide through DataBindingUtil, or null when none was set.
    return bindTo(view,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoticonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters; with true, the
    // inflated tree is added to it.
    return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoticonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment.
    return inflateDetached(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoticonDetailBinding bindTo(@NonNull View view, @Nullable Object bindingComponent
  ) {
    // The library finds or creates the binding for this layout id on the given view; the cast
    // assumes the view came from the emoticon detail layout.
    return (EmoticonDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_emoticon_detial);
  }

  @Deprecated
  @NonNull
  public static EmoticonDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both inflate paths end here or in inflateDetached, passing the same layout id so the library
    // picks this binding type.
    return (EmoticonDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon_detial, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EmoticonDetailBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
    return (EmoticonDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon_detial, null, false, bindingComponent);
  }
}
