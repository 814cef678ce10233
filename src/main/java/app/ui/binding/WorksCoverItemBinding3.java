/*
 * Data binding for a works cover card: the cover image, title, author name and icon, a hot label,
 * and a category image whose visibility follows the featured flag. setFeatured and setCover store
 * values, set dirty bits and request a rebind. executeBindings copies and clears the bits, then
 * updates only the view group tied to each bit. Clicks on the card and on the author views go
 * through two reusable listener objects. Those listeners forward to the current WorksCover, and
 * each is detached whenever there is no cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

public class WorksCoverItemBinding3 extends LiteratureCoverItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on first bind with a cover and reused afterwards; each pass only swaps the cover it
     * points at.
     */
    private WorksCoverClickListener worksCoverClickListener;
    private WorksCoverUserClickListener worksCoverUserClickListener;
    /**
     * Bits are 0x1 featured, 0x2 cover, 0x4 full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    private final TextView authorNameView;
    
    public WorksCoverItemBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, WorksCoverItemBinding3.sIncludes, WorksCoverItemBinding3.sViewsWithIds));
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    /**
     * No observable fields are registered (the superclass gets 0 as its count), so no field change
     * ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Property id 13 maps to setFeatured and 16 to setCover; other ids return false as not
        // handled.
        if (13 == variableId) {
            this.setFeatured((Boolean)variable);
        }
        else {
            if (16 != variableId) {
                return false;
            }
            this.setCover((WorksCover)variable);
        }
        return true;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean featured = this.featured;
        final WorksCover cover = this.cover;
        // Dirty bits: 0x1 featured, 0x2 cover, 0x4 everything.
        final long featuredDirty = mDirtyFlags & 0x5L;
        // categoryGone is the negation of featured, with null unboxed to false. TRUE gives false
        // and shows imgCategory; FALSE or null give true and hide it.
        final boolean categoryGone = featuredDirty != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(featured)))
                : false;
        final long coverDirty = mDirtyFlags & 0x6L;
        boolean hotGone = false;
        boolean userIconVisible = false;
        String hotValue = null;
        String zoomCover = null;
        String name = null;
        String authorName = null;
        String authorIcon = null;
        WorksCoverClickListener clickListener = null;
        WorksCoverUserClickListener userClickListener = null;
        // With a null cover every value stays at its default: hotGone true, icon hidden, texts
        // null and both listeners null, so clicks are removed.
        if (coverDirty != 0L) {
            Long hot = null;
            if (cover != null) {
                WorksCoverClickListener coverListener = this.worksCoverClickListener;
                if (coverListener == null) {
                    coverListener = new WorksCoverClickListener();
                    this.worksCoverClickListener = coverListener;
                }
                // setValue returns the listener itself for a non-null cover, so the same object is
                // reattached on every rebind.
                clickListener = coverListener.setValue(cover);
                authorName = cover.getAuthorName();
                hotValue = cover.getHotValue();
                name = cover.getName();
                WorksCoverUserClickListener userListener = this.worksCoverUserClickListener;
                if (userListener == null) {
                    userListener = new WorksCoverUserClickListener();
                    this.worksCoverUserClickListener = userListener;
                }
                userClickListener = userListener.setValue(cover);
                zoomCover = cover.getZoomCover();
                authorIcon = cover.getAuthorIcon();
                hot = cover.getHot();
            }
            // The hot label is hidden exactly when getHot returns null, while its text comes
            // separately from getHotValue.
            hotGone = hot == null;
            userIconVisible = authorIcon != null;
        }
        if (coverDirty != 0L) {
            ViewBindingsKt.setGone(this.tvCategory, hotGone);
            TextViewBindingAdapter.setText(this.tvCategory, hotValue);
            ViewBindingsKt.loadImage(this.imgCover, zoomCover, null, null, false, null);
            this.imgUserIcon.setOnClickListener(userClickListener);
            ViewBindingsKt.setVisible(this.imgUserIcon, userIconVisible);
            // The author icon is loaded with R.mipmap.ic_launcher as the last argument.
            ViewBindingsKt.loadImage(this.imgUserIcon, authorIcon, null, null, false, R.mipmap.ic_launcher);
            this.rootLayout.setOnClickListener(clickListener);
            // Both the author name and the icon open the author through the same user listener.
            this.authorNameView.setOnClickListener(userClickListener);
            TextViewBindingAdapter.setText(this.authorNameView, authorName);
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        // Only the featured or full-refresh bit touches the category image, so setting just a
        // cover leaves it as it was.
        if (featuredDirty != 0L) {
            ViewBindingsKt.setGone(this.imgCategory, categoryGone);
        }
    }
    
    @Override
    public void setFeatured(@Nullable final Boolean featured) {
        this.featured = featured;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Override
    public void setCover(@Nullable final WorksCover cover) {
        this.cover = cover;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    private WorksCoverItemBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Superclass count 0 means no observed fields; mapBindings filled eight slots, with slot 0
        // the root and slot 4 the author name, both kept here.
        super(dataBindingComponent, view, 0, (AppCompatTextView)array[5], (ImageView)array[6], (AppCompatImageView)array[1], (ShapeableImageView)array[3], (AppCompatTextView)array[7], (AppCompatTextView)array[2]);
        this.tvCategory.setTag(null);
        this.imgCategory.setTag(null);
        this.imgCover.setTag(null);
        this.imgUserIcon.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.authorNameView = (TextView)array[4];
        this.authorNameView.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id tvTag is placed in slot 7 by id; it is the one slot passed to the
        // superclass whose tag is not reset.
        sViewsWithIds.put(R.id.tvTag, 7);
    }
    
    public static class WorksCoverClickListener implements View.OnClickListener
    {
        private WorksCover value;
        
        /**
         * Storing and returning null for a null cover lets executeBindings clear the root's click
         * listener with the same call.
         */
        public WorksCoverClickListener setValue(final WorksCover value) {
            this.value = value;
            WorksCoverClickListener listener;
            if (value == null) {
                listener = null;
            }
            else {
                listener = this;
            }
            return listener;
        }
        
        @Override
        public void onClick(final View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null cover.
            this.value.onclick(view);
        }
    }
    
    public static class WorksCoverUserClickListener implements View.OnClickListener
    {
        private WorksCover value;
        
        /**
         * Same pattern as the card listener, but its onClick leads to the author's page instead.
         */
        public WorksCoverUserClickListener setValue(final WorksCover value) {
            this.value = value;
            WorksCoverUserClickListener listener;
            if (value == null) {
                listener = null;
            }
            else {
                listener = this;
            }
            return listener;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.jumpUserInfo(view);
        }
    }
}
