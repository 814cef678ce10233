/*
 * Binds one WorksData to a photo-cover item: its name, upload progress text and bar, work status
 * text, the more button, and a content area paired with an overlay by approval. Changes arrive
 * through setWorksData or through listeners on the data object and on three of its observables.
 * Each change sets a bit in mDirtyFlags, and executeBindings later clears the flags and updates
 * only the views whose bits were set. Bit 1 is progress, 2 the data object, 4 the show-more flag,
 * 8 approval status, 16 the data property with field id 19, and 32 a full refresh.
 */
package app.ui.binding;

import android.content.res.Resources;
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

import app.ui.adapter2.ViewBindingsKt;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

public class CreatePhotoItemBinding extends CreatePhotoCoverBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 12 in the array built by
     * mapBindings. Views with expressions take slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-refresh bit 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout overlay;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView statusText;

    static {
        // views without binding expressions and their index in the bindings array
        sViewsWithIds.put(R.id.cvCover, 8);
        sViewsWithIds.put(R.id.imgContent1, 9);
        sViewsWithIds.put(R.id.imgContent2, 10);
        sViewsWithIds.put(R.id.imgContent3, 11);
        sViewsWithIds.put(R.id.imgLoad, 12);
    }

    public CreatePhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The thirteen slots cover the eight bound views and the five listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CreatePhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // Slots 1 and 6 to 12 go to views the superclass holds.
        super(bindingComponent, root, 4, (ImageButton) bindings[7], (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[12], (TextView) bindings[6]);
        this.btnMore.setTag((Object)null);
        this.clContent.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.overlay = (FrameLayout)bindings[2];
        this.overlay.setTag((Object)null);
        this.progressText = (TextView)bindings[3];
        this.progressText.setTag((Object)null);
        this.progressBar = (ProgressBar)bindings[4];
        this.progressBar.setTag((Object)null);
        this.statusText = (TextView)bindings[5];
        this.statusText.setTag((Object)null);
        this.tvName.setTag((Object)null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every view, even
        // before any data is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bare full-refresh bit 32.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, because bit 32 alone already passes every
            // mask tested in executeBindings.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (17 == variableId) {
            this.setWorksData((WorksData)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setWorksData(@Nullable WorksData WorksData) {
        // Registers the data object itself as local field 1, so its later property changes reach
        // onChangeWorksData.
        this.updateRegistration(1, WorksData);
        this.mData = WorksData;
        synchronized(this) {
            // Bit 2 appears in every mask tested in executeBindings, so a new data object
            // refreshes every view.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by its local field slot, the same slots passed to updateRegistration in
        // setWorksData and executeBindings. Returning true marks that the change needs a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeProgress((ObservableInt)object, fieldId);
            case 1:
                return this.onChangeWorksData((WorksData)object, fieldId);
            case 2:
                return this.onChangeShowMoreOptional((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeApprovalStatus((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgress(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeWorksData(WorksData observable, int fieldId) {
        // Field id 0 means the whole object changed, so all data-driven views refresh through bit
        // 2. Field id 19 sets bit 16, which only the status text section tests.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 19) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    // onChangeShowMoreOptional more选项
    private boolean onChangeShowMoreOptional(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    // onChangeApprovalStatus 作品状态
    private boolean onChangeApprovalStatus(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change arriving while views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WorksData mWorksData = this.mData;
        // 进度
        String mProgressTextStringFormat = null;
        // 进度
        int mProgressGet = 0;
        // 名称
        String mWorksDataGetName = null;
        // 是否通过
        boolean mApprovalStatusGe = false;
        // 作品状态
        String workStatus = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0L) {

            // Example: after a field-19 change alone the flags are 16, so the name is not read and
            // tvName keeps its text.
            if ((dirtyFlags & 0x22L) != 0L && mWorksData != null) {
                mWorksDataGetName = mWorksData.getName();
            }

            // 进度
            if ((dirtyFlags & 0x23L) != 0L) {

                ObservableInt mProgress = null;
                if(mWorksData != null) {
                    mProgress = mWorksData.getObservableProgress();
                }
                // Re-registering each time this section runs keeps slot 0 on the progress
                // observable of the current data. With no data the slot gets null.
                this.updateRegistration(0, mProgress);

                if (mProgress != null) {
                    // With no data or no observable the progress stays 0, so the text is formatted
                    // with 0 and the bar is set to 0.
                    mProgressGet = mProgress.get();
                }

                Resources resources = this.progressText.getResources();
                mProgressTextStringFormat = resources.getString(R.string.upload_progress, mProgressGet);
            }


            // 是否显示more
            boolean mShowMoreOptionalGetNot = false;
            if ((dirtyFlags & 0x26L) != 0L) {
                ObservableBoolean mShowMoreOptional = null;
                if(mWorksData != null) {
                    mShowMoreOptional = mWorksData.getObservableShowMoreOptional();
                }

                this.updateRegistration(2, mShowMoreOptional);

                if (mShowMoreOptional != null) {
                    mShowMoreOptionalGetNot = mShowMoreOptional.get();
                }

                // The inverted flag goes to setGone. A show-more value of true passes false, and a
                // missing observable passes true.
                mShowMoreOptionalGetNot  = !mShowMoreOptionalGetNot;
            }

            // 是否通过
            if ((dirtyFlags & 0x2aL) != 0L) {
                ObservableInt mApprovalStatus = null;
                if(mWorksData != null) {
                    mApprovalStatus = mWorksData.getObservableApprovalStatus();
                }
                this.updateRegistration(3, mApprovalStatus);

                int mApprovalStatusGet = 0;
                if (mApprovalStatus != null) {
                    mApprovalStatusGet = mApprovalStatus.get();
                }

                // Any status of zero or above counts as passing. A missing observable leaves the
                // status at 0, so it also counts as passing.
                mApprovalStatusGe  = mApprovalStatusGet >= 0;
            }


            if ((dirtyFlags & 0x32L) != 0L && mWorksData != null) {
                // Read only when the whole object changed or its field 19 changed.
                workStatus = mWorksData.getWorksStatus();
            }

            // Views are written only after every value is computed, each under the same mask that
            // governed its value.
            if ((dirtyFlags & 0x26L) != 0L) {
                ViewBindingsKt.setGone(this.btnMore, mShowMoreOptionalGetNot);
            }

            if ((dirtyFlags & 0x2aL) != 0L) {
                // 是否通过
                ViewBindingsKt.setVisible(this.clContent, mApprovalStatusGe);
                // 是否通过
                ViewBindingsKt.setGone(this.overlay, mApprovalStatusGe);
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                TextViewBindingAdapter.setText(this.progressText, mProgressTextStringFormat);
                this.progressBar.setProgress(mProgressGet);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                TextViewBindingAdapter.setText(this.statusText, workStatus);
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                TextViewBindingAdapter.setText(this.tvName, mWorksDataGetName);
            }
        }
    }

}
