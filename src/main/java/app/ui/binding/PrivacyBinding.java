/*
 * Gives typed access to the privacy settings screen: three switches for fans, follows and watch
 * history, plus a toolbar and a bindable PrivacyViewModel slot. Static factories pass this layout
 * id and a binding component to the data-binding library, which supplies the concrete subclass
 * implementing setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.activity.setting.viewmodel.PrivacyViewModel;
import com.misalia.widget.AppToolbar;

public abstract class PrivacyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchFans;

  @NonNull
  public final SwitchCompat switchFollow;

  @NonNull
  public final SwitchCompat switchWatchHistory;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Layout variable for the view model; getViewModel returns it unchecked, so it is null until
   * assigned.
   */
  @Bindable
  public PrivacyViewModel mViewModel;

  public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchFans, SwitchCompat switchFollow, SwitchCompat switchWatchHistory,
      AppToolbar toolbar) {
    // The base class is set up with the root and the observable field count before the four view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchFans = switchFans;
    this.switchFollow = switchFollow;
    this.switchWatchHistory = switchWatchHistory;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  public static PrivacyBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, or null when none was set.
    return bindTo(view,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyBinding bindTo(@NonNull View view, @Nullable Object bindingComponent) {
    // The library resolves the binding for the privacy layout id on this view, and the cast
    // assumes the view belongs to that layout.
    return (PrivacyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_privacy);
  }

  @Deprecated
  @NonNull
  public static PrivacyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PrivacyBinding inflateDetached(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
    // No parent is passed, so the root is neither attached nor given parent layout parameters.
    return (PrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy, null, false, bindingComponent);
  }
}
