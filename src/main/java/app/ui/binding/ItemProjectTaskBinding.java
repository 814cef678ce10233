/*
 * Holds the views of a project task list item together with the ProjectTask bound to it. The views
 * include three tag buttons, an expiry button, an icon, a counts row, and name and count texts.
 * Instances come from the static inflate and bind methods, each of which ends in ViewDataBinding
 * with the item_project_task layout. The shorter overloads supply DataBindingUtil's default
 * component. setViewModel is abstract, and getViewModel returns mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import app.checklist.model.ProjectTask;

public abstract class ItemProjectTaskBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnExpiredTime;

  @NonNull
  public final MaterialButton btnTag1;

  @NonNull
  public final MaterialButton btnTag2;

  @NonNull
  public final MaterialButton btnTag3;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final AppCompatTextView tvChecklistCount;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvExpiredTimeIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The constructor does not assign this, so it is null until something sets it.
   */
  @Bindable
  public ProjectTask mViewModel;

  /**
   * The views are stored by position. Several parameters share a type, such as the four
   * MaterialButtons and four AppCompatTextViews, so passing them in the wrong order would compile
   * and silently swap fields.
   */
  public ItemProjectTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnExpiredTime, MaterialButton btnTag1, MaterialButton btnTag2,
      MaterialButton btnTag3, ShapeableImageView imgIcon, LinearLayoutCompat llCount,
      AppCompatTextView tvChecklistCount, AppCompatTextView tvCommentCount,
      AppCompatTextView tvExpiredTimeIcon, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpiredTime = btnExpiredTime;
    this.btnTag1 = btnTag1;
    this.btnTag2 = btnTag2;
    this.btnTag3 = btnTag3;
    this.imgIcon = imgIcon;
    this.llCount = llCount;
    this.tvChecklistCount = tvChecklistCount;
    this.tvCommentCount = tvCommentCount;
    this.tvExpiredTimeIcon = tvExpiredTimeIcon;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ProjectTask viewModel);

  @Nullable
  public ProjectTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot is forwarded so the caller decides whether the view is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_project_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the root-less form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the item view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_project_task, null, false, component);
  }

  public static ItemProjectTaskBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from.
    return ViewDataBinding.bind(component, view, R.layout.item_project_task);
  }
}
