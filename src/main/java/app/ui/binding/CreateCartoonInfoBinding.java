/*
 * Binds a cartoon-creation form to its view model in both directions. Four LiveData values (cover,
 * desc, name and enableEdit) flow into the cover image, the two text fields and the toolbar. Edits
 * typed into etDesc and etName flow back into desc and name through the two inverse listeners. A
 * change only ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and
 * clears those bits under the instance lock and refreshes only the views whose bits are set.
 * LiveData observers are registered only inside executeBindings, so observation starts with the
 * first rebind after construction or after setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;

import app.ui.adapter2.ViewBindingsKt;

public class CreateCartoonInfoBinding extends CartoonInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * 5 to 16. Slot 0 is the root, and the views that are written to fill the remaining low slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.inputLayoutName, 7);
        sViewsWithIds.put(R.id.llWorksCate, 8);
        sViewsWithIds.put(R.id.cateDivider, 9);
        sViewsWithIds.put(R.id.tvDesc, 10);
        sViewsWithIds.put(R.id.inputLayoutDesc, 11);
        sViewsWithIds.put(R.id.dirView, 12);
        sViewsWithIds.put(R.id.tvDirectory, 13);
        sViewsWithIds.put(R.id.btnOrder, 14);
        sViewsWithIds.put(R.id.btnAddChapter, 15);
        sViewsWithIds.put(R.id.chapterList, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descWatcher = new androidx.databinding.InverseBindingListener(){
        // Pushes the current etDesc text into viewModel.desc whenever the user edits the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.value
            @Nullable
            java.lang.String viewModelDescValue = TextViewBindingAdapter.getTextString(etDesc);
            // viewModel
            com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or with a null desc LiveData, the edit is dropped: the text
            // stays in the view but nothing is stored.
            if (viewModelJavaLangObjectNull) {
                // viewModel.desc
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = viewModel.getDesc();

                boolean viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {
                    // If an observer is registered under local field 1, this write marks bit 0x2
                    // and rebinds etDesc. TextViewBindingAdapter.setText leaves text that already
                    // matches alone, so the value does not echo back into the field as a second
                    // edit.
                    viewModelDesc.setValue(((java.lang.String) (viewModelDescValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener(){
        // Same round trip as descWatcher, for etName and viewModel.name, which is observed as
        // local field 2 with bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            @Nullable
            java.lang.String viewModelNameValue = TextViewBindingAdapter.getTextString(etName);
            // viewModel
            com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.name
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModel.getName();

                boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // A null LiveData skips the write, just as a null view model does.
                    viewModelName.setValue(((java.lang.String) (viewModelNameValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 17-slot array, one slot per index used
     * below, from the layout tags and from sViewsWithIds.
     */
    public CreateCartoonInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CreateCartoonInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields. It matches localFieldId 0–3 in onFieldChange and in
        // the updateLiveDataRegistration calls in executeBindings().
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.misalia.widget.AppToolbar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to locate these views, so the tags no
        // longer carry that lookup data once the views are held in fields.
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.imgCover.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it later.
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings fills every view and attaches both text
        // watchers.
        invalidateAll();
    }

    /**
     * Any set bit, including the initial all-ones value, counts as pending. The flags are read
     * under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x20 instead of ORing it in. Every mask tested in executeBindings includes 0x20, so
     * this single bit forces every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Only id 14 is handled, the same id that setViewModel passes to notifyPropertyChanged. Any
     * other id returns false and leaves the binding untouched, and an object of another type
     * throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local field ids match the first argument of the updateLiveDataRegistration calls: 0
     * cover, 1 desc, 2 name, 3 enableEdit. An unknown id returns false and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnableEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x4. Any other fieldId returns false, so no rebind follows.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1, which selects the cover branch and the loadImage call in executeBindings.
     */
    private boolean onChangeCover(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which re-reads desc and resets etDesc.
     */
    private boolean onChangeDesc(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which re-reads enableEdit and updates the enabled state and the toolbar
     * label.
     */
    private boolean onChangeEnableEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and then cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverGetValue = null;
        java.lang.String viewModelEnableEditValueJavaLangStringEmpty = null;
        com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnableEditValue = null;
        boolean viewModelEnableEditValueJavaLangBooleanBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCover = null;

        // 0x3f covers all six bits; when none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is cover (0x1), view model (0x10) and all (0x20). For example, a new view model
            // sets 0x10, which passes this test and also 0x32, 0x34 and 0x38, so all four values
            // are re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cover
                    viewModelCover = viewModel.getCover();
                }
                // Re-registering under id 0 moves the observer to the current cover LiveData. With
                // a null view model the registration is given null, so the cover is no longer
                // observed.
                updateLiveDataRegistration(0, viewModelCover);

                if (viewModelCover != null) {
                    // read viewModel.cover.getValue()
                    viewModelCoverGetValue = viewModelCover.getValue();
                }
            }
            // Same pattern for desc, local field 1, selected by 0x32 (0x2, 0x10 or 0x20).
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
                updateLiveDataRegistration(1, viewModelDesc);

                if (viewModelDesc != null) {
                    // read viewModel.desc.getValue()
                    viewModelDescGetValue = viewModelDesc.getValue();
                }
            }
            // Same pattern for name, local field 2, selected by 0x34 (0x4, 0x10 or 0x20).
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            // Same pattern for enableEdit, local field 3, selected by 0x38 (0x8, 0x10 or 0x20).
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableEdit
                    viewModelEnableEdit = viewModel.getEnableEdit();
                }
                updateLiveDataRegistration(3, viewModelEnableEdit);

                if (viewModelEnableEdit != null) {
                    // read viewModel.enableEdit.getValue()
                    viewModelEnableEditValue = viewModelEnableEdit.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // enableEdit leaves the form disabled.
                viewModelEnableEditValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableEditValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelEnableEditValueJavaLangBooleanBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Picks one of two fixed labels for the toolbar's right button: the first when
                // editing is enabled, the second otherwise.
                viewModelEnableEditValueJavaLangStringEmpty = ((viewModelEnableEditValueJavaLangBooleanBoolean) ? ("\u63d0\u4ea4\u5ba1\u6838") : ("\u5ba1\u6838\u4e2d"));
            }
        }
        // One flag drives the enabled state of both text fields, the cover image and the toolbar's
        // right button, so they always switch together.
        if ((dirtyFlags & 0x38L) != 0) {
            this.etDesc.setEnabled(viewModelEnableEditValueJavaLangBooleanBoolean);
            this.etName.setEnabled(viewModelEnableEditValueJavaLangBooleanBoolean);
            this.imgCover.setEnabled(viewModelEnableEditValueJavaLangBooleanBoolean);
            this.toolbar.setRightEnabled(viewModelEnableEditValueJavaLangBooleanBoolean);
            this.toolbar.setRightText(viewModelEnableEditValueJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.etDesc, viewModelDescGetValue);
        }
        // The watchers are attached only on a full invalidation (0x20). Ordinary LiveData or view
        // model changes never set that bit, so they do not re-attach them.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, descWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, nameWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null cover value (no view model, no LiveData or no value) is still passed on to
            // loadImage.
            ViewBindingsKt.loadImage(this.imgCover, viewModelCoverGetValue, null, 10, false, null);
        }
    }
    // dirty flag bits: 0x1 cover, 0x2 desc, 0x4 name, 0x8 enableEdit, 0x10 viewModel, 0x20 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Bit 0x10 is part of all four masks, so the next pass re-reads and re-registers every
     * LiveData from the new model. A null model unregisters them and clears the views.
     */
    @Override
    public void setViewModel(@Nullable com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under id 14, the same id that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
