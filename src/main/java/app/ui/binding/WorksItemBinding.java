/*
 * Drives a works list item through data binding from a WorksData object and three observables it
 * exposes: progress, a show-more flag and an approval status. The setter and the observable
 * callbacks each set one bit in dirtyFlags. executeBindings snapshots and clears those bits under
 * the lock, recomputes only the values whose masks match, moves listeners onto the current
 * observables, and writes only the matching views. Each view group has its own mask, so a progress
 * change alone rewrites only the progress text and bar.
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

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

import app.ui.adapter2.ViewBindingsKt;

public class WorksItemBinding extends CreateAnimeCoverItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only cvCover is placed by id, into bindings slot 8, which the private constructor hands
        // to the superclass.
        viewsWithIds.put(R.id.cvCover, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout statusContainer;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView statusText;
    // state fields
    private long dirtyFlags = -1;

    public WorksItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 17) {
            setWorksData((WorksData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setWorksData(@Nullable WorksData worksData) {
        // Registering slot 1 on the new object replaces the listener on the previous WorksData, so
        // changes to an old item no longer dirty this binding.
        updateRegistration(1, worksData);
        this.mWorksData = worksData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress, 1 the data object, 2
        // show-more, 3 approval. Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onProgressChanged((ObservableInt) o, fieldId);
            case 1:
                return onDataChanged((WorksData) o, fieldId);
            case 2:
                return onShowMoreChanged((ObservableBoolean) o, fieldId);
            case 3:
                return onApprovalChanged((ObservableInt) o, fieldId);
        }
        return false;
    }

    private boolean onProgressChanged(ObservableInt worksData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(WorksData worksData, int fieldId) {
        // Field id 0 sets 0x2 and refreshes everything the object drives. Id 19 sets only 0x10,
        // which only the status text reads, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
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

    private boolean onApprovalChanged(ObservableInt worksData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowMoreChanged(ObservableBoolean worksData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textProgressValue = null;
        String showCover = null;
        String worksStatus = null;
        int progressPercent = 0;
        String name = null;
        boolean hideMore = false;
        boolean span = false;
        WorksData data = mWorksData;
        // 0x3f covers every bit. Each inner mask also includes 0x20, so a full invalidation
        // recomputes all values.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (data != null) {
                    name = data.getName();
                    showCover = data.getShowCover();
                }
            }

            // Re-registering keeps slot 0 on the current data's progress; with null data the
            // registration is dropped and the percentage stays 0. Example: progress 42 gives
            // upload_progress formatted with 42 and a bar at 42.
            if ((dirtyFlags & 0x23) != 0) {
                ObservableInt progress = null;
                if (data != null) {
                    progress = data.getObservableProgress();
                }
                updateRegistration(0, progress);
                if (progress != null) {
                    progressPercent = progress.get();
                }

                Resources resources = progressText.getResources();
                textProgressValue = resources.getString(R.string.upload_progress, progressPercent);
            }

            if ((dirtyFlags & 0x26L) != 0) {
                ObservableBoolean showMoreOptional = null;
                if (data != null) {
                    showMoreOptional = data.getObservableShowMoreOptional();
                }
                updateRegistration(2, showMoreOptional);
                // A null observable counts as false, so hideMore becomes true.
                boolean show = showMoreOptional != null && showMoreOptional.get();

                hideMore = !show;
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableInt approvalStatus = null;

                if (data != null) {
                    approvalStatus = data.getObservableApprovalStatus();
                }
                updateRegistration(3, approvalStatus);

                int approvalStatusAsInt = 0;
                if (approvalStatus != null) {

                    approvalStatusAsInt = approvalStatus.get();
                }
                // Any status of 0 or more, including the 0 used when data or its observable is
                // null, makes span true. Only a negative status such as -1 leaves it false before
                // it is passed to setGone for statusContainer.
                if (approvalStatusAsInt >= 0) {

                    span = true;
                }
            }
            // When bit 0x10 alone is set, from field id 19, only this block runs, because the
            // other masks lack 0x10.
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    worksStatus = data.getWorksStatus();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingsKt.setGone(this.btnMore, hideMore);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingsKt.loadImage(imgCover, showCover, null, null, false, null);
            TextViewBindingAdapter.setText(tvName, name);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingsKt.setGone(this.statusContainer, span);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(progressText, textProgressValue);
            progressBar.setProgress(progressPercent);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(statusText, worksStatus);
        }
    }

    private WorksItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used with updateRegistration. Slots 7, 8, 1 and
        // 6 go to the superclass as btnMore, cvCover, imgCover and tvName.
        super(bindingComponent, root, 4, (ImageButton) bindings[7], (MaterialCardView) bindings[8], (ImageView) bindings[1], (TextView) bindings[6]);
        this.btnMore.setTag(null);
        this.imgCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusContainer = (FrameLayout) bindings[2];
        this.statusContainer.setTag(null);
        this.progressText = (TextView) bindings[3];
        this.progressText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings fills every view even before setWorksData is
        // called.
        invalidateAll();
    }
}
