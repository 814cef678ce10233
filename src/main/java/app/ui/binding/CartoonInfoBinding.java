/*
 * Abstract data-binding holder for the cartoon info screen: the views of an app bar with a
 * toolbar, name and description inputs, a cover image, a category row and a chapter area, plus a
 * bindable view model. Each inflate and bind overload passes the activity_catoon_info layout id to
 * ViewDataBinding. Where no component is given, it uses DataBindingUtil's default component, and
 * the result is cast to this type. The subclass constructor receives the views already resolved,
 * so there are no null checks here, and how a model reaches the views is left to setViewModel in
 * the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel;
import com.misalia.widget.AppToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Instances come only from the static inflate and bind methods or from a subclass; the view fields
 * are final and set once in the constructor.
 */
public abstract class CartoonInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnAddChapter;

  @NonNull
  public final AppCompatImageButton btnOrder;

  @NonNull
  public final View cateDivider;

  @NonNull
  public final FrameLayout chapterList;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dirView;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final LinearLayout llWorksCate;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirectory;

  /**
   * Public and mutable. getViewModel returns whatever is stored here, and it stays null unless
   * something sets it.
   */
  @Bindable
  public CreateCartoonInfoViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The view arguments must arrive in this exact order to land in the matching
   * fields.
   */
  public CartoonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnAddChapter, AppCompatImageButton btnOrder,
      View cateDivider, FrameLayout chapterList, ConstraintLayout constraintLayout, View dirView,
      TextInputEditText etDesc, TextInputEditText etName, ImageView imgCover,
      TextInputLayout inputLayoutDesc, TextInputLayout inputLayoutName, LinearLayout llWorksCate,
      AppToolbar toolbar, TextView tvDesc, TextView tvDirectory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAddChapter = btnAddChapter;
    this.btnOrder = btnOrder;
    this.cateDivider = cateDivider;
    this.chapterList = chapterList;
    this.constraintLayout = constraintLayout;
    this.dirView = dirView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.imgCover = imgCover;
    this.inputLayoutDesc = inputLayoutDesc;
    this.inputLayoutName = inputLayoutName;
    this.llWorksCate = llWorksCate;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDirectory = tvDirectory;
  }

  /**
   * Abstract, so storing the model and reacting to it is done by the concrete subclass; callers go
   * through this method rather than writing mViewModel.
   */
  public abstract void setViewModel(@Nullable CreateCartoonInfoViewModel viewModel);

  @Nullable
  public CreateCartoonInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CartoonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartoonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartoonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast holds as long as this
    // layout id belongs to this binding type.
    return (CartoonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_catoon_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CartoonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false.
    return (CartoonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_catoon_info, null, false, component);
  }

  public static CartoonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartoonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view tree that is already inflated from this layout instead of
    // inflating a new one.
    return (CartoonInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_catoon_info);
  }
}
