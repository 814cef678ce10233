/*
 * Keeps an album-creation form's two text fields in two-way sync with a CreateAlbumViewModel.
 * Pending work is recorded as bits in mDirtyFlags. setViewModel, the two observed LiveData values
 * and invalidateAll each set a bit and then request a rebind. executeBindings reads and clears the
 * bits and redoes only the work they select. Typing goes the other way: an InverseBindingListener
 * writes the field's text into the matching MutableLiveData, which marks that field dirty again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateAlbumViewModel;

public class ActivityCreateAlbumBindingImpl extends DialogCreateAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 3 to 7 are views found
     * only by id, while slot 0 is the root and slots 1 and 2 are the two text fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The reverse half of the desc binding reads etDesc's current text and stores it in the view
     * model's desc LiveData; with no view model, or a null LiveData, the edit is dropped.
     */
    private InverseBindingListener etDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDesc);
            CreateAlbumViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDesc = viewModel.getDesc();
                if (viewModelDesc != null) {
                    viewModelDesc.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the desc listener, but for etName and the name LiveData.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            CreateAlbumViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 desc LiveData changed, 0x2 name LiveData changed, 0x4 view model
     * replaced, 0x8 full rebind including text watchers. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.dirView, 5);
        sViewsWithIds.put(R.id.inputLayoutName, 6);
        sViewsWithIds.put(R.id.btnCreate, 7);
    }

    public ActivityCreateAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 8 views: the root plus the seven passed to the
        // superclass, located through sViewsWithIds and the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCreateAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for desc and slot 1 for name,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageButton) bindings[4]
                , (AppCompatButton) bindings[7]
                , (View) bindings[5]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[3]
        );
        // Clears the tags that were used to find these views during mapping.
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first
        // executeBindings fills both fields and attaches the watchers.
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
            // Assigns rather than ORs, because 0x8 lies inside both masks 0xd and 0xe, so both
            // fields are re-read anyway; it is also the only bit that reinstalls the text
            // watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((CreateAlbumViewModel) variable);
        } else {
            // Any other id is not part of this layout, and returning false tells the caller it was
            // ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDesc((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        // LiveData value changes arrive with field id 0; other ids mark nothing and are reported
        // as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        java.lang.String viewModelNameGet = null;
        CreateAlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 or 0x1. For example, after setViewModel only 0x4 is set; 0x4 & 0xd
            // is nonzero, so desc is re-read and re-registered for the new view model.
            if ((dirtyFlags & 0xdL) != 0) {

                    LiveData<String> viewModelDesc = null;
                if (viewModel != null) {
                    viewModelDesc = viewModel.getDesc();
                }
                // Registers this LiveData under local field 0, so its later value changes come
                // back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelDesc);


                if (viewModelDesc != null) {
                    viewModelDescGet = viewModelDesc.getValue();
                }
            }
            // 0xe is 0x8, 0x4 or 0x2, the name counterpart of the desc check.
            if ((dirtyFlags & 0xeL) != 0) {

                    LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter's setText leaves the view alone when the text already matches, so text
            // that came from typing is not written back over itself.
            TextViewBindingAdapter.setText(this.etDesc, viewModelDescGet);
        }
        // Watchers are attached only on a full rebind. A new view model (0x4 alone) needs no
        // reattachment, because the listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, etDescandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
    }

    @Override
    public void setViewModel(@Nullable CreateAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings re-read and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Reports the viewModel property change to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
