/*
 * Gives typed access to the views of the works-info form (cover, name and description fields,
 * category and release-date rows, toolbar, create button) plus a bindable view-model slot. Every
 * static factory funnels into the data-binding library with a layout id and a binding component.
 * The library supplies the concrete subclass that implements setViewModel. An instance must exist,
 * through bind or inflate, before a view model can be set on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel;
import com.misalia.widget.AppToolbar;

public abstract class CompleteWorksInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final View cateDivider;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgCloseDate;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final LinearLayout llReleaseDate;

  @NonNull
  public final LinearLayout llWorksCate;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvCoverTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * Layout variable backing the view model; it starts null, and getViewModel returns whatever is
   * stored here without checks.
   */
  @Bindable
  public CompleteWorksInfoViewModel mViewModel;

  public CompleteWorksInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreate, View cateDivider, ConstraintLayout constraintLayout,
      ImageView coverView, TextInputEditText etDesc, EditText etName, ImageView imgCloseDate,
      TextInputLayout inputLayoutDesc, LinearLayout llReleaseDate, LinearLayout llWorksCate,
      View nameDivider, AppToolbar toolbar, TextView tvCoverTip, TextView tvDesc, TextView tvName,
      TextView tvReleaseDate) {
    // The base constructor records the root and how many observable local fields it must track;
    // the view references are filled only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.cateDivider = cateDivider;
    this.constraintLayout = constraintLayout;
    this.coverView = coverView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.imgCloseDate = imgCloseDate;
    this.inputLayoutDesc = inputLayoutDesc;
    this.llReleaseDate = llReleaseDate;
    this.llWorksCate = llWorksCate;
    this.nameDivider = nameDivider;
    this.toolbar = toolbar;
    this.tvCoverTip = tvCoverTip;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReleaseDate = tvReleaseDate;
  }

  /**
   * Declared abstract so the concrete class the library builds for this layout supplies the body;
   * the annotation allows null.
   */
  public abstract void setViewModel(@Nullable CompleteWorksInfoViewModel viewModel);

  @Nullable
  public CompleteWorksInfoViewModel getViewModel() {
    return mViewModel;
  }

  public static CompleteWorksInfoBinding bind(@NonNull View view) {
    // The default component is whatever was set app-wide through DataBindingUtil, or null if none
    // was.
    return bindTo(view,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompleteWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters; with true, the
    // inflated view is added to it.
    return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompleteWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteWorksInfoBinding bindTo(@NonNull View view,
                                                @Nullable Object bindingComponent) {
    // The library resolves the binding for this layout id from the given view and the result is
    // cast to this type, so the view must come from the works-info layout.
    return (CompleteWorksInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_complete_works_info);
  }

  @Deprecated
  @NonNull
  public static CompleteWorksInfoBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CompleteWorksInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_works_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CompleteWorksInfoBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
    // Inflates with no parent, so the new root is neither attached nor given parent layout
    // parameters.
    return (CompleteWorksInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_works_info, null, false, bindingComponent);
  }
}
