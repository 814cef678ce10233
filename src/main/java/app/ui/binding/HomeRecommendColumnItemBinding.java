/*
 * Declares the data-binding type for the home recommend-column item layout: three view references
 * plus a bindable HomeSpecialColumn variable. A concrete subclass supplies setSpecialColumn, while
 * getSpecialColumn reads the field here. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. When no component is given, each uses
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn;

public abstract class HomeRecommendColumnItemBinding extends ViewDataBinding {
  /**
   * Bindable variable starting as null; getSpecialColumn returns it as is.
   */
  @Bindable
  public HomeSpecialColumn mSpecialColumn;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores the
   * three views it is given.
   */
  public HomeRecommendColumnItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnChange, RecyclerView recyclerView,
      TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.recyclerView = recyclerView;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Implemented by the concrete subclass; declared here so callers can set the column through this
   * type.
   */
  public abstract void setSpecialColumn(@Nullable HomeSpecialColumn specialColumn);

  @Nullable
  public HomeSpecialColumn getSpecialColumn() {
    return mSpecialColumn;
  }

  @NonNull
  public static HomeRecommendColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRecommendColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeRecommendColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_column_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeRecommendColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_column_item, null, false, component);
  }

  /**
   * Returns the binding for an already inflated view of this layout, using the default component.
   */
  public static HomeRecommendColumnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendColumnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that ViewDataBinding.bind returns for this layout id.
    return (HomeRecommendColumnItemBinding)bind(component, view, R.layout.home_recommend_column_item);
  }
}
