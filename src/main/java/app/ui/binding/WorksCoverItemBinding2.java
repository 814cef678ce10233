/*
 * Binds a WorksCover and a showTag flag into a cover item whose views are mostly held by the
 * HomeComicCoverItemBinding superclass; this class keeps only the root and an author text view.
 * The constructor maps the layout into an eight-slot array and hands six slots to the superclass.
 * Setters set a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the object's lock and writes text, images, visibility and click listeners to the views.
 * Two reusable listener objects forward clicks to the current cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

/**
 * Data binding for a cover item with two variables: showTag (flag 0x1, set by setSelected) and
 * cover (0x2). Flag 0x4 forces both to rebind. executeBindings applies only the groups whose flags are set.
 */
public class WorksCoverItemBinding2 extends HomeComicCoverItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private CoverClickListener mCoverClickListener;
    private JumpUserListener mJumpUserListener;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView authorView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvTag is registered by ID; mapBindings puts it in slot 7, which the constructor
        // passes as the superclass's fifth view.
        sViewsWithIds.put(R.id.tvTag, 7);
    }

    public WorksCoverItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 to 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorksCoverItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.tvDesc.setTag(null);
        this.imgCate.setTag(null);
        this.imgCover.setTag(null);
        this.imgUserIcon.setTag(null);
        // Slot 0 is the root and slot 4 the author view; the superclass does not hold these, so
        // they are kept here.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.authorView = (android.widget.TextView) bindings[4];
        this.authorView.setTag(null);
        this.tvTitle.setTag(null);
        // invalidateAll overwrites the all-ones start value with only 0x4, so the first executeBindings pass binds both
        // groups.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This initializer runs right after the super constructor and before the constructor body, so
     * the invalidateAll call there replaces it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown IDs return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setSelected((Boolean) variable);
        } else if (16 == variableId) {
            setCover((WorksCover) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showTag = this.selected;
        WorksCover cover = this.cover;
        boolean hotGone = false;
        // Masks 0x5 and 0x6 both include 0x4, so invalidateAll redraws everything. For example, after only
        // setCover the flags are 0x2, so coverDirty is 0x2 and showTagDirty is 0.
        long showTagDirty = dirtyFlags & 0x5L;
        // safeUnbox treats null as false, so tagGone is true unless showTag is exactly true; for
        // example, showTag null gives !false, so imgCate is set gone.
        boolean tagGone = showTagDirty != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(showTag))) : false;
        long coverDirty = dirtyFlags & 0x6L;
        String hotValue = null;
        String coverAuthorIcon = null;
        String coverAuthorName = null;
        String coverWorkName = null;
        String coverZoomCover = null;
        boolean authorIconNotNull = false;
        CoverClickListener coverClickListener = null;
        JumpUserListener coverJumpUserInfo = null;
        // With a null cover every local stays at its default: hotGone turns true, the user icon is
        // hidden, texts and images get null, and the click listeners are removed.
        if (coverDirty != 0) {
            Long coverHot = null;
            if (cover != null) {
                // The listener objects are created once and then pointed at the current cover by
                // setCover on each pass, so rebinding allocates no new ones.
                if (mCoverClickListener == null) {
                    mCoverClickListener = new CoverClickListener();
                }
                coverClickListener = mCoverClickListener.setCover(cover);
                coverAuthorName = cover.getAuthorName();
                hotValue = cover.getHotValue();
                coverWorkName = cover.getName();
                if (mJumpUserListener == null) {
                    mJumpUserListener = new JumpUserListener();
                }
                coverJumpUserInfo = mJumpUserListener.setCover(cover);
                coverZoomCover = cover.getZoomCover();
                coverAuthorIcon = cover.getAuthorIcon();
                coverHot = cover.getHot();
            }
            // tvDesc's visibility follows getHot being null, while its text comes from
            // getHotValue.
            hotGone = coverHot == null;
            authorIconNotNull = coverAuthorIcon != null;
        }

        if (coverDirty != 0) {
            ViewBindingsKt.setGone(this.tvDesc, hotGone);
            TextViewBindingAdapter.setText(this.tvDesc, hotValue);
            ViewBindingsKt.loadImage(this.imgCover, coverZoomCover, null, null, false, null);
            // imgUserIcon and authorView share one listener instance, and both lead to cover.jumpUserInfo.
            this.imgUserIcon.setOnClickListener(coverJumpUserInfo);
            ViewBindingsKt.setVisible(this.imgUserIcon, authorIconNotNull);
            ViewBindingsKt.loadImage(this.imgUserIcon, coverAuthorIcon, null, null, false, R.mipmap.ic_launcher);
            // A click anywhere on the root goes to cover.onclick through CoverClickListener.
            this.mRoot.setOnClickListener(coverClickListener);
            this.authorView.setOnClickListener(coverJumpUserInfo);
            TextViewBindingAdapter.setText(this.authorView, coverAuthorName);
            TextViewBindingAdapter.setText(this.tvTitle, coverWorkName);
        }
        // After only setSelected(true) the flags are 0x1, so this branch runs while the cover
        // branch above is skipped.
        if (showTagDirty != 0) {
            ViewBindingsKt.setGone(this.imgCate, tagGone);
        }
    }

    @Override
    public void setSelected(@Nullable Boolean ShowTag) {
        this.selected = ShowTag;
        synchronized(this) {
            // OR keeps any bits already pending, so several setter calls before the next pass
            // merge into one executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable routes to setSelected.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setCover(@Nullable WorksCover WorksCover) {
        this.cover = WorksCover;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same id that setVariable routes to setCover.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Whether any bindings are pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending 0x1 and 0x2 bits, which loses nothing because 0x4
            // alone selects both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty; only the setters and
        // invalidateAll do.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): showTag
        flag 1 (0x2L): cover
        flag 2 (0x4L): null
    flag mapping end*/

    public static class CoverClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the cover from the last setCover; onClick dereferences it, so it must be non-null
         * whenever this listener is installed.
         */
        private WorksCover cover;

        public app.ui.binding.WorksCoverItemBinding2.CoverClickListener setCover(WorksCover value) {
            this.cover = value;
            // Returning null for a null cover makes executeBindings install no listener in that
            // case, rather than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.cover.onclick(arg0);
        }
    }
    public static class JumpUserListener implements android.view.View.OnClickListener{
        private WorksCover cover;

        /**
         * Same rule as CoverClickListener.setCover: a null cover yields null, so the user icon and
         * author view lose their click handler.
         */
        public app.ui.binding.WorksCoverItemBinding2.JumpUserListener setCover(WorksCover value) {
            this.cover = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.cover.jumpUserInfo(arg0);
        }
    }
}
