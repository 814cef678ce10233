/*
 * Declares the data-binding class for one row of an integral history list, exposing count, date
 * and type labels and holding one IntegralDetails value. The setter is abstract and left to a
 * concrete subclass, while getData reads mData directly. Inflation and binding go through
 * ViewDataBinding with the item_integral_detail layout ID. The overloads without a component
 * argument use DataBindingUtil's default one.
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

import com.misalia.wanxiangapp.R;

import app.vip.model.IntegralDetails;

public abstract class ItemIntegralDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView typeText;

  @Bindable
  public IntegralDetails mData;

  public ItemIntegralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvDate, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = tvCount;
    this.dateText = tvDate;
    this.typeText = tvType;
  }

  public abstract void setData(@Nullable IntegralDetails data);

  @Nullable
  public IntegralDetails getData() {
    return mData;
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the single-argument form, but adds a parent for layout params and a
    // choice of whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailBinding>inflateInternal(inflater, R.layout.item_integral_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailBinding>inflateInternal(inflater, R.layout.item_integral_detail, null, false, component);
  }

  public static ItemIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for the view under the given layout ID, and the cast to this type
    // relies on the view coming from that layout.
    return (ItemIntegralDetailBinding)bind(component, view, R.layout.item_integral_detail);
  }
}
