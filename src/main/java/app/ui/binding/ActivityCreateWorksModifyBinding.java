/*
 * Holds data-binding references for the works-modify layout: nine view fields fixed at
 * construction, plus two @Bindable variables for the activity and the view model. Instances come
 * from the static inflate and bind factories. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout ID, and DataBindingUtil's default component is used
 * unless one is passed in. A concrete subclass must implement the two abstract setters; the
 * getters only read back what those setters stored.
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

public abstract class ActivityCreateWorksModifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextInputEditText descInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextInputLayout descLayout;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView worksContentText;

  /**
   * Read back by getActivity; it stays null until a subclass's setActivity assigns it, and null is
   * also an accepted value.
   */
  @Bindable
  public CreateWorksModifyActivity mActivity;

  @Bindable
  public ModifyWorksViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it for its observable-field
   * tracking; the view arguments are stored in the order given, each marked non-null.
   */
  public ActivityCreateWorksModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverView, TextInputEditText etDesc, EditText etName,
      TextInputLayout inputLayoutDesc, View nameDivider, AppToolbar toolbar, TextView tvDesc,
      TextView tvName, TextView tvWorksContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverView;
    this.descInput = etDesc;
    this.nameInput = etName;
    this.descLayout = inputLayoutDesc;
    this.nameDivider = nameDivider;
    this.toolbar = toolbar;
    this.descText = tvDesc;
    this.nameText = tvName;
    this.worksContentText = tvWorksContent;
  }

  /**
   * Nullable parameter, so getActivity can legitimately return null even after this call.
   */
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

  /**
   * Forwards to the two-argument overload with DataBindingUtil's default component, so the
   * hierarchy is inflated with no parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityCreateWorksModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root.
   */
  @NonNull
  public static ActivityCreateWorksModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWorksModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityCreateWorksModifyBinding>inflateInternal(inflater, R.layout.activity_create_works_modify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWorksModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateWorksModifyBinding>inflateInternal(inflater, R.layout.activity_create_works_modify, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; no IDs are looked up in this class, since that happens
   * inside ViewDataBinding.
   */
  public static ActivityCreateWorksModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateWorksModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout ID, hence the cast to this class.
    return (ActivityCreateWorksModifyBinding)bind(component, view, R.layout.activity_create_works_modify);
  }
}
