/*
 * Declares the data binding class for the works details layout. It holds fifteen typed view fields
 * plus a bindable view model reference, and the data binding library supplies the concrete
 * subclass. The static inflate and bind methods forward to ViewDataBinding helpers with the layout
 * id, then cast the result to this type. The non-deprecated overloads use the default binding
 * component from DataBindingUtil, while the deprecated ones take a component explicitly. The view
 * model is set through the abstract setViewModel, which subclasses implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel;
import com.misalia.wanxiangapp.ui.home.widget.CustomViewPager;

public abstract class WorksDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnStartRead;

  @NonNull
  public final CheckBox ckCollection;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final BottomCommentView commentView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final UserIconView imgUserIcon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatToggleButton toggleBtnFollow;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final CustomViewPager viewPager;

  @Bindable
  public WorksDetailsViewModel mViewModel;

  /**
   * The first three arguments go to the ViewDataBinding constructor unchanged. appBarLayout fills
   * appBar and collapsing fills collapsingToolbar; every other view goes to the field with its own
   * name.
   */
  public WorksDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnStartRead, CheckBox ckCollection,
      CollapsingToolbarLayout collapsing, BottomCommentView commentView,
      CoordinatorLayout content, AppCompatImageView imageCover, UserIconView imgUserIcon,
      TabLayout tabs, AppCompatToggleButton toggleBtnFollow, MaterialToolbar toolbar, TextView tvTitle,
      TextView tvUserName, TextView tvWordCount, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBarLayout;
    this.btnStartRead = btnStartRead;
    this.ckCollection = ckCollection;
    this.collapsingToolbar = collapsing;
    this.commentView = commentView;
    this.content = content;
    this.imageCover = imageCover;
    this.imgUserIcon = imgUserIcon;
    this.tabs = tabs;
    this.toggleBtnFollow = toggleBtnFollow;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWordCount = tvWordCount;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable WorksDetailsViewModel viewModel);

  /**
   * Returns the stored field as is, so it reads null until something assigns mViewModel.
   */
  @Nullable
  public WorksDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorksDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to inflate(inflater, component), which inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorksDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static WorksDetailsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorksDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_works_details and creates the library's subclass
    // for it. The cast holds only while that layout is tied to this class.
    return (WorksDetailsBinding2) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_works_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorksDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorksDetailsBinding2) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_works_details, null, false, component);
  }

  @Deprecated
  public static WorksDetailsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view. The result
    // is cast to this type.
    return (WorksDetailsBinding2) ViewDataBinding.bind(component, view, R.layout.activity_works_details);
  }
}
