/*
 * Holds the views of a data-bound layout: an ImageView, an EditText, a TextInputEditText inside a
 * TextInputLayout, three TextViews, a divider View and an AppToolbar. It also holds two bindable
 * variables, an activity and a view model. The static inflate and bind methods give the layout
 * resource to ViewDataBinding, which creates the binding. The setters are abstract, so a concrete
 * subclass writes the variables, and the getters return the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.activity.CreateWorksModifyActivity;
import com.misalia.wanxiangapp.ui.create.viewmodel.ModifyWorksViewModel;
import com.misalia.widget.AppToolbar;

public abstract class CreateWorksPhotoModifyBinding extends ViewDataBinding {
  /**
   * Backing field returned by getActivity. This class never assigns it, so it stays null until
   * something such as a subclass's setActivity stores a value.
   */
  @Bindable
  public CreateWorksModifyActivity mActivity;

  @Bindable
  public ModifyWorksViewModel mViewModel;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorksContent;

  /**
   * _localFieldCount goes to the ViewDataBinding base together with the component and the root.
   * The remaining arguments are child views that have already been found, and they are stored
   * unchanged.
   */
  public CreateWorksPhotoModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView, TextInputEditText etDesc, EditText etName,
      TextInputLayout inputLayoutDesc, View nameDivider, AppToolbar toolbar, TextView tvDesc,
      TextView tvName, TextView tvWorksContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.inputLayoutDesc = inputLayoutDesc;
    this.nameDivider = nameDivider;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvWorksContent = tvWorksContent;
  }

  public abstract void setActivity(@Nullable CreateWorksModifyActivity activity);

  @Nullable
  public CreateWorksModifyActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable ModifyWorksViewModel viewModel);

  @Nullable
  public ModifyWorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateWorksPhotoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateWorksPhotoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateWorksPhotoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to ViewDataBinding.inflateInternal, which handles attaching and
    // returns the binding itself.
    return ViewDataBinding.<CreateWorksPhotoModifyBinding>inflateInternal(inflater, R.layout.activity_create_works_photo_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateWorksPhotoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach make the inflated layout's root the binding's root.
    return ViewDataBinding.<CreateWorksPhotoModifyBinding>inflateInternal(inflater, R.layout.activity_create_works_photo_modify, null, false, component);
  }

  public static CreateWorksPhotoModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateWorksPhotoModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the base bind can match the view to this binding type. The result is
    // cast to this class.
    return (CreateWorksPhotoModifyBinding)bind(component, view, R.layout.activity_create_works_photo_modify);
  }
}
