/*
 * Shows one RechargeRecord as three texts: a signed count, a date and a type. setDetail stores the
 * record and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the flags and,
 * when either bit is set, writes all three texts at once. The record is not observed, so later
 * changes to its values show only after setDetail or invalidateAll runs again.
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

import app.vip.model.RechargeRecord;

public class RechargeDetailsBinding extends RechargeDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views, the root included, carry binding expressions and take slots 0
     * to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public RechargeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RechargeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false. Slots 2, 3
        // and 1 map to tvCount, tvDate and tvType.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvCount.setTag((Object)null);
        this.tvDate.setTag((Object)null);
        this.tvType.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone is enough to pass the 0x3 mask in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled. Other ids return false.
        if (11 == variableId) {
            setDetail((RechargeRecord)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDetail(@Nullable RechargeRecord detail) {
        this.mDetail = detail;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Read and cleared under the lock, so a setDetail arriving during the update marks the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RechargeRecord mDetail = this.mDetail;
        String mDetailDate = null;
        String mDetailType = null;
        int mDetailCount = 0;
        String mDetailCountString;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (mDetail != null) {
                mDetailDate = mDetail.getDate();
                mDetailType = mDetail.getType();
                mDetailCount = mDetail.getCount();
            }

            // The count always gets a leading plus, so 25 shows "+25". A null record shows "+0",
            // while date and type are set to null.
            mDetailCountString = "+" + String.valueOf(mDetailCount);
            TextViewBindingAdapter.setText(this.tvCount, mDetailCountString);

            TextViewBindingAdapter.setText(this.tvDate, mDetailDate);

            TextViewBindingAdapter.setText(this.tvType, mDetailType);
        }
    }
}
