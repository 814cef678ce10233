/*
 * Keeps four SwitchCompat views in step with a PrivacyViewModel and sends taps on them back to it.
 * A change in the view model's LiveData, a new view model or a call to invalidateAll sets bits in
 * mDirtyFlags under the object lock. executeBindings later clears those bits, rereads only the
 * values whose bits were set and re-registers the matching LiveData observers. Taps go through
 * PositionClickListener instances carrying positions 1 to 4 into onItemClick, which maps each
 * position to a toggle on the view model. Until a view model is set through setViewModel or
 * setVariable, every switch is bound unchecked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.activity.setting.viewmodel.PrivacyViewModel;
import com.misalia.widget.AppToolbar;

import app.ui.click.PositionClickListener;

public class PrivacySettingBinding extends PrivacyBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so the view mapping has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; the toolbar goes to slot 5, the
     * last of the six slots requested in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Tap listeners are created in the constructor and attached in executeBindings; the number in
     * each name is the position passed to onItemClick.
     */
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback1;

    /**
     * Root of the bound layout, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The switch for the area value, held here rather than in the superclass; it comes from slot
     * 4, is tapped through callback4 and is checked from the view model's area LiveData.
     */
    @NonNull
    private final SwitchCompat mboundView4;

    // Dirty bits: 0x1 follow, 0x2 fans, 0x4 watch history, 0x8 area, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags;

    public PrivacySettingBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // mapBindings collects six views, slots 0 to 5, into the array that the private
        // constructor reads by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Called through onFieldChange for local field 2. Only field id 0 sets bit 0x4; any other id
     * is ignored and returns false, so the caller does not schedule a rebind.
     */
    private boolean onChangeViewModelWatchHistory(MutableLiveData<Boolean> liveData, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 3; sets the area bit 0x8, and only for field id 0.
     */
    private boolean onChangeViewModelArea(MutableLiveData<Boolean> liveData, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 1; sets the fans bit 0x2, and only for field id 0.
     */
    private boolean onChangeViewModelFans(MutableLiveData<Boolean> liveData, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 0; sets the follow bit 0x1, and only for field id 0.
     */
    private boolean onChangeViewModelFollow(MutableLiveData<Boolean> liveData, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onItemClick(int id, View view) {
        boolean canClick;
        if (id == 1) {
            PrivacyViewModel viewModel = this.mViewModel;
            canClick = viewModel != null;
            if (canClick) {
                viewModel.toggleWatchHistoryPermission();
            }
        } else if (id == 2) {
            PrivacyViewModel viewModel = this.mViewModel;
            canClick = viewModel != null;
            if (canClick) {
                viewModel.toggleFollowPermission();
            }
        } else if (id == 3) {
            PrivacyViewModel viewModel = this.mViewModel;
            canClick = viewModel != null;
            if (canClick) {
                viewModel.toggleFansPermission();
            }
        } else if (id == 4) {
            PrivacyViewModel viewModel = this.mViewModel;
            canClick = viewModel != null;
            if (canClick) {
                viewModel.toggleAreaPermission();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the full-rebind bit set by invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 0x20 alone makes every section of
            // executeBindings run: each mask tested there includes 32.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 14 is recognised, and its value is treated as the view model; other ids
        // return false so the caller knows the value was not taken.
        if (14 != variableId) {
            return false;
        }
        setViewModel((PrivacyViewModel) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFollow((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFans((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelWatchHistory((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelArea((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean follow;
        boolean fans;
        boolean whistory;
        boolean area;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrivacyViewModel viewModel = this.mViewModel;
        // 63 covers all six bits. Each inner mask is one value's bit plus 0x10 and 0x20: 49 =
        // 0x1|0x10|0x20 for follow, 50 for fans, 52 for watch history, 56 for area. Example:
        // setViewModel sets only 0x10, so all four values are reread; a fans change sets 0x2,
        // giving flags 2, so only the fans block runs and the other values stay false and unused.
        if ((flags & 63) != 0) {
            if ((flags & 49) != 0) {
                LiveData<Boolean> mutableLiveData = viewModel != null ? viewModel.getFollow() : null;
                // Switches the observation of slot 0 to the new LiveData, or drops it when the
                // view model is null, so that later changes reach onFieldChange.
                updateLiveDataRegistration(0, mutableLiveData);
                // safeUnbox turns a missing view model or an unset value into false.
                follow = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                follow = false;
            }
            if ((flags & 50) != 0) {
                LiveData<Boolean> mutableLiveData = viewModel != null ? viewModel.getFans() : null;
                updateLiveDataRegistration(1, mutableLiveData);
                fans = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                fans = false;
            }
            if ((flags & 52) != 0) {
                LiveData<Boolean> mutableLiveData = viewModel != null ? viewModel.getWatchHistory() : null;
                updateLiveDataRegistration(2, mutableLiveData);
                whistory = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                whistory = false;
            }
            if ((flags & 56) != 0) {
                LiveData<Boolean> mutableLiveData = viewModel != null ? viewModel.getArea() : null;
                updateLiveDataRegistration(3, mutableLiveData);
                area = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                area = false;
            }
        } else {
            follow = false;
            fans = false;
            whistory = false;
            area = false;
        }
        // A view is written only when its value was read above; the masks are the same, so a value
        // left false by the else branches is never applied.
        if ((flags & 56) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, area);
        }
        // The listeners depend on nothing observable, so they are set only on a full rebind (bit
        // 0x20), which the constructor requests.
        if ((flags & 32) != 0) {
            this.mboundView4.setOnClickListener(this.callback4);
            this.switchFans.setOnClickListener(this.callback3);
            this.switchFollow.setOnClickListener(this.callback2);
            this.switchWatchHistory.setOnClickListener(this.callback1);
        }
        if ((flags & 50) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchFans, fans);
        }
        if ((flags & 49) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchFollow, follow);
        }
        if ((flags & 52) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchWatchHistory, whistory);
        }
    }

    @Override
    public void setViewModel(@Nullable PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 forces all four LiveData values to be reread and re-registered, but leaves
            // the listeners as they are.
            this.mDirtyFlags |= 16;
        }
        // Announces the change of variable 14 to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    private PrivacySettingBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 in onFieldChange;
        // the switches and the toolbar are taken from the mapped array by slot.
        super(component, root, 4, (SwitchCompat) objs[3], (SwitchCompat) objs[2], (SwitchCompat) objs[1], (AppToolbar) objs[5]);
        // Starts fully dirty; invalidateAll at the end replaces this with 0x20, which still makes
        // every section of the first executeBindings run.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objs[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        SwitchCompat switchCompat = (SwitchCompat) objs[4];
        this.mboundView4 = switchCompat;
        switchCompat.setTag(null);
        this.switchFans.setTag(null);
        this.switchFollow.setTag(null);
        this.switchWatchHistory.setTag(null);
        // setRootTag attaches this binding to the root view before the click listeners are built
        // with this as their callback.
        setRootTag(root);
        // Each listener passes its position to onItemClick; the numbering pairs with the switches
        // that receive the listeners in executeBindings.
        this.callback3 = new PositionClickListener(this, 3);
        this.callback4 = new PositionClickListener(this, 4);
        this.callback2 = new PositionClickListener(this, 2);
        this.callback1 = new PositionClickListener(this, 1);
        // Requests the first rebind, so the switches receive both their values and their
        // listeners.
        invalidateAll();
    }
}
