/*
 * Data binding class for the emoticon download history screen that exposes the refresh layout, the
 * history RecyclerView and the toolbar, and carries an EmoticonViewModel as a bindable variable.
 * It is abstract, so instances come only through inflateInternal or ViewDataBinding.bind. These
 * return a concrete subclass that the data binding library resolves from the layout id, and that
 * subclass supplies setEmoticonViewModel. The overloads without a component argument delegate to
 * the deprecated ones using DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 表情下载记录
 */
public abstract class EmoticonDownloadHistoryBinding extends ViewDataBinding {
  /**
   * Current view model, read by getEmoticonViewModel; null until a value is set through the
   * subclass.
   */
  @Bindable
  public EmoticonViewModel mEmoticonViewModel;

  @NonNull
  public final RecyclerView recyclerEmoticonHistory;

  @NonNull
  public final SmartRefreshLayout smartHistoryRefresh;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Passes the binding component, the root view and the number of observed local fields up to
   * ViewDataBinding before the view fields are stored.
   */
  public EmoticonDownloadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerEmoticonHistory, SmartRefreshLayout smartHistoryRefresh,
      AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerEmoticonHistory = recyclerEmoticonHistory;
    this.smartHistoryRefresh = smartHistoryRefresh;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass decides how the value reaches mEmoticonViewModel and the views.
   */
  public abstract void setEmoticonViewModel(@Nullable EmoticonViewModel emoticonViewModel);

  @Nullable
  public EmoticonViewModel getEmoticonViewModel() {
    return mEmoticonViewModel;
  }

  @NonNull
  public static EmoticonDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmoticonDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root stays detached; the cast relies on inflateInternal
    // building the binding class registered for this layout.
    return (EmoticonDownloadHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_emoticon_download_history, null, false, component);
  }

  @NonNull
  public static EmoticonDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmoticonDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmoticonDownloadHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_emoticon_download_history, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout; unlike the inflate overloads, its result
   * carries no NonNull annotation.
   */
  public static EmoticonDownloadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoticonDownloadHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (EmoticonDownloadHistoryBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_emoticon_download_history);
  }
}
