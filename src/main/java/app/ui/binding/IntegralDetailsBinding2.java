/*
 * Binds one points-history row. An IntegralDetails supplies the points text, creation time and
 * action that fill three text views. setData or setVariable stores the item and marks it dirty.
 * executeBindings copies and clears the dirty bits under the instance lock, then writes all three
 * texts together. No observable fields are registered, so the text changes only when new data is
 * set or invalidateAll is called.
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

import app.vip.model.IntegralDetails;

public class IntegralDetailsBinding2 extends ItemIntegralDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public IntegralDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Four slots from the inflated layout: slot 0 is the root ConstraintLayout, and slots 2, 3 and
     * 1, in that order, are the text views passed to the parent.
     */
    private IntegralDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means new data and bit 0x2 a full refresh; the -1 start value is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 9 is the only one handled; any other id returns false.
            if (9 == variableId) {
                setData((IntegralDetails) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable IntegralDetails data) {
        this.mData = data;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled executeBindings sees the
            // change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so data set in the middle of binding leaves a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String countTextGetPointsText = null;
        String countTextGetCreateTimeText = null;
        String countTextGetActionText = null;
        IntegralDetails data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null data leaves all three strings null, so the texts are cleared rather than
                // keeping values from earlier data.
                if (data != null) {
                    countTextGetCreateTimeText = data.getCreateTime();
                    countTextGetPointsText = data.pointsText();
                    countTextGetActionText = data.getAction();
                }
        }
        // Both bits share the 0x3 mask, so either a data change or a full refresh rewrites all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextGetPointsText);
            TextViewBindingAdapter.setText(this.dateText, countTextGetCreateTimeText);
            TextViewBindingAdapter.setText(this.typeText, countTextGetActionText);
        }
    }
    @NonNull
    private final ConstraintLayout rootLayout;
}
