/*
 * Holds typed references to the views of the activity_complete_literature layout, plus an optional
 * CompleteLiteratureViewModel, in an abstract data-binding class whose concrete subclass
 * implements setViewModel. The static inflate and bind overloads are the entry points. Each one
 * supplies DataBindingUtil's default component when the caller gives none. It then hands the
 * layout id to ViewDataBinding, either through inflateInternal or through the base bind, and
 * returns the result typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel;
import com.misalia.widget.AppToolbar;

public abstract class ActivityCompleteLiteratureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final View cateDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dirView;

  @NonNull
  public final TextInputEditText etChapterName;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView imgCloseDate;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextInputLayout inputLayoutChapterName;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final LinearLayout llReleaseDate;

  @NonNull
  public final LinearLayout llWorksCate;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * Starts as null, since nothing in this class assigns it; getViewModel returns whatever it holds
   * at the time of the call.
   */
  @Bindable
  public CompleteLiteratureViewModel mViewModel;

  /**
   * Receives every view already resolved from the layout and only stores them; _localFieldCount
   * goes to the ViewDataBinding superclass as the number of observed-field slots it tracks.
   */
  public ActivityCompleteLiteratureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreate, View cateDivider, ConstraintLayout contentLayout, View dirView,
      TextInputEditText etChapterName, TextInputEditText etDesc, TextInputEditText etName,
      ImageView imgCloseDate, ImageView imgCover, TextInputLayout inputLayoutChapterName,
      TextInputLayout inputLayoutDesc, TextInputLayout inputLayoutName, LinearLayout llReleaseDate,
      LinearLayout llWorksCate, NestedScrollView nestedScroll, AppToolbar toolbar, TextView tvCate,
      TextView tvCover, TextView tvDesc, TextView tvReleaseDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.cateDivider = cateDivider;
    this.contentLayout = contentLayout;
    this.dirView = dirView;
    this.etChapterName = etChapterName;
    this.etDesc = etDesc;
    this.etName = etName;
    this.imgCloseDate = imgCloseDate;
    this.imgCover = imgCover;
    this.inputLayoutChapterName = inputLayoutChapterName;
    this.inputLayoutDesc = inputLayoutDesc;
    this.inputLayoutName = inputLayoutName;
    this.llReleaseDate = llReleaseDate;
    this.llWorksCate = llWorksCate;
    this.nestedScroll = nestedScroll;
    this.toolbar = toolbar;
    this.tvCate = tvCate;
    this.tvCover = tvCover;
    this.tvDesc = tvDesc;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Nullable
  public CompleteLiteratureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the concrete subclass; the parameter is nullable, so null has to be accepted to clear
   * the view model.
   */
  public abstract void setViewModel(@Nullable CompleteLiteratureViewModel viewModel);

  /**
   * Only fills in the default component and defers to the four-argument overload, so root and
   * attachToRoot keep the meaning they have for LayoutInflater.
   */
  @NonNull
  public static ActivityCompleteLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, passing this layout's id
    // and the caller's component to inflateInternal.
    return ViewDataBinding.<ActivityCompleteLiteratureBinding>inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_complete_literature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteLiteratureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the returned root
   * has no parent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompleteLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteLiteratureBinding>inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_complete_literature, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityCompleteLiteratureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteLiteratureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of activity_complete_literature; the base bind result is
    // cast to this type.
    return (ActivityCompleteLiteratureBinding)bind(component, view, com.misalia.wanxiangapp.R.layout.activity_complete_literature);
  }
}
