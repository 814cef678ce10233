/*
 * Holds typed references to the views of the literature-info creation screen layout, and the view
 * model bound to it, for the Android data binding library. The constructor receives every view
 * already resolved and stores it in a final field, and a concrete subclass supplies setViewModel.
 * Callers get an instance through inflate, which builds the layout from resources, or through
 * bind, which wraps a view tree already inflated from that layout. Both routes use the default
 * binding component unless one is passed explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureInfoViewModel;
import com.misalia.widget.AppToolbar;

public abstract class ActivityCreateLiteratureInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addChapterLayout;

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
  public final LinearLayout llChapter;

  @NonNull
  public final LinearLayout llWorksCate;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvWorksContent;

  @Bindable
  public CreateLiteratureInfoViewModel viewModel;

  public ActivityCreateLiteratureInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addChapterLayout, AppBarLayout appbar,
      MaterialButton btnAddChapter, AppCompatImageButton btnOrder, View cateDivider,
      FrameLayout chapterList, ConstraintLayout constraintLayout, View dirView,
      TextInputEditText etDesc, TextInputEditText etName, ImageView imgCover,
      TextInputLayout inputLayoutDesc, TextInputLayout inputLayoutName, LinearLayout llChapter,
      LinearLayout llWorksCate, AppToolbar toolbar, TextView tvDesc, TextView tvDirectory,
      TextView tvWorksContent) {
    // _localFieldCount tells the base class how many observable fields the layout expressions
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addChapterLayout = addChapterLayout;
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
    this.llChapter = llChapter;
    this.llWorksCate = llWorksCate;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDirectory = tvDirectory;
    this.tvWorksContent = tvWorksContent;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and applied to the
   * views. A null argument is allowed.
   */
  public abstract void setViewModel(@Nullable CreateLiteratureInfoViewModel viewModel);

  @Nullable
  public CreateLiteratureInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters generated
   * for a container.
   */
  @NonNull
  public static ActivityCreateLiteratureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent lets the root's layout parameters be generated for that container.
   * attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityCreateLiteratureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds R.layout.activity_create_literature_info through the base class's inflateInternal with
   * no parent and no attaching. bindingComponent may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateLiteratureInfoBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCreateLiteratureInfoBinding>inflateInternal(inflater, R.layout.activity_create_literature_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateLiteratureInfoBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCreateLiteratureInfoBinding>inflateInternal(inflater, R.layout.activity_create_literature_info, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps an existing view tree, inflated elsewhere from the same layout, using the default
   * binding component.
   */
  public static ActivityCreateLiteratureInfoBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateLiteratureInfoBinding bindComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a general ViewDataBinding keyed by the layout id, so the result is
    // cast to this type.
    return (ActivityCreateLiteratureInfoBinding)bind(bindingComponent, view, R.layout.activity_create_literature_info);
  }
}
