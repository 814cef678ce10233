/*
 * Data-binding implementation that keeps a SmartRefreshLayout's refresh state in step with an
 * ObservableBoolean taken from an EmoticonViewModel. Setting the view model, invalidating, or a
 * change of the observed boolean each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers on the current
 * observable and passes its value to updateRefreshState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmoticonHistoryBinding extends EmoticonDownloadHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots in the bindings array: 0 is the root, 1 the refresh layout, 2 the toolbar and 3
        // the RecyclerView. This is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerEmoticonHistory, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // processing dirty mask
    private long mDirtyFlags = -1L;

    public EmoticonHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedViews, sViewsWithIds));
    }
    private EmoticonHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as local field 0 for the haveEmoticonData
        // observable.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (AppToolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartHistoryRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, and the value must be an EmoticonViewModel or the cast
        // throws. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setEmoticonViewModel((EmoticonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmoticonViewModel(@Nullable EmoticonViewModel HistoryViewModle) {
        this.mEmoticonViewModel = HistoryViewModle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmoticonViewModelHaveEmoticon((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmoticonViewModelHaveEmoticon(ObservableBoolean HistoryViewModleHaveEmoticonData, int fieldId) {
        // Only a fieldId of 0 marks the binding dirty; other property ids are ignored and report
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emoticonViewModelHaveEmoticonGet = false;
        EmoticonViewModel emoticonViewModel = this.mEmoticonViewModel;
        ObservableBoolean emoticonViewModelHaveEmoticon = null;
        // Any of the three dirty bits re-reads the observable. A null view model or null
        // observable leaves the value false, and updateRegistration moves the listener to the new
        // observable or drops it when null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (emoticonViewModel != null) {
                    emoticonViewModelHaveEmoticon = emoticonViewModel.getHaveEmoticonData();
                }
                updateRegistration(0, emoticonViewModelHaveEmoticon);


                if (emoticonViewModelHaveEmoticon != null) {
                    emoticonViewModelHaveEmoticonGet = emoticonViewModelHaveEmoticon.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.coin.adapter.SmartRefreshUtilsKt.updateRefreshState(this.smartHistoryRefresh, emoticonViewModelHaveEmoticonGet);
        }
    }
}
