/*
 * Concrete data binding for a works list item; it extends CreateVideoCoverBinding and pushes the
 * fields of a WorksData onto the item's views. setWorksData stores the item and observes it, and
 * the item's progress, show-more, selected and approval-status observables are observed too. Each
 * change sets its own bit in mDirtyFlags through onFieldChange. A rebind then runs
 * executeBindings, which takes and clears the flags and updates each group of views only when a
 * bit feeding that group is set. The bits are 0x1 progress, 0x2 show-more, 0x4 selected, 0x8 the
 * WorksData itself, 0x10 approval status, 0x20 WorksData field 19 and 0x40 invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.ui.adapter2.ViewBindingsKt;

public class WorksItemBinding3 extends CreateVideoCoverBinding {
  /**
   * Null because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * cvCover is found by its id rather than by a binding tag, and is stored in slot 9 of the
   * ten-slot array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cvCover, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final ProgressBar mboundView4;

  @NonNull
  private final TextView statusText;

  /**
   * Starts with all bits set; the constructor's invalidateAll then resets it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public WorksItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a ten-slot array with the tagged views plus cvCover.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WorksItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the local field count, one for each registration id 0 to 4 that onFieldChange handles.
    // Slots 8, 9, 6, 1 and 7 go to the superclass's five views.
    super(bindingComponent, root, 5
        , (android.widget.ImageButton) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the binding tags that mapBindings read leaves each view's tag free for other use.
    this.buttonMore.setTag(null);
    this.checkImage.setTag(null);
    this.coverImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.statusText = (android.widget.TextView) bindings[5];
    this.statusText.setTag(null);
    this.nameText.setTag(null);
    // Stores this binding on the root so later lookups of a binding for that view find it.
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the 0x40 from invalidateAll, means executeBindings still has work
      // to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x40 appears in every mask executeBindings tests, so on its own
      // it refreshes every view.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the same property id that setWorksData notifies, so it routes there. Other ids return
    // false to show the variable is not declared here.
    if (17 == variableId) {
      setWorksData((com.misalia.wanxiangapp.db.entity.WorksData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWorksData(@Nullable com.misalia.wanxiangapp.db.entity.WorksData worksData) {
    // Registering the item as local field 3 sends its property changes to onFieldChange case 3. A
    // new object replaces the previous registration.
    updateRegistration(3, worksData);
    this.mWorksData = worksData;
    synchronized(this) {
      // 0x8 appears in every view group's mask, so a new item refreshes all views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Each handler returns true only after
    // setting a dirty bit, which tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onShowMoreOptionalChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onWorksDataChanged((com.misalia.wanxiangapp.db.entity.WorksData) object, fieldId);
      case 4 :
        return onApprovalStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ObservableSelected, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change to the whole observable, which is what set on an
      // ObservableBoolean reports.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onShowMoreOptionalChanged(androidx.databinding.ObservableBoolean ObservableShowMoreOptional, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onWorksDataChanged(com.misalia.wanxiangapp.db.entity.WorksData WorksData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
      // Field 19 sets only 0x20, which appears only in the 0x68 mask, so such a change refreshes
      // just statusText. Any other field id is ignored.
      case 19: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onApprovalStatusChanged(androidx.databinding.ObservableInt ObservableApprovalStatus, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onProgressChanged(androidx.databinding.ObservableInt ObservableProgress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt worksDataObservableProgress = null;
    int worksDataObservableProgressGet = 0;
    java.lang.String worksDataName = null;
    Drawable worksDataObservableSelectedDrawable = null;
    java.lang.String mboundView3String = null;
    java.lang.String worksDataWorksStatus = null;
    boolean worksDataObservableApprovalStatusNotNegative = false;
    java.lang.String worksDataShowCover = null;
    // Locals default to null, 0 or false, and those defaults reach the views when worksData or one
    // of its observables is null.
    com.misalia.wanxiangapp.db.entity.WorksData worksData = mWorksData;
    androidx.databinding.ObservableBoolean worksDataObservableShowMoreOptional = null;
    androidx.databinding.ObservableInt worksDataObservableApprovalStatus = null;
    boolean worksDataObservableSelectedGet = false;
    boolean worksDataShowSelect = false;
    boolean worksDataObservableShowMoreOptionalGet = false;
    androidx.databinding.ObservableBoolean worksDataObservableSelected = null;
    int worksDataObservableApprovalStatusGet = 0;

    // 0x7f covers the seven bits that feed views; if none is set, no value is read.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x48L) != 0) {
        if (worksData != null) {
          // read worksData.name
          worksDataName = worksData.getName();
          // read worksData.showCover
          worksDataShowCover = worksData.getShowCover();
          // read worksData.showSelect
          worksDataShowSelect = worksData.isShowSelect();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {

          if (worksData != null) {
              // read worksData.observableProgress
              worksDataObservableProgress = worksData.getObservableProgress();
          }
          // Re-registered on each pass so the binding follows whichever observable the current
          // item returns. A null here drops the old registration.
          updateRegistration(0, worksDataObservableProgress);


          if (worksDataObservableProgress != null) {
              // read worksData.observableProgress.get()
              worksDataObservableProgressGet = worksDataObservableProgress.get();
          }


          // read @string/upload_progress formatted with the progress
          mboundView3String = mboundView3.getResources().getString(R.string.upload_progress, worksDataObservableProgressGet);
      }
      if ((dirtyFlags & 0x4aL) != 0) {

          if (worksData != null) {
              // read worksData.observableShowMoreOptional
              worksDataObservableShowMoreOptional = worksData.getObservableShowMoreOptional();
          }
          updateRegistration(1, worksDataObservableShowMoreOptional);


          if (worksDataObservableShowMoreOptional != null) {
              // read worksData.observableShowMoreOptional.get()
              worksDataObservableShowMoreOptionalGet = worksDataObservableShowMoreOptional.get();
          }
      }
      if ((dirtyFlags & 0x4cL) != 0) {

          if (worksData != null) {
              // read worksData.observableSelected
              worksDataObservableSelected = worksData.getObservableSelected();
          }
          updateRegistration(2, worksDataObservableSelected);


          if (worksDataObservableSelected != null) {
              // read worksData.observableSelected.get()
              worksDataObservableSelectedGet = worksDataObservableSelected.get();
          }
        if((dirtyFlags & 0x4cL) != 0) {
          if(worksDataObservableSelectedGet) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }

          // read worksDataObservableSelected.get() ? @drawable/checked_outline_icon : @drawable/un_checked
          worksDataObservableSelectedDrawable = worksDataObservableSelectedGet ? AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.checked_outline_icon) : AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.un_checked);
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (worksData != null) {
          // read worksData.worksStatus
          worksDataWorksStatus = worksData.getWorksStatus();
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {

          if (worksData != null) {
              // read worksData.observableApprovalStatus
              worksDataObservableApprovalStatus = worksData.getObservableApprovalStatus();
          }
          updateRegistration(4, worksDataObservableApprovalStatus);
          if (worksDataObservableApprovalStatus != null) {
              // read worksData.observableApprovalStatus.get()
              worksDataObservableApprovalStatusGet = worksDataObservableApprovalStatus.get();
          }


          // read !((worksData.observableApprovalStatus.get()) < 0)
          worksDataObservableApprovalStatusNotNegative = !(worksDataObservableApprovalStatusGet < 0);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4aL) != 0) {
      // Inverted: a show-more value of false passes true to setGone.
      ViewBindingsKt.setGone(this.buttonMore, !worksDataObservableShowMoreOptionalGet);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, worksDataObservableSelectedDrawable);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      ViewBindingsKt.setVisible(this.checkImage, worksDataShowSelect);
      // The name, cover and check visibility come from plain getters with no observable to watch,
      // so only the item and invalidate bits refresh them.
      ViewBindingsKt.loadImage(this.coverImage, worksDataShowCover, null, null, false, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, worksDataName);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      ViewBindingsKt.setGone(this.mboundView2, worksDataObservableApprovalStatusNotNegative);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3String);
      this.mboundView4.setProgress(worksDataObservableProgressGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // Refreshed when the item changes, when field 19 fires, or on invalidateAll.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, worksDataWorksStatus);
    }
  }
}
