/*
 * Shows a ProjectTask in a list row: name, icon, expiry time, comment and checklist counts, a
 * notice-time marker and three tag buttons. setViewModel stores the task, sets dirty bit 1 and
 * requests a rebind. executeBindings then reads every value from the task in one pass and writes
 * every bound view, because the variable bit and the invalidation bit both lead to the same
 * branch. No observable fields are registered, so changes inside a ProjectTask appear only after
 * setViewModel or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

import app.checklist.model.ProjectTask;
import app.ui.adapter2.ViewBindingsKt;

public class ProjectTaskItemBinding extends ItemProjectTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the llCount id to array slot 10, so that view is found by id rather than by binding
     * tag; it is handed to the base class but never receives values here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the view model and bit 2 is full invalidation; executeBindings tests both at once
     * with mask 3.
     */
    private long mDirtyFlags = -1L;

    public ProjectTaskItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an 11-slot array, with slot 10 coming from the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ProjectTaskItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 means no observable slots are kept, which matches onFieldChange always returning
        // false.
        super(dataBindingComponent, view, 0, (MaterialButton) objArr[6], (MaterialButton) objArr[7], (MaterialButton) objArr[8], (MaterialButton) objArr[9], (ShapeableImageView) objArr[2], (LinearLayoutCompat) objArr[10], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[1]);
        this.btnExpiredTime.setTag((Object) null);
        this.btnTag1.setTag((Object) null);
        this.btnTag2.setTag((Object) null);
        this.btnTag3.setTag((Object) null);
        this.imgIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.tvChecklistCount.setTag((Object) null);
        this.tvCommentCount.setTag((Object) null);
        this.tvExpiredTimeIcon.setTag((Object) null);
        this.tvName.setTag((Object) null);
        // After the tags are cleared, setRootTag ties the root to this binding and invalidateAll
        // schedules the first bind; llCount keeps its tag because it was found by id.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 10 is handled; other ids return false.
        if (10 != i) {
            return false;
        }
        setViewModel((ProjectTask) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j2;
        String str;
        String str2;
        String str3;
        String str4;
        String str6;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProjectTask projectTask = this.mViewModel;
        // A null task gives null texts and zero counts, so both count views get setGone(true),
        // while the expiry, tag and notice flags stay false.
        if ((j2 & 3) != 0) {
            int i;
            int i2;
            if (projectTask != null) {
                str2 = projectTask.getIcon();
                i2 = projectTask.getCommentCount();
                i = projectTask.getChecklistCount();
                str3 = projectTask.getExpiredDateTime();
                str = projectTask.getName();
                z5 = projectTask.isExpiredDateTimeEmpty();
                z3 = projectTask.isTagsEmpty();
                z = projectTask.isNoticeTimeEmpty();
            } else {
                str2 = null;
                i2 = 0;
                i = 0;
                str3 = null;
                str = null;
                z5 = false;
                z3 = false;
                z = false;
            }
            // Counts become text by string concatenation: 3 comments gives "3" with z2 false, and
            // 0 gives "0" with z2 true.
            z2 = i2 == 0;
            str6 = i2 + "";
            z4 = i == 0;
            str4 = i + "";
        } else {
            str6 = null;
            str4 = null;
            str = null;
            str2 = null;
            str3 = null;
            z3 = false;
            z4 = false;
            z = false;
            z2 = false;
            z5 = false;
        }
        // All views share mask 3, so they always refresh together and none can be refreshed on its
        // own.
        if ((j2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.btnExpiredTime, str3);
            ViewBindingsKt.setGone(this.btnExpiredTime, z5);
            // One isTagsEmpty flag drives all three tag buttons alike.
            ViewBindingsKt.setGone(this.btnTag1, z3);
            ViewBindingsKt.setGone(this.btnTag2, z3);
            ViewBindingsKt.setGone(this.btnTag3, z3);
            // Only the icon string comes from the task; the other loadImage arguments are fixed
            // null or false values.
            ViewBindingsKt.loadImage(this.imgIcon, str2, null, null, false, null);
            TextViewBindingAdapter.setText(this.tvChecklistCount, str4);
            ViewBindingsKt.setGone(this.tvChecklistCount, z4);
            TextViewBindingAdapter.setText(this.tvCommentCount, str6);
            ViewBindingsKt.setGone(this.tvCommentCount, z2);
            ViewBindingsKt.setGone(this.tvExpiredTimeIcon, z);
            TextViewBindingAdapter.setText(this.tvName, str);
        }
    }

    @Override
    public void setViewModel(@Nullable ProjectTask projectTask) {
        // Unlike an observable variable, the task is not registered with updateRegistration, so
        // only this call marks it dirty.
        this.mViewModel = projectTask;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    static {
        // The id map is built once, when the class is loaded.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llCount, 10);
    }
}
