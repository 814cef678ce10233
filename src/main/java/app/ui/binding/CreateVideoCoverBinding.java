/*
 * Declares the view fields and the bindable WorksData slot of the item_create_video_cover layout,
 * and leaves setWorksData abstract for a subclass. The static inflate and bind overloads each get
 * a binding for that layout through ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones that take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

public abstract class CreateVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  public WorksData mWorksData;

  /**
   * Only receives views that were already found; it performs no lookups itself, and the local
   * field count goes to ViewDataBinding unchanged.
   */
  public CreateVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonMore, MaterialCardView coverCard, AppCompatImageView checkImage,
      ImageView coverImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.coverCard = coverCard;
    this.checkImage = checkImage;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  public abstract void setWorksData(@Nullable WorksData worksData);

  @Nullable
  public WorksData getWorksData() {
    // Returns the field as is, so it is null until a value is assigned.
    return mWorksData;
  }

  @NonNull
  public static CreateVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes beside it, attaching is left to inflateInternal, which takes
    // the attach flag directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding registered for this layout being a subclass of this type.
    return (CreateVideoCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static CreateVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the result comes back detached.
    return (CreateVideoCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_video_cover, null, false, component);
  }

  public static CreateVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (CreateVideoCoverBinding)ViewDataBinding.bind(component, view, R.layout.item_create_video_cover);
  }
}
