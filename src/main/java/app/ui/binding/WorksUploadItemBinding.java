/*
 * Binds an upload row for a WorksData: cover image, name, progress text and bar, approval status
 * frame, status text, and a more button whose visibility follows an observable flag. The WorksData
 * and the three observables it exposes (progress, show-more flag and approval status) are each
 * registered in one of four local slots. A change in any slot sets its own dirty bit through
 * onFieldChange. executeBindings then takes the bits under the lock, re-reads and re-registers
 * only the groups whose bits are set, and writes just the views those groups drive, so a progress
 * tick does not reload the cover.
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

public class WorksUploadItemBinding extends ItemCreateMusicCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cvCover has an id but no binding expressions, so it is given slot 8 explicitly so that
        // mapBindings can find it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCover, 8);
    }

    public WorksUploadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 are the bound views, and 8 is the card found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorksUploadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the observable slots used by updateRegistration: 0 progress, 1 WorksData,
        // 2 show-more flag, 3 approval status.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[7]
            , (MaterialCardView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            );
        this.moreButton.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusFrame = (FrameLayout) bindings[2];
        this.statusFrame.setTag(null);
        this.tvProgress = (TextView) bindings[3];
        this.tvProgress.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 progress, 0x2 WorksData replaced or wholly changed, 0x4 show-more, 0x8 approval
     * status, 0x10 WorksData property 19, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, which is part of every mask tested in executeBindings, so all views are
            // rewritten.
            dirtyFlags = 32;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setWorksData(@Nullable WorksData WorksData) {
        // Moves the slot 1 listener from the old WorksData to the new one, so later property
        // changes on it arrive in onWorksDataChanged.
        updateRegistration(1, WorksData);
        this.mWorksData = WorksData;
        synchronized(this) {
            // 0x2 is part of all five group masks (0x22, 0x23, 0x26, 0x2a, 0x32), so a new
            // WorksData refreshes every view and re-registers all three observables.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 1 :
                return onWorksDataChanged((WorksData) object, fieldId);
            case 2 :
                return onShowMoreChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onApprovalStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWorksDataChanged(WorksData WorksData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object notification and is handled like a new WorksData.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 19 alone sets 0x10, which only the 0x32 group tests, so only tvStatus is
            // rewritten.
            case 19: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowMoreChanged(ObservableBoolean ShowMoreOptional, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onApprovalStatusChanged(ObservableInt ApprovalStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Progress = 0;
        boolean moreButtonGone = false;
        boolean statusFrameGone = false;
        String progressText = null;
        String name = null;
        String showCover = null;
        String worksStatus = null;
        WorksData WorksData = this.mWorksData;

        // 0x3f covers all six bits; if none is set, nothing is computed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (((dirtyFlags & 0x22L) != 0)
                    && WorksData != null) {
                    name = WorksData.getName();
                    showCover = WorksData.getShowCover();
            }
            // Example: a progress change sets only 0x1. 0x1 & 0x23 is nonzero but 0x1 & 0x22 is
            // zero, so the progress text and bar update while the cover is not reloaded.
            if ((dirtyFlags & 0x23L) != 0) {
                    ObservableInt progress = null;
                    if (WorksData != null) {
                        progress = WorksData.getObservableProgress();
                    }
                    // Registering again on each pass follows WorksData to a new ObservableInt
                    // instance; passing null drops the previous listener.
                    updateRegistration(0, progress);
                    if (progress != null) {
                        Progress = progress.get();
                    }
                    progressText = this.tvProgress.getResources().getString(R.string.upload_progress, Integer.valueOf(Progress));
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    ObservableBoolean showMoreOptional = null;
                    if (WorksData != null) {
                        showMoreOptional = WorksData.getObservableShowMoreOptional();
                    }
                    updateRegistration(2, showMoreOptional);
                    // A missing flag counts as false, so moreButtonGone is true unless the flag is
                    // true.
                    moreButtonGone = !(showMoreOptional != null ? showMoreOptional.get() : false);
            }
            // statusFrameGone is false only for a negative status. For example, -1 gives -1 >= 0
            // false, while 0 or 2 gives true.
            if ((dirtyFlags & 0x2aL) != 0) {
                    ObservableInt approvalStatus = null;
                    if (WorksData != null) {
                        approvalStatus = WorksData.getObservableApprovalStatus();
                    }
                    updateRegistration(3, approvalStatus);
                    // a missing status counts as 0
                    statusFrameGone = (approvalStatus != null ? approvalStatus.get() : 0) >= 0;
            }
            if (((dirtyFlags & 0x32L) != 0)
                    && WorksData != null) {
                    worksStatus = WorksData.getWorksStatus();
            }
        }
        // Views are written only for the groups whose bits were set, using the values computed
        // above.
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingsKt.setGone(this.moreButton, moreButtonGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // With no WorksData, showCover is null and nameText is set to null.
            ViewBindingsKt.loadImage(this.coverImage, showCover, null, null, false, null);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingsKt.setGone(this.statusFrame, statusFrameGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvProgress, progressText);
            // The bar and the text get the same Progress value, so they stay in step; with no
            // observable both show 0.
            this.progressBar.setProgress(Progress);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, worksStatus);
        }
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvProgress;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final FrameLayout statusFrame;
}
