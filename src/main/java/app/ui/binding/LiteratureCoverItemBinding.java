/*
 * Declares view handles and bindable values for the home_literature_cover_item layout. The views
 * are a category text and icon, a cover image, a user icon, a tag and a title, and the values are
 * a featured flag and a WorksCover that a concrete subclass renders into them. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id
 * and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

public abstract class LiteratureCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A boxed Boolean, so null is a third state besides true and false; how it is shown is left to
   * the subclass setter.
   */
  @Bindable
  public Boolean featured;

  /**
   * Public fields read back by the getters; assigning them directly bypasses the abstract setters.
   */
  @Bindable
  public WorksCover cover;

  /**
   * The six views are stored in the order given; _localFieldCount sizes the base class's
   * observable slots.
   */
  public LiteratureCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCategory, ImageView imgCategory, AppCompatImageView imgCover,
      ShapeableImageView imgUserIcon, AppCompatTextView tvTag, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
    this.imgCategory = imgCategory;
    this.imgCover = imgCover;
    this.imgUserIcon = imgUserIcon;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setFeatured(@Nullable Boolean featured);

  @Nullable
  public Boolean getFeatured() {
    return featured;
  }

  public abstract void setCover(@Nullable WorksCover cover);

  @Nullable
  public WorksCover getCover() {
    return cover;
  }

  @NonNull
  public static LiteratureCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiteratureCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiteratureCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (LiteratureCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_literature_cover_item, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LiteratureCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attachment, the same as inflate(inflater).
    return (LiteratureCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_literature_cover_item, null, false, _bindingComponent);
  }

  public static LiteratureCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiteratureCoverItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of home_literature_cover_item; any other binding type fails the
    // cast to this type.
    return (LiteratureCoverItemBinding)bind(_bindingComponent, view, R.layout.home_literature_cover_item);
  }
}
