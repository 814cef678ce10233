/*
 * Binds an album edit dialog two ways to an EditAlbumViewModel: its name and desc LiveData fill
 * the two text fields, and edits in those fields are written back. Changes are recorded as bits in
 * mDirtyFlags, either by setViewModel, by LiveData observers arriving through onFieldChange, or by
 * invalidateAll. executeBindings then takes a snapshot of the bits, clears them, and re-reads and
 * pushes only the parts those bits select. The two text watchers write user input into the
 * LiveData. That change comes back as a dirty bit, so the view and the LiveData stay in step
 * through the same path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.EditAlbumViewModel;

public class EditAlbumDialogBinding extends DialogEditAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array built by mapBindings. Slots 0 to 2 are not
     * listed here; they are the root, etName and mboundView2, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.dirView, 5);
        sViewsWithIds.put(R.id.inputLayoutName, 6);
        sViewsWithIds.put(R.id.btnCreate, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // listeners
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String nameLiveDataGetValue = TextViewBindingAdapter.getTextString(etName);
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<String> viewModelName = null;
            // viewModel
            EditAlbumViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(nameLiveDataGetValue);
                }
            }
        }
    };
    /**
     * Does the same for the description field: mboundView2's text goes into
     * viewModel.getDescription(). Nothing is written when either the view model or the LiveData is
     * null.
     */
    private InverseBindingListener descTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.getValue()
            String titleLiveDataGetValue = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.desc != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditAlbumViewModel viewModel = mViewModel;
            // viewModel.desc
            androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.getDescription();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.setValue(titleLiveDataGetValue);
                }
            }
        }
    };
    // Dirty flag: 0x1 viewModel.desc, 0x2 viewModel.name, 0x4 viewModel, 0x8 rebind all
    private  long mDirtyFlags = -1L;

    public EditAlbumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an array of 8 slots, matching the highest index used (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditAlbumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each LiveData observed (slot 0 for desc, slot
        // 1 for name). The views come from the slot indices listed in sViewsWithIds, plus slot 1
        // for etName.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only 0x8. Both 0xd and 0xe include that bit, so the first executeBindings reads
        // both values and installs the watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable ID this binding handles as viewModel. Any other ID returns false,
        // telling the caller the variable was not consumed.
        if (14 == variableId) {
            setViewModel((EditAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to both 0xd and 0xe, so a new view model makes both LiveData values
            // be re-registered and re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for desc and 1 for
        // name. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeNameLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<String> ViewModelDesc, int fieldId) {
        // Only fieldId 0 marks desc dirty. Any other fieldId is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameLiveData(androidx.lifecycle.MutableLiveData<String> ViewModelName, int fieldId) {
        // Same as the desc handler, but sets bit 0x2 for the name LiveData.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Changes that arrive while binding runs
            // then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.name.getValue()
        java.lang.String currentViewModelName = null;
        // viewModel.desc.getValue()
        java.lang.String currentViewModelTitle = null;
        // viewModel
        EditAlbumViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so this skips every lookup when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is desc, viewModel or rebind-all. For example, if only name changed, dirtyFlags
            // is 0x2 and 0x2 & 0xd is 0, so desc is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.desc
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getDescription();
                }
                // Moves the slot 0 observer to the current desc LiveData. When there is no view
                // model, a null is passed and the slot observes nothing.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    currentViewModelTitle = viewModelTitle.getValue();
                }
            }
            // 0xe is name, viewModel or rebind-all. With dirtyFlags 0x2, 0x2 & 0xe is 0x2, so name
            // is re-read.
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.name
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    currentViewModelName = viewModelName.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so etName is written only when
        // currentViewModelName was just computed. That value is null when there is no view model.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etName, currentViewModelName);
        }
        // The watchers are installed only on a full rebind, so they are set once rather than on
        // every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the description value into the second text field under the same 0xd mask that
            // read it.
            TextViewBindingAdapter.setText(this.mboundView2, currentViewModelTitle);
        }
    }
}
