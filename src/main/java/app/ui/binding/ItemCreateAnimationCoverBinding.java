/*
 * Data-binding base for a cover item: it exposes four views plus a bindable WorksData variable.
 * The static factories delegate to ViewDataBinding, which inflates or binds the cover layout and
 * returns a concrete subclass that implements setWorksData. Callers pass data in through
 * setWorksData and read it back with getWorksData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemCreateAnimationCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  public WorksData worksData;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observable
   * fields the layout references from it.
   */
  public ItemCreateAnimationCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton moreButton, MaterialCardView coverCard, ImageView coverImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.coverCard = coverCard;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  public abstract void setWorksData(@Nullable WorksData worksData);

  @Nullable
  public WorksData getWorksData() {
    return worksData;
  }

  @NonNull
  public static ItemCreateAnimationCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default binding component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateAnimationCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment; the cast relies on ViewDataBinding choosing the
    // binding class from the layout id.
    return (ItemCreateAnimationCoverBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_create_animation_cover, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCreateAnimationCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateAnimationCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // root and attachToParent go to the inflater, so a root given with false supplies layout
    // params without attaching.
    return (ItemCreateAnimationCoverBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_create_animation_cover, root, attachToParent, bindingComponent);
  }

  public static ItemCreateAnimationCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateAnimationCoverBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; unlike the inflate factories, this method and the
    // one-argument bind carry no @NonNull mark.
    return (ItemCreateAnimationCoverBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_create_animation_cover);
  }
}
