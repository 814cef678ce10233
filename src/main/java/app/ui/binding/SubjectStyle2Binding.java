/*
 * Declares the data-binding type for item_subject_style2, holding a background image, a title, a
 * subtitle and a bindable Subject model. Every static inflate and bind overload ends in
 * ViewDataBinding, passes the default binding component when none is given, and casts the result
 * to this type. setModel is abstract, so a concrete subclass decides how the model is stored and
 * applied to the views. getModel only reads mModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.home.tabs.Subject;

public abstract class SubjectStyle2Binding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatImageView imgBg;

  @androidx.annotation.NonNull
  public final TextView subTitle;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Starts as null, and getModel returns whatever it holds at the time.
   */
  @androidx.databinding.Bindable
  public Subject mModel;

  public SubjectStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBg, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.subTitle = tvSubTitle;
    this.title = tvTitle;
  }

  public abstract void setModel(@androidx.annotation.Nullable Subject model);

  @androidx.annotation.Nullable
  public Subject getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static SubjectStyle2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so the row is inflated with
    // no parent and not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SubjectStyle2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubjectStyle2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on item_subject_style2 being a data-binding layout whose binding extends
    // this class; otherwise it throws ClassCastException.
    return (SubjectStyle2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style2, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubjectStyle2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (SubjectStyle2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style2, null, false, component);
  }

  public static SubjectStyle2Binding bind(@androidx.annotation.NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectStyle2Binding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID so the framework can choose the
    // matching binding for the view, then narrows the result to this type.
    return (SubjectStyle2Binding)bind(component, view, R.layout.item_subject_style2);
  }
}
