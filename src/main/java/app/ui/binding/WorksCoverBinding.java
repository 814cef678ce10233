/*
 * Data binding for a works cover card. Two variables drive it. `selected` only decides whether the
 * category tag image is gone. `worksCover` supplies the name, author, heat value, category and
 * icon for the rest of the card, and its click handlers are wired through two small listener
 * classes. Each setter records a dirty bit and requests a rebind; `executeBindings` then snapshots
 * and clears the bits under a lock and updates only the views those bits cover. No observable is
 * registered, so the card changes only when a setter or `invalidateAll` marks it dirty.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WorksCoverBinding extends HomePhotoCoverItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no bound values. `mapBindings` puts them in slots 6 to 9
        // so the superclass can still hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 6);
        sViewsWithIds.put(R.id.imgContent1, 7);
        sViewsWithIds.put(R.id.imgContent2, 8);
        sViewsWithIds.put(R.id.imgContent3, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    private CoverClickListener coverClickListener;
    private AuthorClickListener authorClickListener;
    @NonNull
    private final android.widget.TextView authorNameView;
    /**
     * Bit 0x1 is `selected`, 0x2 `worksCover` and 0x4 a full invalidate. The initial -1 sets every
     * bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public WorksCoverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 is the root layout, 1 to 5 are the bound views and 6 to 9 are the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
        // Ids 13 and 16 match what `setSelected` and `setWorksCover` report through
        // `notifyPropertyChanged`. Any other id returns false.
        if (13 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (16 == variableId) {
            setWorksCover((WorksCover) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered for this binding, so there is no field change to handle.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        WorksCover worksCover = this.worksCover;
        boolean SelectedToGone = false;
        String userIcon = null;
        String worksCoverHotValue = null;
        String worksCoverAuthorName = null;
        String worksCoverName = null;
        Long worksCoverHot = null;
        String worksCoverCateId = null;
        CoverClickListener worksCoverCoverOnClick = null;
        AuthorClickListener worksCoverJumpUserInfo = null;
        boolean worksCoverHotBindingValueNull = false;
        boolean userIconVisible = false;
        boolean worksCoverCateIdPhotoFlag = false;
        Drawable worksCoverCateIdPhotoIllustrationDrawable = null;
        // Mask 0x5 covers `selected` and the full invalidate; 0x6 covers `worksCover` and the full
        // invalidate. So setting only `selected` updates just the tag's visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            // the category tag is gone unless the tag is to be shown
            SelectedToGone = safeUnbox(Boolean.valueOf(!safeUnbox(selected)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (worksCover != null) {
                // Each listener is created once and then reused; only its stored cover is swapped
                // on each bind.
                CoverClickListener coverListener = coverClickListener;
                if (coverListener == null) {
                    coverListener = new CoverClickListener();
                    coverClickListener = coverListener;
                }
                worksCoverCoverOnClick = coverListener.setValue(worksCover);
                worksCoverAuthorName = worksCover.getAuthorName();
                worksCoverHotValue = worksCover.getHotValue();
                worksCoverName = worksCover.getName();
                AuthorClickListener authorListener = authorClickListener;
                if (authorListener == null) {
                    authorListener = new AuthorClickListener();
                    authorClickListener = authorListener;
                }
                worksCoverJumpUserInfo = authorListener.setValue(worksCover);
                userIcon = worksCover.getAuthorIcon();
                worksCoverHot = worksCover.getHot();
                worksCoverCateId = worksCover.getCateId();
            }

            // With a null cover every value stays null. The icon is hidden, the duration view is
            // gone, the click listeners are null and the tag falls back to the illustration
            // drawable.
            userIconVisible = userIcon != null;
            worksCoverHotBindingValueNull = worksCoverHot == null;
            // category "55" gets the photo tag, any other the illustration tag
            worksCoverCateIdPhotoFlag = worksCoverCateId != null ? worksCoverCateId.equals("55") : false;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= worksCoverCateIdPhotoFlag ? 0x10L : 0x8L;
            }
            worksCoverCateIdPhotoIllustrationDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgCate.getContext(),
                    worksCoverCateIdPhotoFlag ? R.drawable.icon_tag_photo : R.drawable.icon_tag_illustration);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The duration view's visibility follows `getHot`, while its text comes from
            // `getHotValue`.
            ViewBindingsKt.setGone(this.tvDuration, worksCoverHotBindingValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, worksCoverHotValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCate, worksCoverCateIdPhotoIllustrationDrawable);
            // The avatar and the author name share one `AuthorClickListener`, so both call
            // `jumpUserInfo` on the same cover.
            this.imgUserIcon.setOnClickListener(worksCoverJumpUserInfo);
            ViewBindingsKt.setVisible(this.imgUserIcon, userIconVisible);
            ViewBindingsKt.loadImage(this.imgUserIcon, userIcon, null, null, false, R.mipmap.ic_launcher);
            // A null listener from `setValue` leaves the card without a click handler.
            this.constraintRoot.setOnClickListener(worksCoverCoverOnClick);
            this.authorNameView.setOnClickListener(worksCoverJumpUserInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameView, worksCoverAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, worksCoverName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setGone(this.imgCate, SelectedToGone);
        }
    }
    // Listener Stub Implementations
    public static class CoverClickListener implements View.OnClickListener {
        private WorksCover value;
        /**
         * Returns null for a null cover, so the view gets no listener rather than one whose click
         * would dereference a null cover.
         */
        public CoverClickListener setValue(WorksCover value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // `value` is the cover stored by the last `setValue`, and the click is forwarded to
            // its `onclick` with the clicked view.
            value.onclick(arg0);
        }
    }
    public static class AuthorClickListener implements View.OnClickListener {
        private WorksCover value;
        public AuthorClickListener setValue(WorksCover value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to `jumpUserInfo` on the cover stored by
            // the last `setValue`.
            value.jumpUserInfo(arg0);
        }
    }
    @Override
    public void setSelected(@Nullable Boolean ShowTag) {
        // The Boolean is not registered as an observable. Only the 0x1 bit and a rebind request
        // record the change.
        this.selected = ShowTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setWorksCover(@Nullable WorksCover WorksCover) {
        // A new cover is picked up only through this setter's 0x2 bit, since nothing inside
        // `WorksCover` is observed.
        this.worksCover = WorksCover;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    private WorksCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has no local observable slots. The superclass takes the views in its own
        // parameter order, and each cast picks its view by slot number.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tvDuration.setTag(null);
        this.imgCate.setTag(null);
        this.imgUserIcon.setTag(null);
        // The root layout (slot 0) and the author name (slot 3) are held in this class because the
        // superclass constructor does not receive them.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.authorNameView = (android.widget.TextView) bindings[3];
        this.authorNameView.setTag(null);
        this.tvName.setTag(null);
        // `setRootTag` links the root view to this binding. `invalidateAll` then sets 0x4 and
        // requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

}
