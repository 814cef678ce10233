/*
 * Abstract data binding for the activity_create_cartoon_chapter screen. It holds final references
 * to the toolbar, upload card, chapter-name input, cover image, date views and upload tip, plus a
 * bindable view-model slot. Every static inflate and bind method goes through a ViewDataBinding
 * helper with this layout id and casts the result. Because this class is abstract, that result
 * must be an instance of a concrete subclass. setViewModel is left to that subclass, and
 * getViewModel only reads the field back.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonChapterViewModel;
import com.misalia.widget.AppToolbar;

public abstract class CreateCartoonChapterActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final MaterialCardView clUploadFile;

  @NonNull
  public final TextInputEditText etChapterName;

  @NonNull
  public final ImageView imgChapterCover;

  @NonNull
  public final ImageView imgCloseDate;

  @NonNull
  public final ImageView imgUploadIcon;

  @NonNull
  public final TextInputLayout inputLayoutChapterName;

  @NonNull
  public final LinearLayout llReleaseDate;

  @NonNull
  public final LinearLayoutCompat llUplaodFile;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvUploadTip;

  /**
   * Nothing in this class assigns this field, so getViewModel returns whatever a subclass stores,
   * or null.
   */
  @Bindable
  public CreateCartoonChapterViewModel mViewModel;

  /**
   * The view arguments are only stored, so they must already have been resolved from _root;
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  public CreateCartoonChapterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolbar toolbar, MaterialCardView clUploadFile,
      TextInputEditText etChapterName, ImageView imgChapterCover, ImageView imgCloseDate,
      ImageView imgUploadIcon, TextInputLayout inputLayoutChapterName, LinearLayout llReleaseDate,
      LinearLayoutCompat llUplaodFile, TextView tvReleaseDate, TextView tvUploadTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.clUploadFile = clUploadFile;
    this.etChapterName = etChapterName;
    this.imgChapterCover = imgChapterCover;
    this.imgCloseDate = imgCloseDate;
    this.imgUploadIcon = imgUploadIcon;
    this.inputLayoutChapterName = inputLayoutChapterName;
    this.llReleaseDate = llReleaseDate;
    this.llUplaodFile = llUplaodFile;
    this.tvReleaseDate = tvReleaseDate;
    this.tvUploadTip = tvUploadTip;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and pushed into the
   * views; null is an accepted value.
   */
  public abstract void setViewModel(@Nullable CreateCartoonChapterViewModel viewModel);

  @Nullable
  public CreateCartoonChapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateCartoonChapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default binding component, as do the other non-deprecated
    // entry points.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateCartoonChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateCartoonChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return (CreateCartoonChapterActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_create_cartoon_chapter, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CreateCartoonChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for this layout id is a subclass of this class;
    // otherwise it throws ClassCastException.
    return (CreateCartoonChapterActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_create_cartoon_chapter, root, attachToRoot, bindingComponent);
  }

  public static CreateCartoonChapterActivityBinding bind(@NonNull View view) {
    // bind does not inflate anything; the view must already be the root of an inflated
    // activity_create_cartoon_chapter layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateCartoonChapterActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CreateCartoonChapterActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_cartoon_chapter);
  }
}
