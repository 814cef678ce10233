/*
 * Declares the data-binding holder for the dialog_edit_album layout: six view references plus a
 * bindable EditAlbumViewModel slot. Unlike the plain view bindings here, inflation and binding go
 * through ViewDataBinding.inflateInternal and ViewDataBinding.bind, which resolve the binding from
 * the layout ID. An optional binding component can be passed, and it defaults to DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.EditAlbumViewModel;

public abstract class DialogEditAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final View dirView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Starts null, since the constructor does not set it; getViewModel returns it as is.
   */
  @Bindable
  public EditAlbumViewModel mViewModel;

  public DialogEditAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, AppCompatButton btnCreate, View dirView,
      TextInputEditText etName, TextInputLayout inputLayoutName, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.dirView = dirView;
    this.etName = etName;
    this.inputLayoutName = inputLayoutName;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Abstract, so every concrete instance supplies how a new view model is stored and applied; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable EditAlbumViewModel viewModel);

  @Nullable
  public EditAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads let the caller pass an explicit binding component instead of the
    // default; this one forwards root and attachToRoot unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_album, null, false, component);
  }

  public static DialogEditAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; view must be the root of an
    // inflated dialog_edit_album layout.
    return (DialogEditAlbumBinding)bind(component, view, R.layout.dialog_edit_album);
  }
}
