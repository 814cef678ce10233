/*
 * Pushes a Subject's cover, name and title into a text-card layout through data binding. setModel
 * stores the model and marks it dirty, and executeBindings then clears the dirty bits and writes
 * the cover to imgBg, the name to subTitle and the title to title. Every read or write of
 * dirtyFlags holds this object's lock, since both setters and the rebind touch it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.home.tabs.Subject;
import app.ui.adapter2.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTextCardBinding extends SubjectStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    @NonNull
    private final MaterialCardView cardView;
    // state fields
    private long dirtyFlags = -1;

    public ItemTextCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 4) {
            setModel((Subject) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable Subject model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String coverUrl = null;
        String title = null;
        String name = null;
        Subject selectedThreadTopic = mModel;
        // Example: after the constructor the flags are 0x2, and setModel raises them to 0x3. Both
        // bits fall in mask 0x3, so the model's fields are read. A null model leaves all three
        // values null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedThreadTopic != null) {
                title = selectedThreadTopic.getTitle();
                coverUrl = selectedThreadTopic.getCover();
                name = selectedThreadTopic.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(imgBg, coverUrl, null, null, false, null);
            TextViewBindingAdapter.setText(subTitle, name);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    private ItemTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image at index 3 and the text views at 1 and 2 go to the superclass. The 0 means no
        // observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.imgBg.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the views are filled even if setModel is
        // never called.
        invalidateAll();
    }
}
