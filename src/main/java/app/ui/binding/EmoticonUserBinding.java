/*
 * Declares the data-binding holder for the emoticon user screen: the layout's views are final
 * fields, and a bindable view model field backs the layout's expressions. Each inflate and bind
 * variant ends in ViewDataBinding, which inflates or attaches the layout and returns the concrete
 * subclass that implements setViewModel. The overloads without a component pass the default one
 * from DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class EmoticonUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emoticonList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView userText;

  @NonNull
  public final UserView userView;

  /**
   * Read back by getViewModel and null until a view model is set.
   */
  @Bindable
  public EmoticonViewModel viewModel;

  /**
   * Constructor parameter names differ from the fields: recyUserEmotion becomes emoticonList,
   * smartUserRefresh becomes refreshLayout and user becomes userText.
   */
  public EmoticonUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyUserEmotion, SmartRefreshLayout smartUserRefresh, AppToolbar toolbar,
      TextView user, UserView userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoticonList = recyUserEmotion;
    this.refreshLayout = smartUserRefresh;
    this.toolbar = toolbar;
    this.userText = user;
    this.userView = userView;
  }

  public abstract void setViewModel(@Nullable EmoticonViewModel viewModel);

  @Nullable
  public EmoticonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EmoticonUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoticonUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmoticonUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Here both inflation and optional attaching are left to inflateInternal, which also builds
    // the binding for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmoticonUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon_user, null, false, component);
  }

  public static EmoticonUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoticonUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_emoticon_user, since
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (EmoticonUserBinding)ViewDataBinding.bind(component, view, R.layout.activity_emoticon_user);
  }
}
