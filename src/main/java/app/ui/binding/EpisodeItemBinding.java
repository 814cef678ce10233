/*
 * Data binding for an episode list row with one `TextView`, `tvTitle`. `setEpisode` registers the
 * episode as an observable, marks it dirty and asks for a rebind. `executeBindings` later
 * snapshots and clears the dirty bits under a lock and recomputes only the parts those bits cover:
 * the info text and text color, and the background. The background is `colorPrimary` for a
 * selected episode; otherwise it is `divider_line_color` when `isRead` is set and
 * `color_surface_80` when not. Changes to the episode or its `isRead` observable arrive through
 * `onFieldChange` and set dirty bits the same way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.home.tabs.EpisodeItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EpisodeItemBinding extends ItemCommonEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the `isRead` observable, 0x2 the episode and 0x4 a full invalidate. Starting at
     * -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public EpisodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` gets one slot, which the private constructor reads as `tvTitle`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same one `setEpisode` reports through `notifyPropertyChanged`. Any other id
        // is not handled here and returns false.
        if (7 == variableId) {
            setEpisode((EpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the `isRead` observable registered in `executeBindings`, and 1 is the
        // episode registered in `setEpisode`.
        switch (localFieldId) {
            case 0 :
                return onChangeIsReadObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEpisode((EpisodeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisode(EpisodeItem EpisodeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsReadObservable(ObservableBoolean EpisodeItemIsReadObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change made while binding sets fresh bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeItem episodeRoot = episode;
        int dynamicColor = 0;
        String TvTitleAndroidStringEpisodeItemInfoEpisodeVideoWatchCountEpisodeSubTitle = null;
        // From here on, `episode` is the selected flag, not the bound `EpisodeItem`, which is kept
        // in `episodeRoot`.
        boolean episode = false;
        int TvTitleColorResColorWhiteTextColor80 = 0;
        // Worked case: only `isRead` changes, so the flags are 0x1. The 0x7 test passes but 0x6
        // fails, so the text and text color keep their values and only the background is
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String EpisodeVideoSubTitle = null;
                int episodeVideoWatchCount = 0;
                if (episodeRoot != null) {
                    EpisodeVideoSubTitle = episodeRoot.getVideoSubTitle();
                    episodeVideoWatchCount = episodeRoot.getVideoWatchCount();
                }
                // A null episode formats with a watch count of 0 and a null subtitle.
                TvTitleAndroidStringEpisodeItemInfoEpisodeVideoWatchCountEpisodeSubTitle = tvTitle.getResources().getString(R.string.episode_item_info, episodeVideoWatchCount, EpisodeVideoSubTitle);
            }
            // `safeUnbox` turns a null into false, so a missing episode counts as not selected.
            episode = safeUnbox(episodeRoot != null ? episodeRoot.isSelected() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= episode ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= episode ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                TvTitleColorResColorWhiteTextColor80 = getColorFromResource(tvTitle, episode ? R.color.colorWhite : R.color.text_color_80);
            }
        }
        int tvTitleColorResFALSEIsReadDividerLineColorDividerLineColor17030025517030025480 = 0;
        // the read state only decides the background when the episode is not selected
        if ((dirtyFlags & 0x8L) != 0) {
            // Registering at local id 0 makes later `isRead` changes come back through
            // `onFieldChange` as bit 0x1.
            ObservableBoolean isReadObservable = episodeRoot != null ? episodeRoot.isRead() : null;
            updateRegistration(0, isReadObservable);
            boolean isReadObservableGet = false;
            if (isReadObservable != null) {
                isReadObservableGet = isReadObservable.get();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= isReadObservableGet ? 0x40L : 0x20L;
            }
            tvTitleColorResFALSEIsReadDividerLineColorDividerLineColor17030025517030025480 = isReadObservableGet ? getColorFromResource(tvTitle, R.color.divider_line_color) : getColorFromResource(tvTitle, R.color.color_surface_80);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dynamicColor = episode ? getColorFromResource(tvTitle, R.color.colorPrimary) : tvTitleColorResFALSEIsReadDividerLineColorDividerLineColor17030025517030025480;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(dynamicColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvTitle.setTextColor(TvTitleColorResColorWhiteTextColor80);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, TvTitleAndroidStringEpisodeItemInfoEpisodeVideoWatchCountEpisodeSubTitle);
        }
    }
    @Override
    public void setEpisode(@Nullable EpisodeItem EpisodeItem) {
        // Replaces any episode registered earlier at local id 1, so only the current episode's
        // changes reach `onChangeEpisode`.
        updateRegistration(1, EpisodeItem);
        this.episode = EpisodeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    private EpisodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[0]
            );
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and requests the first bind.
        invalidateAll();
    }

}
