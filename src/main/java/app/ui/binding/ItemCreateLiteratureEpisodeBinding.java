/*
 * Holds the views of a literature episode list item, a more button and two text views, plus the
 * EpisodeContent bound to it. Every static inflate and bind overload reaches ViewDataBinding with
 * the item_create_literature_episode layout. The shorter overloads fill in DataBindingUtil's
 * default component. setEpisode is left abstract for a subclass, while getEpisode only returns the
 * stored field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent;

public abstract class ItemCreateLiteratureEpisodeBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor does not set this, so it is null until something assigns it.
   */
  @Bindable
  public EpisodeContent mEpisode;

  /**
   * The three views are stored as given; nothing here checks them for null.
   */
  public ItemCreateLiteratureEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnMore, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setEpisode(@Nullable EpisodeContent episode);

  @Nullable
  public EpisodeContent getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ItemCreateLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so the caller decides whether the view is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_create_literature_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the root-less form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the item view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_create_literature_episode, null, false, component);
  }

  public static ItemCreateLiteratureEpisodeBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateLiteratureEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to match.
    return ViewDataBinding.bind(component, view, R.layout.item_create_literature_episode);
  }
}
