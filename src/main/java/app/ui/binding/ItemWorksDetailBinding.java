/*
 * Concrete data binding for a works detail item that shows a WorksData's cover, name, upload
 * progress, more button and approval status. It watches four observables, each in its own local
 * slot: 0 the progress int, 1 the WorksData itself, 2 the show-more boolean and 3 the approval
 * status int. Change callbacks and setWorksData only set dirty bits. executeBindings takes the
 * bits under the lock, re-reads only the values whose bits are set, updates only the matching
 * views, and re-registers each observable it reads so that a new WorksData's observables replace
 * the old ones.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

import app.ui.adapter2.ViewBindingsKt;

public class ItemWorksDetailBinding extends CreateLiteratureCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cvCover is found by id rather than by tag and placed in slot 8 of the nine-slot array;
        // the constructor casts the tagged views from slots 0 to 7.
        sViewsWithIds.put(R.id.cvCover, 8);
    }


    /**
     * Bits: 0x1 progress changed, 0x2 WorksData replaced or wholly changed, 0x4 show-more changed,
     * 0x8 approval status changed, 0x10 WorksData field 19 changed, 0x20 full invalidate. The
     * initial -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final FrameLayout layoutStatus;

    @NonNull
    private final TextView tvProgress;

    public ItemWorksDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    private final TextView tvStatus;

    private ItemWorksDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 sizes the slots used by updateRegistration and onFieldChange
        // below.
        super(bindingComponent, root, 4, (ImageButton) bindings[7], (MaterialCardView) bindings[8],
                (ImageView) bindings[1], (TextView) bindings[6]);

        btnMore.setTag(null);
        imgCover.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        layoutStatus = (FrameLayout) bindings[2];
        layoutStatus.setTag(null);
        tvProgress = (TextView) bindings[3];
        tvProgress.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        tvStatus = (TextView) bindings[5];
        tvStatus.setTag(null);
        tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setWorksData((WorksData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it tells which observable
        // fired; a true return means a dirty bit was set and the library schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeData((WorksData) object, fieldId);
            case 2 :
                return onChangeShowMoreOptional((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeApprovalStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        // Field id 0 is the library's id for a change to the whole observable, which is what an
        // ObservableInt's set reports.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(WorksData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMoreOptional(ObservableBoolean ShowMoreOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApprovalStatus(ObservableInt ApprovalStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataGetName = null;
        String dataGetShowCover = null;
        int ProgressGet = 0;
        String dataGetWorksStatus = null;
        String dataProgressGetResourcesGetStringProgressGet = null;
        boolean showMoreOptionalGet = false;
        boolean moreGone = false;
        boolean statusGone = false;
        WorksData data = mWorksData;
        int ApprovalStatusGet = 0;
        ObservableInt observableProgress = null;
        ObservableBoolean ShowMoreOptionalGet = null;
        ObservableInt observableApprovalStatus = null;

        // 0x3f is the union of all six bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (data != null) {
                    // read data.getName()
                    dataGetName = data.getName();
                    // read data.getShowCover()
                    dataGetShowCover = data.getShowCover();
                }
            }
            // Mask 0x23 means progress, WorksData or full invalidate. If only the progress
            // observable fired, the flags are 0x1: this block and the progress views run, while
            // name, cover, more button and status are left alone.
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.getObservableProgress()
                    observableProgress = data.getObservableProgress();
                }
                // Registers the current progress observable in slot 0, or clears the slot when it
                // is null, so later changes reach onChangeProgress.
                updateRegistration(0, observableProgress);

                if (observableProgress != null) {
                    // read Progress.get()
                    ProgressGet = observableProgress.get();
                }

                // Runs even with no progress observable, formatting the default 0 into the
                // upload_progress string.
                dataProgressGetResourcesGetStringProgressGet = tvProgress.getResources().getString(R.string.upload_progress, ProgressGet);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (data != null) {
                    // read data.getObservableShowMoreOptional()
                    ShowMoreOptionalGet = data.getObservableShowMoreOptional();
                }
                updateRegistration(2, ShowMoreOptionalGet);


                if (ShowMoreOptionalGet != null) {
                    // read ShowMoreOptional.get()
                    showMoreOptionalGet = ShowMoreOptionalGet.get();
                }
                // read !ShowMoreOptional.get()
                moreGone = !showMoreOptionalGet;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (data != null) {
                    // read data.getObservableApprovalStatus()
                    observableApprovalStatus = data.getObservableApprovalStatus();
                }
                updateRegistration(3, observableApprovalStatus);

                if (observableApprovalStatus != null) {
                    // read ApprovalStatus.get()
                    ApprovalStatusGet = observableApprovalStatus.get();
                }

                // read ApprovalStatus.get() >= 0
                statusGone = ApprovalStatusGet >= 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.getWorksStatus()
                    dataGetWorksStatus = data.getWorksStatus();
                }
            }
        }
        // Each view update below uses the same mask as the read that produced its value, so it
        // writes only values just read.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingsKt.loadImage(this.imgCover, dataGetShowCover, null, null, false, null);
            TextViewBindingAdapter.setText(this.tvName, dataGetName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingsKt.setGone(this.btnMore, moreGone);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingsKt.setGone(this.layoutStatus, statusGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvProgress, dataProgressGetResourcesGetStringProgressGet);
            // The bar receives the raw int; with no observable it is reset to 0.
            this.progressBar.setProgress(ProgressGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, dataGetWorksStatus);
        }
    }

    @Override
    public void setWorksData(@Nullable WorksData worksData) {
        // Observing the WorksData itself in slot 1 lets its own change notices reach onChangeData,
        // and it replaces any earlier registration in that slot.
        updateRegistration(1, worksData);
        this.mWorksData = worksData;
        synchronized (this) {
            // Only 0x2 is set, yet every mask from 0x22 to 0x32 includes it, so a new WorksData
            // refreshes all views and re-registers the three child observables.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
