/*
 * Declares the typed view fields and a bindable WorksData for the item_create_anime_cover layout,
 * leaving setWorksData abstract for a concrete subclass to push that data into the views. Every
 * inflate and bind factory routes through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Each factory casts the library's ViewDataBinding result,
 * so callers receive this type directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

public abstract class CreateAnimeCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvName;

  @Bindable
  public WorksData mWorksData;

  /**
   * The first three arguments pass straight to ViewDataBinding, and the view arguments are stored
   * as they are without null checks.
   */
  public CreateAnimeCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, MaterialCardView cvCover, ImageView imgCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.cvCover = cvCover;
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  public abstract void setWorksData(@Nullable WorksData worksData);

  @Nullable
  public WorksData getWorksData() {
    return mWorksData;
  }

  @NonNull
  public static CreateAnimeCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAnimeCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAnimeCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, and the cast succeeds only if the layout is a
    // data binding layout whose binding class extends this one.
    return (CreateAnimeCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_anime_cover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateAnimeCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CreateAnimeCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_anime_cover, null, false, component);
  }

  public static CreateAnimeCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAnimeCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID over the given view; the cast
    // relies on that result being a subclass of this type.
    return (CreateAnimeCoverItemBinding)ViewDataBinding.bind(component, view, R.layout.item_create_anime_cover);
  }
}
