/*
 * Data binding for an album works list item that shows an AlbumWorksData's cover image and name.
 * Pending work is tracked in mDirtyFlags: bit 0x1 is set when the data object is replaced, and bit
 * 0x2 is set by invalidateAll. setVariable with id 4, or setAlbumWorksData, sets the data bit and
 * requests a rebind. executeBindings later reads and clears the flags under the object's lock,
 * then writes both views whenever either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.AlbumWorksData;

import app.ui.adapter2.ViewBindingsKt;

public class AlbumWorksItemBinding extends AlbumWorksCoverItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that need no expression are listed here with their slot in the bindings array (3
        // and 4); slots 0 to 2 are the bound root, cover image and name view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvCover, 3);
        sViewsWithIds.put(R.id.imgCheck, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AlbumWorksItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: 0 root layout, 1 cover image, 2 name view, 3 card, 4
        // check image, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlbumWorksItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                // views
                , (MaterialCardView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so this bit or
            // the data bit 0x1 each cause a full apply.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the generated id of the albumWorksData variable; any other id returns false so the
        // caller knows this layout has no such variable.
        if (4 == variableId) {
            setAlbumWorksData((AlbumWorksData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbumWorksData(@Nullable AlbumWorksData AlbumWorksData) {
        this.mAlbumWorksData = AlbumWorksData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String name = null;
        String cover = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setter running at the same time
            // either lands before this read or leaves a fresh bit for the next pass.
            this.mDirtyFlags = 0;
        }
        AlbumWorksData albumWorksData = this.mAlbumWorksData;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With null data, name and cover stay null, so the loader receives a null cover
                // and the name text is cleared.
                if (albumWorksData != null) {
                    // read albumWorksData.name
                    name = albumWorksData.getName();
                    // read albumWorksData.cover
                    cover = albumWorksData.getCover();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.coverImage, cover, null, null, false, null);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
