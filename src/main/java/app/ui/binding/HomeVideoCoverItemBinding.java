/*
 * Declares the data-binding holder for a home video cover item: image views for category, cover
 * and user icon, two text views, and two bindable variables, a Boolean checked flag and a
 * WorksCover. The class is abstract, and the inflate and bind overloads delegate to
 * ViewDataBinding. ViewDataBinding creates the concrete binding for the home_video_cover_item
 * layout, and that object implements the setters. Callers pass values through setChecked and
 * setCover and read them back through the getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeVideoCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCate;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final AppCompatTextView tvHot;

  @NonNull
  public final TextView tvName;

  /**
   * getChecked reads this field; it is null until something assigns it.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public WorksCover mCover;

  public HomeVideoCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCate, ImageView imgCover, CircleImageView imgUserIcon, AppCompatTextView tvHot,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCate = imgCate;
    this.imgCover = imgCover;
    this.imgUserIcon = imgUserIcon;
    this.tvHot = tvHot;
    this.tvName = tvName;
  }

  /**
   * This setter is abstract; the concrete binding returned at inflate implements it.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setCover(@Nullable WorksCover cover);

  @Nullable
  public WorksCover getCover() {
    return mCover;
  }

  @NonNull
  public static HomeVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal for this layout; the returned object is a concrete
    // subclass.
    return ViewDataBinding.<HomeVideoCoverItemBinding>inflateInternal(inflater, R.layout.home_video_cover_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeVideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeVideoCoverItemBinding>inflateInternal(inflater, R.layout.home_video_cover_item, null, false, component);
  }

  public static HomeVideoCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (HomeVideoCoverItemBinding)bind(component, view, R.layout.home_video_cover_item);
  }
}
