/*
 * Declares the data-binding contract for the subject works item: a ShapeableImageView cover, a
 * MaterialButton, two text views and a bindable WorksCover. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_subject_works. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and bind follows the same pattern through
 * ViewDataBinding.bind. Subclasses implement setWorksCover and decide how the value reaches the
 * views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

public abstract class SubjectWorksBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds whatever a setWorksCover implementation stores; getWorksCover returns it, and it is null
   * until then.
   */
  @Bindable
  public WorksCover mWorksCover;

  public SubjectWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, MaterialButton materialButton, TextView tvName, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    // The materialButton parameter is stored under the name btnAction.
    this.btnAction = materialButton;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setWorksCover(@Nullable WorksCover worksCover);

  @Nullable
  public WorksCover getWorksCover() {
    return mWorksCover;
  }

  @NonNull
  public static SubjectWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as default in DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_subject_works detached: null parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_works, null, false, component);
  }

  @NonNull
  public static SubjectWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the call above. Only the parent and the attach flag
    // differ.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_works, root, attachToRoot, component);
  }

  public static SubjectWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for item_subject_works, and the result
    // is cast to this type.
    return (SubjectWorksBinding)ViewDataBinding.bind(component, view, R.layout.item_subject_works);
  }
}
