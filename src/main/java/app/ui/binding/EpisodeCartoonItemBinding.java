/*
 * Data binding for one episode row: it shows the episode's cover, title line, date, like and
 * comment counts, and tints the row by read state. Setters store variables, set dirty bits and
 * request a rebind; executeBindings later clears the bits and refreshes only the views those bits
 * cover. The EpisodeItem and its isRead flag are registered as observed local fields 0 and 1.
 * Their changes come back through onFieldChange and set bits that trigger another rebind. A click
 * on the root runs through PositionClickListener into onItemClick, which forwards the two stored
 * strings to the episode.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.misalia.wanxiangapp.R;

import app.home.tabs.EpisodeItem;
import app.ui.adapter2.ViewBindingsKt;
import app.ui.click.PositionClickListener;

public class EpisodeCartoonItemBinding extends CartoonEpisodeItemBinding implements PositionClickListener.ItemClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per source of change: 0x1 episode, 0x2 read flag, 0x4 the value from setDateText,
     * 0x8 the value from setCoverUrl, 0x10 full refresh. The initial -1 is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener itemClickListener;
    
    public EpisodeCartoonItemBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, EpisodeCartoonItemBinding.sIncludes, EpisodeCartoonItemBinding.sViewsWithIds));
    }
    
    /**
     * Only a change reported with field id 0 marks the episode dirty; any other field id is
     * ignored and reported as not handled.
     */
    private boolean onEpisodeItemChanged(final EpisodeItem episodeItem, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setCoverUrl(@Nullable final String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    /**
     * Called for local field 1, registered in executeBindings; setting 0x2 makes the next pass
     * recompute only the background.
     */
    private boolean onIsReadChanged(final ObservableBoolean set, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final String coverUrl = this.coverUrl;
        final String dateText = this.dateText;
        final EpisodeItem episode = this.episode;
        if (episode != null) {
            episode.onClick(view, coverUrl, dateText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the catch-all bit, so every mask tested in executeBindings matches and all
            // views are rebound, including the click listener.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (16 == variableId) {
            this.setDateText((String)variable);
        }
        else if (7 == variableId) {
            this.setEpisode((EpisodeItem)variable);
        }
        else {
            if (18 != variableId) {
                return false;
            }
            this.setCoverUrl((String)variable);
        }
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            return this.onEpisodeItemChanged((EpisodeItem)object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return this.onIsReadChanged((ObservableBoolean)object, fieldId);
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EpisodeItem episode = this.episode;
        int backgroundColor = 0;
        // Dirty bits: 0x1 episode, 0x2 read state, 0x10 everything.
        final long readDirty = dirtyFlags & 0x13L;
        String likeCount;
        String commentCount;
        String date;
        String titleInfo;
        String cover;
        // 0x13 covers the episode, its read flag and a full refresh; a change to only the stored
        // strings skips all view work.
        if (readDirty != 0L) {
            if ((dirtyFlags & 0x11L) != 0x0L) {
                int comments;
                int likes;
                String title;
                int episodeNumber;
                if (episode != null) {
                    comments = episode.getCommentCount();
                    likes = episode.getLikeCount();
                    title = episode.getTitle();
                    date = episode.getDate();
                    cover = episode.getCover();
                    episodeNumber = episode.getEpisodeNumber();
                }
                else {
                    comments = 0;
                    likes = 0;
                    title = null;
                    date = null;
                    cover = null;
                    episodeNumber = 0;
                }
                commentCount = String.valueOf(comments);
                likeCount = String.valueOf(likes);
                // The title line comes from a format resource filled with the episode number and
                // title; with no episode it is formatted with 0 and null.
                titleInfo = this.tvTitle.getResources().getString(R.string.episode_cartoon_item_info, Integer.valueOf(episodeNumber), title);
            }
            else {
                titleInfo = null;
                commentCount = null;
                likeCount = null;
                date = null;
                cover = null;
            }
            ObservableBoolean isRead;
            if (episode != null) {
                isRead = episode.isRead();
            }
            else {
                isRead = null;
            }
            // Re-registers local field 1 on every pass, so when the episode changes, its current
            // isRead observable replaces the old one.
            this.updateRegistration(1, isRead);
            boolean read = false;
            if (isRead != null) {
                read = isRead.get();
            }
            if (readDirty != 0L) {
                long readFlag;
                if (read) {
                    readFlag = 64L;
                }
                else {
                    readFlag = 32L;
                }
                dirtyFlags |= readFlag;
            }
            // A read row uses divider_line_color and an unread row colorToolbar; a missing episode
            // or flag counts as unread.
            backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, read ? R.color.divider_line_color : R.color.colorToolbar);
        }
        else {
            date = null;
            titleInfo = null;
            commentCount = null;
            likeCount = null;
            cover = null;
        }
        // Text and cover are rewritten only when the episode or a full refresh is dirty. For
        // example, toggling isRead sets just 0x2, so this block is skipped and only the background
        // below is updated.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            TextViewBindingAdapter.setText(this.ckGood, likeCount);
            ViewBindingsKt.loadImage(this.imgCover, cover, null, 10, false, null);
            TextViewBindingAdapter.setText(this.tvComment, commentCount);
            TextViewBindingAdapter.setText(this.tvDate, date);
            TextViewBindingAdapter.setText(this.tvTitle, titleInfo);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // The click listener is set only on a full refresh because it is created once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }
    
    @Override
    public void setEpisode(@Nullable final EpisodeItem episode) {
        // Registering before storing makes this binding observe the new episode (or stop observing
        // when null) as local field 0.
        this.updateRegistration(0, episode);
        this.episode = episode;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setDateText(@Nullable final String coverUrl) {
        this.coverUrl = coverUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    private EpisodeCartoonItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 is the number of observed local fields, matching the episode and read-flag
        // registrations.
        super(dataBindingComponent, view, 2, (TextView)array[5], (ImageView)array[1], (TextView)array[4], (TextView)array[3], (TextView)array[2]);
        // Clearing the tags that mapBindings used to find the views keeps them free for other
        // uses.
        this.ckGood.setTag(null);
        this.imgCover.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.tvComment.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(view);
        // The listener calls back into onItemClick with 1 as its source id.
        this.itemClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
