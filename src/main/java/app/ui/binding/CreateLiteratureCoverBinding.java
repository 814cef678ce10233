/*
 * Declares the data-binding contract for the literature cover item: four typed views plus a
 * bindable WorksData variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_create_literature_cover. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and bind works the same way through ViewDataBinding.bind.
 * Subclasses implement setWorksData, which decides how the value reaches the views.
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

public abstract class CreateLiteratureCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvName;

  /**
   * getWorksData returns this field, so it only changes if a setWorksData implementation assigns
   * it; until then it is null.
   */
  @Bindable
  public WorksData mWorksData;

  public CreateLiteratureCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, MaterialCardView cvCover, ImageView imgCover, TextView tvName) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its per-field observer slots by
    // it.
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
  public static CreateLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached root with no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_create_literature_cover, null, false, component);
  }

  @NonNull
  public static CreateLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload reaches this method with the default component,
    // so both inflate paths share one call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_create_literature_cover, root, attachToRoot, component);
  }

  public static CreateLiteratureCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateLiteratureCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout id, and the result is
    // cast to this type.
    return (CreateLiteratureCoverBinding)ViewDataBinding.bind(component, view, R.layout.item_create_literature_cover);
  }
}
