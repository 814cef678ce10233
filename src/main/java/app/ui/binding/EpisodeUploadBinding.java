/*
 * Binds an EpisodeContent to an upload list item, filling in its name or info text, works status,
 * approval-dependent controls and upload progress across seven mapped views. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. Three
 * observables are tracked by local slot: 0 is the approval status, 1 is the progress and 2 is the
 * episode itself, and each is re-registered whenever its branch runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent;

import app.ui.adapter2.ViewBindingsKt;

public class EpisodeUploadBinding extends ItemCreateLiteratureEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameLayoutStatus;
    @NonNull
    private final FrameLayout frameLayoutTop;
    @NonNull
    private final ProgressBar uploadProgressBar;
    @NonNull
    private final TextView uploadProgressText;
    /**
     * Bit 1 is the approval value, 2 the progress value, 4 an episode that was replaced or fully
     * changed, 8 its property 19 and 16 full invalidation; bits 32 to 1024 are only set in
     * executeBindings' local copy, to record branch outcomes.
     */
    private long mDirtyFlags = -1L;

    public EpisodeUploadBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 7 views into an array by index; with no includes and no id-mapped
        // views, every one is found through its binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private EpisodeUploadBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable slots the base class keeps, matching slots 0 to 2 used
        // by updateRegistration; indices 3, 1 and 2 become btnMore, tvName and tvStatus.
        super(dataBindingComponent, view, 3, (ImageButton) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        // Each mapped view's tag is cleared once the view has been located, so the lookup tags do
        // not stay on the views.
        this.btnMore.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayoutTop = frameLayout;
        frameLayout.setTag((Object) null);
        FrameLayout frameLayout2 = (FrameLayout) objArr[4];
        this.frameLayoutStatus = frameLayout2;
        frameLayout2.setTag((Object) null);
        TextView textView = (TextView) objArr[5];
        this.uploadProgressText = textView;
        textView.setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) objArr[6];
        this.uploadProgressBar = progressBar;
        progressBar.setTag((Object) null);
        this.tvName.setTag((Object) null);
        this.tvStatus.setTag((Object) null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 is data binding's all-properties-changed signal, so it sets bit 4 and every
     * episode-dependent view rebinds; id 19 sets bit 8, which only the works status text (mask 28)
     * reads; any other id returns false and causes no rebind.
     */
    private boolean onEpisodeContentChanged(EpisodeContent episodeContent, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i != 19) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Only a whole-value change (id 0) of the approval ObservableInt counts; bit 1 is then picked
     * up by mask 21 in executeBindings.
     */
    private boolean onApprovalStatusChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is read by mask 22, so only the progress text and bar refresh.
     */
    private boolean onProgressChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is contained in every mask used (20, 21, 22, 28), so the next pass refreshes
            // every view; assigning rather than ORing is enough because nothing narrower matters
            // then.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 6 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (6 != i) {
            return false;
        }
        setEpisode((EpisodeContent) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // These local field ids match the updateRegistration slots: 0 approval, 1 progress, 2
        // episode.
        if (i == 0) {
            return onApprovalStatusChanged((ObservableInt) obj, i2);
        }
        if (i == 1) {
            return onProgressChanged((ObservableInt) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onEpisodeContentChanged((EpisodeContent) obj, i2);
    }

    @Override
    public void executeBindings() {
        long j2;
        int i;
        ObservableInt observableInt;
        ObservableInt observableInt2;
        long j3;
        int i2;
        int i3;
        String str = null;
        long j4;
        int i4;
        long j5;
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EpisodeContent episodeContent = this.mEpisode;
        int i5 = 0;
        int i6 = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        // The 31 test is implied by the 21 test. Re-registering slot 0 each time moves the
        // listener to the current episode's observable. With no episode the status is 0, which
        // gives z2 true and i5 1.
        if (((31 & j2) != 0) && (21 & j2) != 0) {
            if (episodeContent != null) {
                observableInt2 = episodeContent.getObservableApprovalStatus();
            } else {
                observableInt2 = null;
            }
            updateRegistration(0, observableInt2);
            if (observableInt2 != null) {
                i6 = observableInt2.get();
            }
            if (i6 >= 0) {
                z2 = true;
            }
            if (i6 <= 0) {
                i5 = 1;
            }
            // 1024 records status <= 0 and 512 records status > 0; only the 512 case is checked
            // for the value 8 further down.
            if ((j2 & 21) != 0) {
                if (i5 != 0) {
                    j5 = 1024;
                } else {
                    j5 = 512;
                }
                j2 |= j5;
            }
        } else {
            z2 = false;
            i5 = 0;
        }
        int i7 = 0;
        String str2 = null;
        if ((j2 & 22) != 0) {
            if (episodeContent != null) {
                observableInt = episodeContent.getObservableProgress();
            } else {
                observableInt = null;
            }
            updateRegistration(1, observableInt);
            if (observableInt != null) {
                i7 = observableInt.get();
            }
            // The progress number is formatted into the upload_progress string; a missing episode
            // or observable shows 0.
            str2 = this.uploadProgressText.getResources().getString(R.string.upload_progress, new Object[]{Integer.valueOf(i7)});
        }
        // The info count picks the name text: bit 64 when it is nonzero (formatted text), bit 32
        // when it is zero.
        if ((20 & j2) != 0) {
            int infoCount = episodeContent != null ? episodeContent.getInfoCount() : 0;
            if (infoCount != 0) {
                z = true;
            }
            if ((j2 & 20) != 0) {
                if (z) {
                    j4 = 64;
                } else {
                    j4 = 32;
                }
                j2 |= j4;
            }
            i = infoCount;
        } else {
            i = 0;
        }
        String worksStatus = ((28 & j2) == 0 || episodeContent == null) ? null : episodeContent.getWorksStatus();
        // Status 8 is treated like a status <= 0 for btnMore.
        if ((j2 & 512) != 0 && i6 == 8) {
            i5 = 1;
        }
        if ((64 & j2) != 0) {
            if (episodeContent != null) {
                str = episodeContent.getInfoText();
            } else {
                str = null;
            }
            i4 = i6;
            i3 = i5;
            // For example, a count of 3 with info text t formats episode_item_info with the
            // arguments (3, t).
            str = this.tvName.getResources().getString(R.string.episode_item_info, new Object[]{Integer.valueOf(i), str});
        } else {
            i4 = i6;
            i3 = i5;
        }
        // A zero count shows the fixed literal label instead; when bit 20 is absent, str is null,
        // but tvName is not written in that case.
        if ((20 & j2) != 0) {
            if (!z) {
                str = "上传中";
            }
        } else {
            str = null;
        }
        if ((j2 & 21) != 0) {
            if (i3 != 0) {
                i5 = 1;
            }
            if ((j2 & 21) != 0) {
                if (i5 != 0) {
                    j3 = 256;
                } else {
                    j3 = 128;
                }
                j2 |= j3;
            }
        } else {
            i5 = 0;
        }
        // With status 5, i5 stays 0 (5 > 0 and not 8), bit 128 is set, 5 is not 11 so i2 is 0, z3
        // becomes true and setVisible receives false; with 11, i2 is 1 and setVisible receives
        // true.
        if ((j2 & 128) == 0 || i4 != 11) {
            i2 = 0;
        } else {
            i2 = 1;
        }
        // The flag for btnMore is false for approval status <= 0, 8 or 11
        long j6 = 21 & j2;
        if (j6 != 0) {
            if (i5 != 0) {
                i2 = 1;
            }
            z3 = i2 == 0;
        }
        if (j6 != 0) {
            ViewBindingsKt.setVisible(this.btnMore, !z3);
            // setGone gets true for any status of zero or more and false only for a negative
            // status.
            ViewBindingsKt.setGone(this.frameLayoutStatus, z2);
        }
        if ((j2 & 22) != 0) {
            TextViewBindingAdapter.setText(this.uploadProgressText, str2);
            // The bar receives the raw progress value, the same number shown in the text.
            this.uploadProgressBar.setProgress(i7);
        }
        if ((j2 & 20) != 0) {
            TextViewBindingAdapter.setText(this.tvName, str);
        }
        if ((j2 & 28) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, worksStatus);
        }
    }

    @Override
    public void setEpisode(@Nullable EpisodeContent episodeContent) {
        // The episode is registered in slot 2 first so its property changes reach
        // onEpisodeContentChanged. Bit 4 is in all four masks, so every view refreshes, and
        // notifyPropertyChanged(6) reports the variable change to observers of this binding.
        updateRegistration(2, episodeContent);
        this.mEpisode = episodeContent;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    static {
        // There are no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
