/*
 * Data-binding implementation for a card that shows a Subject's cover, title and name. The
 * constructor maps four views, passes three of them to the parent class and schedules a first
 * bind. setViewModel stores a Subject and marks it dirty, and executeBindings later copies its
 * fields into the views. The dirty bits live in a long guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.ui.adapter2.ViewBindingsKt;

public class TaskDataCardBinding extends SubjectStyle1Binding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final MaterialCardView cardRoot;

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  public TaskDataCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the card root, 1 the background image, and 2 and 3 the subtitle and title
    // texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TaskDataCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the binding tags the layout put on each view, which mapBindings used to find them.
    this.imgBg.setTag(null);
    this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2 and requests a rebind, so the views are filled
    // once even before any view model is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID 4 is accepted; any other ID returns false and changes nothing.
    if (4 == variableId) {
      setViewModel((app.home.tabs.Subject) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change needs a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so that bits set while binding survive for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    java.lang.String viewModelCover = null;
    java.lang.String viewModelTitle = null;
    app.home.tabs.Subject viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null view model leaves all three strings null, so the views are cleared.
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.cover
          viewModelCover = viewModel.getCover();
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingsKt.loadImage(this.imgBg, viewModelCover, null, null, false, null);
      TextViewBindingAdapter.setText(this.tvSubTitle, viewModelTitle);
      TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
    }
  }

  @Override
  public void setViewModel(@Nullable app.home.tabs.Subject ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a new view model; both it and 0x2 fall within the 0x3 mask that drives every
      // view update.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

}
