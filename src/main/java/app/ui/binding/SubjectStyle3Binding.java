/*
 * Abstract data-binding holder for the style-3 subject item: a background image, a cover image, a
 * button and two texts, plus a bindable Subject model. Every inflate and bind overload passes the
 * item_subject_style3 layout id to ViewDataBinding, fills in DataBindingUtil's default component
 * when none is given, and casts the result to this type. The concrete subclass implements
 * setViewModel; getViewModel only reads the stored field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import app.home.tabs.Subject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class SubjectStyle3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds a Subject despite the field name. It is null unless set, and getViewModel returns it as
   * is.
   */
  @Bindable
  public Subject mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. The views must be
   * passed in declaration order.
   */
  public SubjectStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBg, AppCompatImageView imgCover, MaterialButton materialButton,
      TextView tvName, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.materialButton = materialButton;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Left to the subclass, which decides how a new Subject is stored and shown.
   */
  public abstract void setViewModel(@Nullable Subject viewModel);

  @Nullable
  public Subject getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubjectStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the item is inflated with no parent and attach
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for the layout id. The cast holds only if that id maps to
    // this binding type.
    return (SubjectStyle3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubjectStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attach false.
    return (SubjectStyle3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style3, null, false, component);
  }

  public static SubjectStyle3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectStyle3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (SubjectStyle3Binding)ViewDataBinding.bind(component, view, R.layout.item_subject_style3);
  }
}
