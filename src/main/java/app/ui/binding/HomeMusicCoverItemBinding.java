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

import c.b.i0;
import c.b.j0;
import c.m.c_2;
import c.m.l_2;

/**
 * Data-binding base for home_music_cover_item. The concrete subclass implements the setters, and
 * the views come in through the constructor rather than being looked up here.
 */
public abstract class HomeMusicCoverItemBinding extends ViewDataBinding {
  @i0
  public final FrameLayout flCover;

  @i0
  public final ImageView imgCate;

  @i0
  public final ShapeableImageView imgUserIcon;

  @i0
  public final CircleImageView musicCover;

  @i0
  public final AppCompatImageView musicPlay;

  @i0
  public final AppCompatTextView tvHot;

  @i0
  public final AppCompatTextView tvLookCount;

  @i0
  public final AppCompatTextView tvTitle;

  @i0
  public final AppCompatTextView tvUserName;

  /**
   * Boxed, so it is null until set and may be set to null. Unboxing getHot() without a check
   * throws NullPointerException.
   */
  @c_2
  public Boolean mHot;

  @c_2
  public WorksCover mWorksCover;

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
   * Abstract: storing the value and refreshing the bound views are left to the subclass.
   */
  public abstract void setHot(@j0 Boolean hot);

  @j0
  public Boolean getHot() {
    return mHot;
  }

  public abstract void setWorksCover(@j0 WorksCover worksCover);

  @j0
  public WorksCover getWorksCover() {
    return mWorksCover;
  }

  @i0
  public static HomeMusicCoverItemBinding inflate(@i0 LayoutInflater inflater) {
    // Overloads without a component argument pass l_2.i() on to the component-taking versions.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static HomeMusicCoverItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @Deprecated
  @i0
  public static HomeMusicCoverItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    // The cast assumes inflateInternal returns the binding made for this layout.
    return (HomeMusicCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_music_cover_item, root, attachToRoot, component);
  }

  @Deprecated
  @i0
  public static HomeMusicCoverItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (HomeMusicCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_music_cover_item, null, false, component);
  }

  public static HomeMusicCoverItemBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static HomeMusicCoverItemBinding bind(@i0 View view,
      @j0 Object component) {
    // The cast assumes the view was inflated from home_music_cover_item.
    return (HomeMusicCoverItemBinding) ViewDataBinding.bind(component, view, R.layout.home_music_cover_item);
  }
}
