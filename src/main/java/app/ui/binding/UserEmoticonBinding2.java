/*
 * Concrete data binding for a user emoticon screen, extending EmoticonUserBinding. The constructor
 * maps the layout's views into a slot array, hands the slots to the superclass and then schedules
 * a first bind. Dirty bits record what changed: setViewModel sets 0x2, a change to the view
 * model's haveEmoticonData observable sets 0x1, and invalidateAll sets 0x4. executeBindings takes
 * and clears the flags under the lock. It then reads haveEmoticonData from the current view model,
 * re-registers the observer and passes the value to updateRefreshState for the refresh layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.coin.adapter.SmartRefreshUtilsKt;

public class UserEmoticonBinding2 extends EmoticonUserBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps view ids to slots 2 to 5; slots 0 and 1 are not in this map, and the constructor
		// reads the root layout from slot 0 and the refresh layout from slot 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.userView, 3);
		sViewsWithIds.put(R.id.user, 4);
		sViewsWithIds.put(R.id.recyUserEmotion, 5);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public UserEmoticonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots are mapped, matching the indices 0 to 5 that the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

	}

	private UserEmoticonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observable fields this binding watches: haveEmoticonData,
		// registered as local field 0 in executeBindings.
		super(bindingComponent, root, 1, (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[1], (AppToolbar) bindings[2], (TextView) bindings[4], (UserView) bindings[3]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		refreshLayout.setTag(null);
		setRootTag(root);
		// Marks everything dirty, so the first executeBindings pass runs even before a view model
		// is set.
		invalidateAll();
	}

	private boolean onChangeHaveEmoticonData(ObservableBoolean ViewModleHaveEmoticonData, int fieldId) {
		// Only fieldId 0, the whole-object change notification, marks the binding dirty;
		// notifications for other property ids are ignored.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L; // field viewModel.haveEmoticonData
		}
		return true;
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
			// Assigns rather than ORs, but because 0x4 falls inside the 0x7 mask, the next pass
			// still rebinds everything.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 15 is the only variable id accepted; any other id returns false, so the caller knows
		// nothing was set.
		if (15 == variableId) {
			setViewModel((EmoticonViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable EmoticonViewModel ViewModle) {
		this.viewModel = ViewModle;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Listeners of property 15 are notified before the rebind is requested.
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeHaveEmoticonData((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableBoolean ViewModleHaveEmoticonData = null;
		EmoticonViewModel ViewModle = viewModel;
		boolean viewModleHaveEmoticonDataGet = false;

		// 0x7 covers all three dirty bits, so any change re-reads the observable. With a null view
		// model, updateRegistration receives null and drops the old observer, and the value stays
		// false; for example, flags 0x2 with a null view model pass false to updateRefreshState.
		if ((dirtyFlags & 0x7L) != 0) {
			if (ViewModle != null) {
				ViewModleHaveEmoticonData = ViewModle.getHaveEmoticonData();
			}
			updateRegistration(0, ViewModleHaveEmoticonData);

			if (ViewModleHaveEmoticonData != null) {
				viewModleHaveEmoticonDataGet = ViewModleHaveEmoticonData.get();
			}
		}
		// The same mask is used, so the refresh state is updated whenever the observable was
		// re-read.
		if ((dirtyFlags & 0x7L) != 0) {
			SmartRefreshUtilsKt.updateRefreshState(this.refreshLayout, viewModleHaveEmoticonDataGet);
		}
	}
}
