/*
 * Declares the view handles and bindable values for the item_cartoon_episode layout. It holds five
 * views from the inflated layout, plus an EpisodeItem, a cover URL and a date text that a concrete
 * subclass writes into those views through the abstract setters. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and casts the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import app.home.tabs.EpisodeItem;

public abstract class CartoonEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ckGood;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public fields read back by the getters; assigning them directly bypasses the abstract setters.
   */
  @Bindable
  public EpisodeItem episode;

  @Bindable
  public String coverUrl;

  @Bindable
  public String dateText;

  /**
   * _localFieldCount tells the base class how many observable slots will be registered; the five
   * views are stored as given.
   */
  public CartoonEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ckGood, ImageView imgCover, TextView tvComment, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckGood = ckGood;
    this.imgCover = imgCover;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setEpisode(@Nullable EpisodeItem episode);

  @Nullable
  public EpisodeItem getEpisode() {
    return episode;
  }

  public abstract void setCoverUrl(@Nullable String coverUrl);

  @Nullable
  public String getCoverUrl() {
    return coverUrl;
  }

  public abstract void setDateText(@Nullable String dateText);

  @Nullable
  public String getDateText() {
    return dateText;
  }

  @NonNull
  public static CartoonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the new root is not attached to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartoonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartoonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast assumes that the layout produces a CartoonEpisodeItemBinding; any other binding
    // type throws ClassCastException.
    return (CartoonEpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cartoon_episode, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CartoonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (CartoonEpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cartoon_episode, null, false, _bindingComponent);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of item_cartoon_episode
   * because bind is given that layout id.
   */
  public static CartoonEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartoonEpisodeItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (CartoonEpisodeItemBinding)bind(_bindingComponent, view, R.layout.item_cartoon_episode);
  }
}
