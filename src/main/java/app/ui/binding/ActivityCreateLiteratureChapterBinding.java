/*
 * Holds typed references to the views of the chapter-creation layout together with a bindable view
 * model, for use with Android data binding. The class is abstract: setViewModel is left to a
 * concrete subclass, while this class keeps the view fields and the static entry points. A caller
 * gets an instance from an inflate overload or from bind, then hands it a view model. Every
 * overload ends in ViewDataBinding with the same layout resource.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel;
import com.misalia.widget.AppToolbar;

public abstract class ActivityCreateLiteratureChapterBinding extends ViewDataBinding {
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final MaterialCardView clUploadFile;

  @NonNull
  public final TextInputEditText etChapterName;

  @NonNull
  public final ImageView imgCloseDate;

  @NonNull
  public final ImageView imgUploadIcon;

  @NonNull
  public final TextInputLayout inputLayoutChapterName;

  @NonNull
  public final LinearLayout llReleaseDate;

  @NonNull
  public final LinearLayout llUplaodFile;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvUploadTip;

  /**
   * Nothing in this class assigns it, and getViewModel returns it as is, so it can be null until a
   * view model has been supplied.
   */
  @Bindable
  public CreateLiteratureChapterViewModel mViewModel;

  /**
   * Keeps each view handed in. The first three arguments go unchanged to the ViewDataBinding
   * constructor.
   */
  public ActivityCreateLiteratureChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolbar toolbar, MaterialCardView clUploadFile,
      TextInputEditText etChapterName, ImageView imgCloseDate, ImageView imgUploadIcon,
      TextInputLayout inputLayoutChapterName, LinearLayout llReleaseDate,
      LinearLayout llUplaodFile, TextView tvReleaseDate, TextView tvUploadTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.clUploadFile = clUploadFile;
    this.etChapterName = etChapterName;
    this.imgCloseDate = imgCloseDate;
    this.imgUploadIcon = imgUploadIcon;
    this.inputLayoutChapterName = inputLayoutChapterName;
    this.llReleaseDate = llReleaseDate;
    this.llUplaodFile = llUplaodFile;
    this.tvReleaseDate = tvReleaseDate;
    this.tvUploadTip = tvUploadTip;
  }

  /**
   * Because this method is abstract, the object that inflate or bind returns is always an instance
   * of a concrete subclass.
   */
  public abstract void setViewModel(@Nullable CreateLiteratureChapterViewModel viewModel);

  @Nullable
  public CreateLiteratureChapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateLiteratureChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateLiteratureChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no root and attachToRoot false, so the top view gets no layout parameters from
    // a parent and is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_literature_chapter, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCreateLiteratureChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateLiteratureChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, when given, supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_literature_chapter, root, attachToRoot, bindingComponent);
  }

  public static ActivityCreateLiteratureChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateLiteratureChapterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base type. view should be the
    // top view of this same layout.
    return (ActivityCreateLiteratureChapterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_literature_chapter);
  }
}
