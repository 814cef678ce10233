/*
 * Binds one upload list item to an EpisodeContent: it shows the cover, name, date and works
 * status, an upload progress text and bar, and it toggles the more button and the progress frame
 * by approval status. Changes arrive through setEpisode (also reached through setVariable),
 * through the episode's own property notifications, or through its two ObservableInt fields. Each
 * path only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose inputs were flagged.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter2.ViewBindingsKt;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent;

public class ActivityItemUploadBinding extends ItemCreateCartoonEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView uploadProgressText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityItemUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings walks the tagged views of the layout into an array of 9 slots, indexed 0 to
        // 8, which the other constructor unpacks.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private ActivityItemUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers listeners in: 0 for approval
        // status, 1 for progress and 2 for the episode.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.moreButton.setTag(null);
        this.coverImage.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.frameLayout.setTag(null);
        this.uploadProgressText = (android.widget.TextView) bindings[7];
        this.uploadProgressText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Flags everything dirty, so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every group mask used in executeBindings (0x15,
                // 0x14, 0x16, 0x1c) includes it, so every view group is rebound. Assigning instead
                // of ORing also replaces the -1 the field starts with.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 6, the same id setEpisode reports through
        // notifyPropertyChanged. Any other id returns false and sets nothing.
        if (6 == variableId) {
            setEpisode((EpisodeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setEpisode(@Nullable EpisodeContent Episode) {
        // Registers a listener on the new episode in slot 2, replacing the listener on the
        // previous episode, so its later changes come back through onFieldChange. A null episode
        // leaves slot 2 unwatched.
        updateRegistration(2, Episode);
        this.episode = Episode;
        synchronized(this) {
            // 0x4 marks the episode itself as changed, and every group mask contains it, so a new
            // episode refreshes all views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // a rebind is needed; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableApprovalStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeObservableProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeContent((EpisodeContent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableApprovalStatus(androidx.databinding.ObservableInt ObservableApprovalStatus, int fieldId) {
        // fieldId 0 means the whole ObservableInt changed, which is how its set reports a new
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableProgress(androidx.databinding.ObservableInt ObservableProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(EpisodeContent Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A change made during
        // this pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeContent episodeContent = episode;
        boolean moreButtonVisible = false;
        int approvalStatus;
        boolean frameLayoutVisible;
        boolean approvalStatusNotPositive;
        int observableProgressGet;
        java.lang.String uploadProgressTextValue;
        java.lang.String worksStatus;
        java.lang.String cover;
        java.lang.String dateValue;
        java.lang.String nameValue;

        if ((((dirtyFlags & 0x1fL) != 0L))) {

                // 0x15 covers the approval observable, the episode and the full refresh.
                if ((dirtyFlags & 0x15L) != 0) {
                    ObservableInt observableApprovalStatus = null;
                    if (episodeContent != null) {
                        // read episode.observableApprovalStatus
                        observableApprovalStatus = episodeContent.getObservableApprovalStatus();
                    }
                    // Re-registers slot 0 against the current episode's observable, so after a new
                    // episode only that episode's status sets 0x1.
                    updateRegistration(0, observableApprovalStatus);

                    if (observableApprovalStatus != null) {
                        // read episode.observableApprovalStatus.get()
                        approvalStatus = observableApprovalStatus.get();
                    }
                    else {
                        // With no episode or no observable the status reads as 0, which makes both
                        // the frame and the more button visible.
                        approvalStatus = 0;
                    }

                    frameLayoutVisible = approvalStatus >= 0;
                    approvalStatusNotPositive = approvalStatus <= 0;

                    // Records which side of 0 the status is on, 0x100 for zero or less and 0x80
                    // for positive, so the test for 8 below runs only for positive values.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(approvalStatusNotPositive) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                else {
                    approvalStatus = 0;
                    frameLayoutVisible = false;
                    approvalStatusNotPositive = false;
                }
                if ((dirtyFlags & 0x14L) != 0 && episodeContent != null) {
                    // read episode.cover
                    cover = episodeContent.getCover();
                    dateValue = episodeContent.getDate();
                    nameValue = episodeContent.getName();
                }
                else {
                    cover = null;
                    dateValue = null;
                    nameValue = null;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    ObservableInt observableProgress = null;
                    if (episodeContent != null) {
                        // read episode.observableProgress
                        observableProgress = episodeContent.getObservableProgress();
                    }
                    updateRegistration(1, observableProgress);

                    if (observableProgress != null) {
                        // read episode.observableProgress.get()
                        observableProgressGet = observableProgress.get();
                    }
                    else {
                        observableProgressGet = 0;
                    }

                    // Formats the progress value into the upload_progress string. A missing
                    // observable shows 0 in both the text and the bar.
                    uploadProgressTextValue = uploadProgressText.getResources().getString(R.string.upload_progress, observableProgressGet);
                }
                else {
                    uploadProgressTextValue = null;
                    observableProgressGet = 0;
                }
                // read episode.worksStatus
                worksStatus = (dirtyFlags & 0x1cL) != 0 && episodeContent != null ? episodeContent.getWorksStatus() : null;
        }
        else {
            nameValue = null;
            dateValue = null;
            uploadProgressTextValue = null;
            worksStatus = null;
            cover = null;
            approvalStatus = 0;
            frameLayoutVisible = false;
            observableProgressGet = 0;
            approvalStatusNotPositive = false;
        }

        // the more button is shown for an approval status <= 0, 8 or 11
        boolean notPositiveOrEight = (dirtyFlags & 0x80L) != 0 && approvalStatus == 8;
        if ((dirtyFlags & 0x15L) != 0) {
            if (approvalStatusNotPositive) {
                notPositiveOrEight = true;
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(notPositiveOrEight) {
                        // 0x40 means the button is already shown; 0x20 lets the status-11 test
                        // below run.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            notPositiveOrEight = false;
        }
        boolean isElevenStatus = (dirtyFlags & 0x20L) != 0 && approvalStatus == 11;
        if ((dirtyFlags & 0x15L) != 0) {
            // Worked cases: status 8 sets 0x80, then 0x40, and shows the button. Status 11 sets
            // 0x80, then 0x20, and the 11 test shows it. Status 3 sets 0x80 and 0x20 but fails
            // both tests, so the button is hidden. Status -1 shows the button but hides the frame,
            // which needs a status of 0 or more.
            moreButtonVisible = notPositiveOrEight ? true : isElevenStatus;
        }

        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingsKt.setGone(this.moreButton, !moreButtonVisible);
            ViewBindingsKt.setGone(this.frameLayout, !frameLayoutVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingsKt.loadImage(this.coverImage, cover, null, 4, false, null);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.uploadProgressText, uploadProgressTextValue);
            // The bar gets the raw value, while the text gets it through the format string.
            this.progressBar.setProgress(observableProgressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, worksStatus);
        }
    }
}
