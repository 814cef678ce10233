/*
 * Concrete data binding for a works cover item that fills the inherited cover image, title and
 * subtitle views from a WorksCover and makes the whole item clickable. setWorksCover stores the
 * value, marks bit 0x1 dirty and requests a rebind; invalidateAll marks bit 0x2. executeBindings
 * later takes and clears the dirty bits under the object's lock. When either bit is set, it copies
 * the cover's image, name and author name into the views and points one reused click listener at
 * the current cover.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

public class ItemWorksCoverBinding2 extends SubjectWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views in this map are found by id rather than by binding tag; materialButton goes into
        // slot 4 of the five-slot array built by mapBindings.
        sViewsWithIds.put(R.id.materialButton, 4);
    }

    private CoverClickListener coverClickListener;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true before the first bind;
     * the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemWorksCoverBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWorksCoverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (MaterialButton) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);

        // Slots 0 to 3 come from tagged views; their tags are cleared once mapBindings has read
        // them, and setRootTag ties the root view to this binding.
        imgCover.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvName.setTag(null);
        tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16, the same id setWorksCover reports through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (16 == variableId) {
            setWorksCover((WorksCover) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, matching the local field count of 0 passed to the
        // superclass, so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String worksCoverGetAuthorName = null;
        String worksCoverGetCover = null;
        CoverClickListener cvCoverBindingsAndroidViewViewOnClickListenerNull = null;
        WorksCover worksCover = this.mWorksCover;
        String worksCoverGetName = null;

        // Mask 0x3 covers both a new WorksCover (0x1) and a full invalidate (0x2). With a null
        // WorksCover every value stays null, so the texts are set to null and the root's click
        // listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (worksCover != null) {
                    // read worksCover.getCover()
                    worksCoverGetCover = worksCover.getCover();
                    // read worksCover.getName()
                    worksCoverGetName = worksCover.getName();
                    // read worksCover.getAuthorName()
                    worksCoverGetAuthorName = worksCover.getAuthorName();

                    CoverClickListener cvCoverBindingsAndroidViewViewOnClickListener = (cvCoverBindingsAndroidViewViewOnClickListener = this.coverClickListener);
                    if (cvCoverBindingsAndroidViewViewOnClickListener == null) {
                        cvCoverBindingsAndroidViewViewOnClickListener = (this.coverClickListener = new CoverClickListener());
                    }
                    // withCover repoints the shared listener at this cover and returns it, so one
                    // listener instance serves every rebind.
                    cvCoverBindingsAndroidViewViewOnClickListenerNull = cvCoverBindingsAndroidViewViewOnClickListener.withCover(worksCover);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.imgCover, worksCoverGetCover, null, null, false, null);
            this.rootLayout.setOnClickListener(cvCoverBindingsAndroidViewViewOnClickListenerNull);
            TextViewBindingAdapter.setText(this.tvName, worksCoverGetName);
            TextViewBindingAdapter.setText(this.tvSubTitle, worksCoverGetAuthorName);
        }
    }

    @Override
    public void setWorksCover(@Nullable WorksCover worksCover) {
        this.mWorksCover = worksCover;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public static class CoverClickListener implements android.view.View.OnClickListener{
        private WorksCover cover;

        public CoverClickListener withCover(WorksCover value) {
            this.cover = value;
            // A null value yields null, which setOnClickListener treats as removing the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.cover.onclick(arg0);
        }
    }
}
