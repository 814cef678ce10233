/*
 * Data-binding holder for the home music cover item: it exposes the item's views plus two bindable
 * variables, hot and worksCover. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the returned
 * binding is cast to this abstract type. The setters are abstract, so how a value reaches the
 * views is decided outside this class. The getters only read the matching m-field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class HomeMusicCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView imgCate;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final CircleImageView musicCover;

  @NonNull
  public final AppCompatImageView musicPlay;

  @NonNull
  public final AppCompatTextView tvHot;

  @NonNull
  public final AppCompatTextView tvLookCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Backing value read by getHot, null until something assigns it. Because it is a Boolean rather
   * than a boolean, null is a state distinct from false.
   */
  @Bindable
  public Boolean mHot;

  /**
   * Backing value read by getWorksCover, null until something assigns it.
   */
  @Bindable
  public WorksCover mWorksCover;

  /**
   * The view fields arrive already resolved, so this constructor only stores them after handing
   * the component, root and field count to ViewDataBinding.
   */
  public HomeMusicCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCover, ImageView imgCate, ShapeableImageView imgUserIcon,
      CircleImageView musicCover, AppCompatImageView musicPlay, AppCompatTextView tvHot,
      AppCompatTextView tvLookCount, AppCompatTextView tvTitle, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCover = flCover;
    this.imgCate = imgCate;
    this.imgUserIcon = imgUserIcon;
    this.musicCover = musicCover;
    this.musicPlay = musicPlay;
    this.tvHot = tvHot;
    this.tvLookCount = tvLookCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract: the getter below reads mHot, which nothing in this class writes.
   */
  public abstract void setHot(@Nullable Boolean hot);

  @Nullable
  public Boolean getHot() {
    return mHot;
  }

  public abstract void setWorksCover(@Nullable WorksCover worksCover);

  @Nullable
  public WorksCover getWorksCover() {
    return mWorksCover;
  }

  @NonNull
  public static HomeMusicCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the component-taking versions.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMusicCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMusicCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_music_cover_item and builds its binding through the given
    // component, which may be null. The cast relies on that layout mapping to this binding type.
    return (HomeMusicCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_music_cover_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeMusicCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (HomeMusicCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_music_cover_item, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static HomeMusicCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMusicCoverItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from home_music_cover_item, because that layout id is what selects the
    // binding.
    return (HomeMusicCoverItemBinding) ViewDataBinding.bind(component, view, R.layout.home_music_cover_item);
  }
}
