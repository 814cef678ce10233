/*
 * Data-binding implementation that shows one WorksData entry: its cover, name, status text and
 * upload progress, plus the visibility of the more button and the cover frame. Besides the
 * WorksData itself, it listens to three observables taken from it, each in its own local field
 * slot. Every change sets a bit in dirtyFlags under the instance lock. executeBindings snapshots
 * and clears those bits, recomputes only the values whose bits are set, and writes them to the
 * views. Replacing the WorksData or calling invalidateAll sets bits that appear in every mask, so
 * all views refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;

import app.ui.adapter2.ViewBindingsKt;

public class WorksDataItemBinding extends ItemCreateAnimationCoverBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // cvCover carries no binding tag, so mapBindings finds it by ID and puts it in slot 8.
    sViewsWithIds.put(R.id.cvCover, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final FrameLayout coverFrame;

  @NonNull
  private final TextView progressText;

  @NonNull
  private final ProgressBar progressBar;

  @NonNull
  private final TextView statusText;

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  public WorksDataItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 7 hold tagged views and slot 8 holds the card found by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private WorksDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the count of local observable slots, numbered 0 to 3 as used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 4
      , (android.widget.ImageButton) bindings[7]
      , (com.google.android.material.card.MaterialCardView) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[6]
      );
    this.moreButton.setTag(null);
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coverFrame = (android.widget.FrameLayout) bindings[2];
    this.coverFrame.setTag(null);
    this.progressText = (android.widget.TextView) bindings[3];
    this.progressText.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.statusText = (android.widget.TextView) bindings[5];
    this.statusText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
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
      // 0x20 appears in every mask in executeBindings, so this refreshes every view.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 17 is the only one accepted; any other returns false.
    if (17 == variableId) {
      setWorksData((com.misalia.wanxiangapp.db.entity.WorksData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is progress, 1 the WorksData, 2 the
    // show-more flag and 3 the approval status.
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeData((com.misalia.wanxiangapp.db.entity.WorksData) object, fieldId);
      case 2 :
        return onChangeShowMoreOptional((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeApprovalStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(androidx.databinding.ObservableInt ProgressObservableInt, int fieldId) {
    // An ObservableInt reports a value change with fieldId 0; that sets bit 0x1, which only the
    // progress mask 0x23 contains.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeData(com.misalia.wanxiangapp.db.entity.WorksData dataObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowMoreOptional(androidx.databinding.ObservableBoolean ShowMoreOptionalObservableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeApprovalStatus(androidx.databinding.ObservableInt ApprovalStatusObservableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String workStatusDataWorksStatus = null;
    java.lang.String workName = null;
    androidx.databinding.ObservableBoolean ShowMoreOptionalObservable = null;
    boolean workShowMoreOptional2Boolean2 = false;
    int ApprovalStatusObservableGet = 0;
    java.lang.String progressString = null;
    java.lang.String workShowCover = null;
    com.misalia.wanxiangapp.db.entity.WorksData dataObject = worksData;
    boolean workApprovalStatus2Boolean2 = false;
    int ProgressObservableGet = 0;
    androidx.databinding.ObservableInt ApprovalStatusObservable = null;
    androidx.databinding.ObservableInt ProgressObservable = null;
    boolean workShowMoreOptionalBoolean = false;

    // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {

      // 0x23 joins progress change 0x1, new data 0x2 and invalidate-all 0x20. For example, a
      // progress tick alone gives 0x1, so only this branch and its view writes run.
      if ((dirtyFlags & 0x23L) != 0) {

        if (dataObject != null) {
          // read data.observableProgress
          ProgressObservable = dataObject.getObservableProgress();
        }
        // Points slot 0's listener at the current data's progress observable, so later value
        // changes arrive through onChangeProgress.
        updateRegistration(0, ProgressObservable);


        if (ProgressObservable != null) {
          // read data.observableProgress.get()
          ProgressObservableGet = ProgressObservable.get();
        }
        // read @string/upload_progress
        progressString = progressText.getResources().getString(R.string.upload_progress, ProgressObservableGet);
      }
      if ((dirtyFlags & 0x22L) != 0) {
        if (dataObject != null) {
          // read data.name
          workName = dataObject.getName();
          // read data.showCover
          workShowCover = dataObject.getShowCover();
        }
      }
      if ((dirtyFlags & 0x26L) != 0) {

        if (dataObject != null) {
          // read data.observableShowMoreOptional
          ShowMoreOptionalObservable = dataObject.getObservableShowMoreOptional();
        }
        updateRegistration(2, ShowMoreOptionalObservable);


        if (ShowMoreOptionalObservable != null) {
          // read data.observableShowMoreOptional.get()
          workShowMoreOptionalBoolean = ShowMoreOptionalObservable.get();
        }


        // read !data.observableShowMoreOptional.get()
        workShowMoreOptional2Boolean2 = !workShowMoreOptionalBoolean;
      }
      if ((dirtyFlags & 0x2aL) != 0) {

        if (dataObject != null) {
          // read data.observableApprovalStatus
          ApprovalStatusObservable = dataObject.getObservableApprovalStatus();
        }
        updateRegistration(3, ApprovalStatusObservable);


        if (ApprovalStatusObservable != null) {
          // read data.observableApprovalStatus.get()
          ApprovalStatusObservableGet = ApprovalStatusObservable.get();
        }


        // read data.observableApprovalStatus.get() >= 0
        workApprovalStatus2Boolean2 = ApprovalStatusObservableGet >= 0;
      }
      // 0x32 contains the 0x10 bit from fieldId 19, so worksStatus is reread without touching the
      // other views.
      if ((dirtyFlags & 0x32L) != 0) {
        if (dataObject != null) {
          // read data.worksStatus
          workStatusDataWorksStatus = dataObject.getWorksStatus();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x26L) != 0) {

      ViewBindingsKt.setGone(this.moreButton, workShowMoreOptional2Boolean2);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Cover and name share mask 0x22, so they refresh only on new data or invalidateAll.
      ViewBindingsKt.loadImage(this.coverImage, workShowCover, null, null, false, null);
      TextViewBindingAdapter.setText(this.nameText, workName);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      ViewBindingsKt.setGone(this.coverFrame, workApprovalStatus2Boolean2);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      TextViewBindingAdapter.setText(this.progressText, progressString);
      // The bar gets the raw int while the text gets the formatted string; both come from the same
      // read.
      this.progressBar.setProgress(ProgressObservableGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      TextViewBindingAdapter.setText(this.statusText, workStatusDataWorksStatus);
    }
  }

  @Override
  public void setWorksData(@Nullable com.misalia.wanxiangapp.db.entity.WorksData worksData) {
    // Slot 1 is registered for the new object so that its own property changes reach onChangeData.
    updateRegistration(1, worksData);
    this.worksData = worksData;
    synchronized(this) {
      // 0x2 is in every mask, so a new WorksData refreshes all views and re-registers slots 0, 2
      // and 3 on its observables.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

}
