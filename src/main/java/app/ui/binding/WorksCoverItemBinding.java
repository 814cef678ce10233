/*
 * Fills a works cover card from two bindable values: a Boolean featured flag and a WorksCover.
 * Each setter records a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, reads cover fields only for the bits that are set, and pushes text,
 * images, visibility and click listeners onto the views. The two nested listener classes carry the
 * current cover, are cached and reused across rebinds, and forward clicks to its onclick and
 * jumpUserInfo methods. The constructor locates nine views, hands seven to the superclass, keeps
 * the root and author name view, then calls invalidateAll so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

/**
 * Data-binding class for one works cover card. mDirtyFlags bits: 0x1 is the featured flag, 0x2 is
 * the cover, and 0x4 means rebind everything. executeBindings() also uses two local bits, 0x8 and 0x10.
 */
public class WorksCoverItemBinding extends HomeAnimationCoverItemBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds all nine views through
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @NonNull
    private final TextView mAuthorNameView;
    /**
     * Created the first time executeBindings sees a non-null cover and reused afterwards; only the
     * cover it forwards changes.
     */
    private CoverClickListener mCoverClickListener;
    private UserInfoClickListener mUserInfoClickListener;

    /**
     * All bits are set, so hasPendingBindings reports dirty before the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public WorksCoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine views. Indices 0 and 6 stay in this class, and the others go to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks executeBindings() checks (0x4 & 0x5 = 4 and 0x4 & 0x6 = 4), so both
            // the featured view and every cover view are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 16 are the ids that setFeatured and setCover pass to notifyPropertyChanged. Any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setFeatured((Boolean) variable);
        }
        else if (16 == variableId) {
            setCover((WorksCover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is
        // handled.
        return false;
    }

    // Applies the dirty variables to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean featured = this.mFeatured;
        WorksCover cover = this.mCover;
        boolean featuredGetValue = false;
        boolean longCoverHotBoolean0 = false;
        boolean stringCoverIconBoolean0 = false;
        java.lang.String stringPluralsTvChapterJavaLangObject0 = null;
        CoverClickListener viewViewOnClickListenerCoverClickListenerCover0 = null;
        java.lang.String coverAuthorName = null;
        UserInfoClickListener viewViewOnClickListenerUserInfoClickListenerCover1 = null;
        boolean stringCoverEpisodeJavaLangObject0 = false;
        java.lang.String coverEpisode = null;
        java.lang.String stringCoverHotValue0 = null;
        java.lang.String stringCoverName = null;
        java.lang.String stringCoverZoomCover = null;
        java.lang.String stringCoverIcon = null;
        java.lang.String stringCoverReadNumber = null;
        java.lang.Long longCoverHot = null;
        java.lang.String coverTitle = null;
        java.lang.String tvNameTextViewAttrAttrChanged = null;
        boolean coverNameJavaLangObject0 = false;

        boolean tmpFeatured0 = false;
        // 0x5 covers the featured bit and the full-rebind bit. safeUnbox turns a null Boolean into
        // false, so featured null gives tmpFeatured0 true, the same as featured false.
        if ((dirtyFlags & 0x5L) != 0) {
            featuredGetValue = ViewDataBinding.safeUnbox(featured);
            tmpFeatured0 = ViewDataBinding.safeUnbox(Boolean.valueOf(!featuredGetValue));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null cover every local stays null, so the listeners set below are null and
            // the views lose their click handlers.
            if (cover != null) {
                viewViewOnClickListenerCoverClickListenerCover0 = mCoverClickListener;
                if (viewViewOnClickListenerCoverClickListenerCover0 == null) {
                    viewViewOnClickListenerCoverClickListenerCover0 = new CoverClickListener();
                    mCoverClickListener = viewViewOnClickListenerCoverClickListenerCover0;
                }
                // The listener's setCover returns itself for a non-null cover, so the cached
                // instance is what gets attached.
                viewViewOnClickListenerCoverClickListenerCover0 = viewViewOnClickListenerCoverClickListenerCover0.setCover(cover);

                // read cover.getAuthorName()
                coverAuthorName = cover.getAuthorName();
                // read cover.getEpisode()
                coverEpisode = cover.getEpisode();
                // read cover.getHotValue()
                stringCoverHotValue0 = cover.getHotValue();
                // read cover.getName()
                stringCoverName = cover.getName();
                viewViewOnClickListenerUserInfoClickListenerCover1 = mUserInfoClickListener;
                if (viewViewOnClickListenerUserInfoClickListenerCover1 == null) {
                    viewViewOnClickListenerUserInfoClickListenerCover1 = new UserInfoClickListener();
                    mUserInfoClickListener = viewViewOnClickListenerUserInfoClickListenerCover1;
                }
                viewViewOnClickListenerUserInfoClickListenerCover1 = viewViewOnClickListenerUserInfoClickListenerCover1.setCover(cover);

                // read cover.getZoomCover()
                stringCoverZoomCover = cover.getZoomCover();
                // read cover.getAuthorIcon()
                stringCoverIcon = cover.getAuthorIcon();
                // read cover.getReadNumber()
                stringCoverReadNumber = cover.getReadNumber();
                // read cover.getHot()
                longCoverHot = cover.getHot();
            }


            // read (cover.getEpisode()) != (null)
            stringCoverEpisodeJavaLangObject0 = (coverEpisode) != (null);
            // read tvChapter.getResources().getString(R.string.update_episode_number, cover.getEpisode())
            stringPluralsTvChapterJavaLangObject0 = tvChapter.getResources().getString(R.string.update_episode_number, coverEpisode);

            // read (cover.getName()) != (null)
            coverNameJavaLangObject0 = (stringCoverName) != (null);

            // read (cover.getAuthorIcon()) != (null)
            stringCoverIconBoolean0 = (stringCoverIcon) != (null);

            // read (cover.getHot()) == (null)
            longCoverHotBoolean0 = (longCoverHot) == (null);
            // The name picks the extra bit: 0x10 when getName() is non-null, 0x8 otherwise. Of the
            // two, only 0x8 is tested again, to decide whether the title is read.
            if ((dirtyFlags & 0x6L) != 0) {
                if (coverNameJavaLangObject0) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: a cover with name null and title "Saga" sets 0x8, so getTitle() is read here
        // and tvName gets "Saga". With a name present, the title is never read.
        if ((dirtyFlags & 0x8L) != 0) {
            if (cover != null) {
                // read cover.getTitle()
                coverTitle = cover.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (coverNameJavaLangObject0) {
                tvNameTextViewAttrAttrChanged = stringCoverName;
            }
            else {
                tvNameTextViewAttrAttrChanged = coverTitle;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setGone receives true exactly when getHot() returns null. The badge text comes from
            // getHotValue(), a separate getter.
            ViewBindingsKt.setGone(this.tvBadge, longCoverHotBoolean0);
            TextViewBindingAdapter.setText(this.tvBadge, stringCoverHotValue0);
            ViewBindingsKt.loadImage(this.imgCover, stringCoverZoomCover, null, null, false, null);
            this.imgUserIcon.setOnClickListener(viewViewOnClickListenerUserInfoClickListenerCover1);
            ViewBindingsKt.setVisible(this.imgUserIcon, stringCoverIconBoolean0);
            // Unlike the cover load, the icon load passes R.mipmap.ic_launcher as its last
            // argument. Visibility follows whether getAuthorIcon() is non-null.
            ViewBindingsKt.loadImage(this.imgUserIcon, stringCoverIcon, null, null, false, R.mipmap.ic_launcher);
            // A tap anywhere on the card goes to cover.onclick. The icon and the author name share
            // one listener that goes to cover.jumpUserInfo.
            this.mRootView.setOnClickListener(viewViewOnClickListenerCoverClickListenerCover0);
            this.mAuthorNameView.setOnClickListener(viewViewOnClickListenerUserInfoClickListenerCover1);
            TextViewBindingAdapter.setText(this.mAuthorNameView, coverAuthorName);
            ViewBindingsKt.setVisible(this.tvChapter, stringCoverEpisodeJavaLangObject0);
            TextViewBindingAdapter.setText(this.tvChapter, stringPluralsTvChapterJavaLangObject0);
            TextViewBindingAdapter.setText(this.tvLookCount, stringCoverReadNumber);
            TextViewBindingAdapter.setText(this.tvName, tvNameTextViewAttrAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only for bits 0x1 or 0x4; imgCate gets setGone(true) unless featured is true.
            ViewBindingsKt.setGone(this.imgCate, tmpFeatured0);
        }
    }
    @Override
    public void setFeatured(@Nullable java.lang.Boolean showTag) {
        // The value is written before the bit is set under the lock. executeBindings reads the
        // field only after taking the same lock and seeing the bit, so it observes the new value.
        this.mFeatured = showTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 13 to property observers, then schedules the pass that applies it.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCover(@Nullable WorksCover worksCover) {
        this.mCover = worksCover;
        synchronized(this) {
            // Bit 0x2 refreshes every cover-driven view on the next pass. imgCate is left alone
            // unless 0x1 or 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private WorksCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (ImageView) bindings[8],
                (ImageView) bindings[1], (ShapeableImageView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each view.
        this.tvBadge.setTag(null);
        this.imgCate.setTag(null);
        this.imgCover.setTag(null);
        this.imgUserIcon.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mAuthorNameView = (TextView) bindings[6];
        this.mAuthorNameView.setTag(null);
        this.tvChapter.setTag(null);
        this.tvLookCount.setTag(null);
        this.tvName.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the flags to 0x4 so the first executeBindings applies both variables, even while
        // they are still null.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class CoverClickListener implements android.view.View.OnClickListener{
        private WorksCover mCover;

        /**
         * Returns null for a null cover, so the view gets no listener; otherwise returns this.
         */
        public CoverClickListener setCover(WorksCover value) {
            mCover = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setCover having stored a non-null cover, which is the only case where
            // this listener is attached.
            mCover.onclick(arg0);
        }
    }    public static class UserInfoClickListener implements android.view.View.OnClickListener{
        private WorksCover mCover;

        public UserInfoClickListener setCover(WorksCover value) {
            mCover = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view (the icon or the author name) to the cover's jumpUserInfo.
            mCover.jumpUserInfo(arg0);
        }
    }
}
