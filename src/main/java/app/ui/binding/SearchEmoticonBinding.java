/*
 * Abstract data-binding base for the emoticon search layout. It exposes the back button, the
 * result RecyclerView, the SearchView and the SmartRefreshLayout, along with a bindable
 * EmoticonViewModel. The static inflate and bind methods hand the layout id to the data-binding
 * runtime and cast the binding it returns to this type. Assigning the view model is left to
 * setViewModel, which a subclass must implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton emotionBack;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout smartRefreshStick;

  @Bindable
  public EmoticonViewModel viewModel;

  public SearchEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton emotionBack, RecyclerView recyclerViewSearch, SearchView searchView,
      SmartRefreshLayout smartRefreshStick) {
    // _localFieldCount is the number of observable slots the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionBack = emotionBack;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchView = searchView;
    this.smartRefreshStick = smartRefreshStick;
  }

  public abstract void setViewModel(@Nullable EmoticonViewModel viewModel);

  @Nullable
  public EmoticonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SearchEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return (SearchEmoticonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_emoticon, null, false, component);
  }

  @NonNull
  public static SearchEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as the one-argument overload, with the parent and attach flag passed
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchEmoticonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_emoticon, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static SearchEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which generated binding to build for the view.
    return (SearchEmoticonBinding)bind(component, view, R.layout.activity_search_emoticon);
  }
}
