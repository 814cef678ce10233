/*
 * Drives one episode row. The title shows a line built from the episode number and title, two text
 * views show the word and chapter counts, and the background depends on whether the episode is
 * read; row clicks are forwarded to the EpisodeItem. Setters and observable callbacks only mark
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.home.tabs.EpisodeItem;

import com.misalia.wanxiangapp.R;

public class EpisodeItemBinding2 extends ItemLiteratureEpisodeBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    /**
     * No included layouts and no id-only views, so mapBindings gets null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final android.widget.LinearLayout itemRoot;
    @NonNull
    private final android.widget.TextView tvWordCount;
    @NonNull
    private final android.widget.TextView tvChapterCount;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Pending-change bits: 0x1 read flag, 0x2 item, 0x4 mainText, 0x8 subText, 0x10 full refresh;
     * every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public EpisodeItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the row's four views in the order the constructor casts them: root
        // LinearLayout, title, word count, chapter count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private EpisodeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots are reserved: slot 0 for the item's isRead flag and slot 1 for
        // the item itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1]
                );
        this.itemRoot = (android.widget.LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.tvWordCount = (android.widget.TextView) bindings[2];
        this.tvWordCount.setTag(null);
        this.tvChapterCount = (android.widget.TextView) bindings[3];
        this.tvChapterCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // A single listener is built once, with this binding as its callback and source id 1;
        // executeBindings attaches it to the row.
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 forces the next executeBindings to recompute the background and texts and to
            // attach the click listener.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 18, 16 and 7 go to mainText, subText and details; any other id returns
        // false, meaning it was not consumed.
        boolean variableSet = true;
        if (18 == variableId) {
            setMainText((String) variable);
        }
        else if (16 == variableId) {
            setSubText((String) variable);
        }
        else if (7 == variableId) {
            setDetails((app.home.tabs.EpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainText(@Nullable String worksName) {
        this.mMainText = worksName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // mainText is only read in onItemClick, so its bit 0x4 drives no view update in
        // executeBindings; the same holds for subText and 0x8.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSubText(@Nullable String worksCover) {
        this.mSubText = worksCover;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable app.home.tabs.EpisodeItem episodeItem) {
        // Registers the new item in slot 1, so property changes on it come back as onFieldChange
        // with localFieldId 1.
        updateRegistration(1, episodeItem);
        this.mDetails = episodeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeItemIsRead((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEpisodeItem((app.home.tabs.EpisodeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisodeItemIsRead(androidx.databinding.ObservableBoolean EpisodeItemIsRead, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, is handled; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisodeItem(app.home.tabs.EpisodeItem EpisodeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeItem episodeItem = mDetails;
        int backgroundColor = 0;
        // the item and its read state both decide the background
        long backgroundFlags = dirtyFlags & 0x13L;
        String chapterCountText;
        String episodeInfoText;
        String wordCountText;

        // Entered when the item, its read flag or a full refresh is pending, since any of them can
        // change the background.
        if (backgroundFlags != 0) {
            // Texts are rebuilt only for a new item or a full refresh. With a read-flag-only
            // change (0x1) they stay null here, and the 0x12 check below skips the text views, so
            // the shown text is kept.
            if ((dirtyFlags & 0x12L) != 0) {
                int episodeItemChapterCount;
                int episodeItemWordCount;
                String episodeItemTitle;
                int episodeNumber;
                if (episodeItem != null) {
                    episodeItemChapterCount = episodeItem.getChapterCount();
                    episodeItemWordCount = episodeItem.getWordCount();
                    episodeItemTitle = episodeItem.getTitle();
                    episodeNumber = episodeItem.getEpisodeNumber();
                } else {
                    episodeItemChapterCount = 0;
                    episodeItemWordCount = 0;
                    episodeItemTitle = null;
                    episodeNumber = 0;
                }
                // Counts are shown as plain decimals: a chapter count of 12 and a word count of
                // 3400 give "12" and "3400"; a null item gives "0" for both.
                chapterCountText = "" + episodeItemChapterCount;
                wordCountText = "" + episodeItemWordCount;
                episodeInfoText = title.getResources().getString(R.string.episode_item_info, episodeNumber, episodeItemTitle);
            } else {
                chapterCountText = null;
                wordCountText = null;
                episodeInfoText = null;
            }
            ObservableBoolean episodeItemIsRead;
            if (episodeItem != null) {
                episodeItemIsRead = episodeItem.isRead();
            } else {
                episodeItemIsRead = null;
            }
            // Re-registered on every pass so that slot 0 follows the isRead flag of the current
            // item.
            updateRegistration(0, episodeItemIsRead);
            boolean episodeItemIsReadGet = false;
            if (episodeItemIsRead != null) {
                episodeItemIsReadGet = episodeItemIsRead.get();
            }
            if (backgroundFlags != 0) {
                dirtyFlags |= episodeItemIsReadGet ? 0x40L : 0x20L;
            }
            // Read rows get divider_line_color; unread rows and rows without an item get
            // color_surface_80.
            backgroundColor = ViewDataBinding.getColorFromResource(itemRoot, episodeItemIsReadGet ? R.color.divider_line_color : R.color.color_surface_80);
        } else {
            chapterCountText = null;
            episodeInfoText = null;
            wordCountText = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.itemRoot, Converters.convertColorToDrawable(backgroundColor));
        }
        // The listener never changes, so it is attached only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvWordCount, wordCountText);
            TextViewBindingAdapter.setText(this.tvChapterCount, chapterCountText);
            TextViewBindingAdapter.setText(this.title, episodeInfoText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields at click time, so setter changes count without a rebind, and passes
        // them to the item with subText before mainText; without an item the click does nothing.
        java.lang.String detailsSubText = mSubText;
        java.lang.String detailsMainText = mMainText;
        app.home.tabs.EpisodeItem details = mDetails;

        boolean detailsJavaLangObjectNull = false;
        // details != null
        detailsJavaLangObjectNull = (details) != (null);
        if (detailsJavaLangObjectNull) {


            details.onClick(callbackArg_0, detailsSubText, detailsMainText);
        }
    }
}
