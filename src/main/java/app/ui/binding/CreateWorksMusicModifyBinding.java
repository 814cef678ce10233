/*
 * Holds the data binding for the activity_create_works_music_modify layout. It keeps nine final
 * view references, handed in by a concrete subclass through the constructor, and two bindable
 * variables: an activity and a view model. The subclass must implement the setters for these two
 * variables. The getters return the mActivity and mViewModel fields directly, so they yield null
 * until something assigns them. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the shorter overloads fill in DataBindingUtil's
 * default component.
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

public abstract class CreateWorksMusicModifyBinding extends ViewDataBinding {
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
   * Marked Bindable so it is an observable variable for the layout's expressions; getActivity
   * reads this field as stored.
   */
  @Bindable
  public CreateWorksModifyActivity mActivity;

  @Bindable
  public ModifyWorksViewModel mViewModel;

  /**
   * Called by the concrete subclass with views already located in the inflated tree. The first
   * three arguments go unchanged to the ViewDataBinding constructor, which must run before the
   * view fields are assigned.
   */
  public CreateWorksMusicModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Abstract: how the activity is stored and which expressions are refreshed is up to the
   * subclass; the parameter is nullable.
   */
  public abstract void setActivity(@Nullable CreateWorksModifyActivity activity);

  @Nullable
  public CreateWorksModifyActivity getActivity() {
    return mActivity;
  }

  /**
   * Same contract as setActivity, for the view model that the layout reads.
   */
  public abstract void setViewModel(@Nullable ModifyWorksViewModel viewModel);

  @Nullable
  public ModifyWorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateWorksMusicModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying DataBindingUtil's default
    // component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateWorksMusicModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CreateWorksMusicModifyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateWorksMusicModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what ties this class to its XML; inflateInternal inflates it under
    // root and attaches only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_works_music_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateWorksMusicModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned
    // binding's root has no parent yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_works_music_modify, null, false, component);
  }

  @Deprecated
  public static CreateWorksMusicModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the existing view and this layout's id to ViewDataBinding.bind, then
    // casts the result to this type.
    return (CreateWorksMusicModifyBinding)ViewDataBinding.bind(component, view, R.layout.activity_create_works_music_modify);
  }
}
