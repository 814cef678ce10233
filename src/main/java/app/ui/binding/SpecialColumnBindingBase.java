/*
 * Abstract data-binding base for the home column item layout, holding a bindable HomeSpecialColumn
 * plus a RecyclerView and two text views. The short inflate and bind entry points pass the default
 * binding component to the deprecated overloads. Those overloads go through ViewDataBinding's
 * inflateInternal or bind with R.layout.home_new_column_item, and the concrete subclass those
 * calls return provides setColumn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class SpecialColumnBindingBase extends ViewDataBinding {
  /**
   * Returned as-is by getColumn, and null until something assigns it.
   */
  @Bindable
  public HomeSpecialColumn column;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView typeTitleText;

  /**
   * The three views are handed in by the subclass, and _localFieldCount goes straight to
   * ViewDataBinding's constructor.
   */
  public SpecialColumnBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView moreText, TextView typeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.moreText = moreText;
    this.typeTitleText = typeTitleText;
  }

  public abstract void setColumn(@Nullable HomeSpecialColumn column);

  @Nullable
  public HomeSpecialColumn getColumn() {
    return column;
  }

  @NonNull
  public static SpecialColumnBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialColumnBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,  attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SpecialColumnBindingBase bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialColumnBindingBase inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root stands alone
    // until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_new_column_item, null, false, component);
  }


  @Deprecated
  @NonNull
  public static SpecialColumnBindingBase inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_new_column_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SpecialColumnBindingBase bindView(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on the layout id passed to ViewDataBinding.bind to
    // select a matching binding.
    return (SpecialColumnBindingBase)ViewDataBinding.bind(component, view, R.layout.home_new_column_item);
  }
}
