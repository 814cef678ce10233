/*
 * Abstract data binding for the item_literature_episode layout, with one title view and three
 * bindable values: an EpisodeItem, a main text and a sub text. The static inflate and bind methods
 * pass the layout id to ViewDataBinding and cast the result to this type. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Concrete subclasses
 * supply the three setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.tabs.EpisodeItem;

import com.misalia.wanxiangapp.R;

public abstract class ItemLiteratureEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public EpisodeItem mDetails;

  @Bindable
  public String mMainText;

  @Bindable
  public String mSubText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and tvTitle becomes the title field.
   */
  public ItemLiteratureEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = tvTitle;
  }

  public abstract void setDetails(@Nullable EpisodeItem details);

  /**
   * The getters read the fields directly, with no rebind or listener involved.
   */
  @Nullable
  public EpisodeItem getDetails() {
    return mDetails;
  }

  public abstract void setMainText(@Nullable String mainText);

  @Nullable
  public String getMainText() {
    return mMainText;
  }

  public abstract void setSubText(@Nullable String subText);

  @Nullable
  public String getSubText() {
    return mSubText;
  }

  @NonNull
  public static ItemLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root stays unattached until it is added to a
    // container.
    return (ItemLiteratureEpisodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_literature_episode, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemLiteratureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLiteratureEpisodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_literature_episode, root, attachToRoot, component);
  }

  public static ItemLiteratureEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiteratureEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells ViewDataBinding which binding to build
    // for it.
    return (ItemLiteratureEpisodeBinding)ViewDataBinding.bind(component, view, R.layout.item_literature_episode);
  }
}
