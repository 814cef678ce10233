/*
 * Holds the views of the create-album dialog layout and the album view model bound to it. Every
 * static inflate and bind entry point ends in ViewDataBinding's inflateInternal or bind, always
 * with the dialog_create_album layout. The overloads that take no component supply
 * DataBindingUtil's default component. The view fields are final and set once in the constructor.
 * mViewModel can be replaced later through the abstract setViewModel, which a concrete subclass
 * must implement.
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
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateAlbumViewModel;

/**
 * 创建画集对话框
 *
 */
public abstract class DialogCreateAlbumBinding extends ViewDataBinding {

  /**
   * 关闭按钮
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * 创建按钮
   */
  @NonNull
  public final AppCompatButton btnCreate;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dirView;

  /**
   * 画集描述
   */
  @NonNull
  public final TextInputEditText etDesc;

  /**
   * 画集名称
   */
  @NonNull
  public final TextInputEditText etName;

  /**
   * 画集名称输入组件
   */
  @NonNull
  public final TextInputLayout inputLayoutName;

  /**
   * 对话框标题
   */
  @NonNull
  public final TextView tvDialogTitle;

  /**
   * No constructor assigns this, so getViewModel returns null until something sets it.
   */
  @Bindable
  public CreateAlbumViewModel mViewModel;

  /**
   * Stores the views the caller has already found; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public DialogCreateAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnClose, AppCompatButton btnCreate,
      View dirView, TextInputEditText etDesc, TextInputEditText etName,
      TextInputLayout inputLayoutName, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.dirView = dirView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.inputLayoutName = inputLayoutName;
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setViewModel(@Nullable CreateAlbumViewModel viewModel);

  @Nullable
  public CreateAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends either here or at the root-less variant below, so the layout
    // resource is named in only these two places.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_album, null, false, component);
  }

  public static DialogCreateAlbumBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which layout the view is expected to come
    // from.
    return ViewDataBinding.bind(component, view, R.layout.dialog_create_album);
  }
}
