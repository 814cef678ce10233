/*
 * Connects a ModifyWorksViewModel's cover, name and description LiveData to the cover image and
 * two input fields, and writes edited text back into the view model. It also sends four clicks to
 * a CreateWorksModifyActivity. Setters and LiveData changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under a lock and refreshes
 * only the affected views. Listeners and text watchers are attached on the pass that sees the
 * invalidate-all bit, which the constructor sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter2.ViewBindingsKt;
import app.ui.click.PositionClickListener;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.activity.CreateWorksModifyActivity;
import com.misalia.wanxiangapp.ui.create.viewmodel.ModifyWorksViewModel;

public class ModifyWorksBinding extends ActivityCreateWorksModifyBinding implements PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views found by id to their slots (7 to 10) in the bindings array. The other
     * slots, 0 to 6, hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.nameDivider, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.inputLayoutDesc, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatButton createButton;
    @Nullable
    private final android.view.View.OnClickListener listener2;
    @Nullable
    private final android.view.View.OnClickListener listener4;
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener listener3;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        // Copies nameInput's current text into viewModel.name; if there is no view model or no
        // name LiveData, the edit is not stored. setValue reaches the registration at local id 2,
        // so onChangeName sets 0x4, and the next pass sets the same text back on nameInput.
        @Override
        public void onChange() {
            // Writes the edited name back to viewModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            @Nullable
            ModifyWorksViewModel viewModel = ModifyWorksBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            @Nullable
            androidx.lifecycle.MutableLiveData<String> viewModelName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                boolean viewModelNameJavaLangObjectNull = false;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener descWatcher = new InverseBindingListener() {
        // Same write-back for descInput into viewModel.desc, which sets flag 0x2 through
        // onChangeDesc.
        @Override
        public void onChange() {
            // Writes the edited description back to viewModel.desc
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descInput);
            androidx.lifecycle.MutableLiveData<String> viewModelDesc = null;
            @Nullable
            ModifyWorksViewModel viewModel = ModifyWorksBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDesc = viewModel.getDesc();

                boolean viewModelDescJavaLangObjectNull = false;

                viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {
                    viewModelDesc.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ModifyWorksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering the slots 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModifyWorksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2 (cover, desc, name), matching
        // onFieldChange and the updateLiveDataRegistration calls. Each cast needs its slot to hold
        // the listed view type.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (com.misalia.widget.AppToolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views that were found through them, so the tags are left unset
        // after lookup.
        this.coverImage.setTag(null);
        this.descInput.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createButton = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.createButton.setTag(null);
        this.toolbar.setTag(null);
        this.worksContentText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        this.listener2 = new PositionClickListener(this, 2);
        this.listener4 = new PositionClickListener(this, 4);
        this.backListener = new PositionClickListener(this, 1);
        this.listener3 = new PositionClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit
        // 0x20, and schedules the first pass, where listeners and watchers get attached.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read consistent with the setters and executeBindings, which change
        // the flags under the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Returns false for any id other than 1 and 14, telling the caller the variable is not part of
     * this layout. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.misalia.wanxiangapp.ui.create.activity.CreateWorksModifyActivity) variable);
        }
        else if (14 == variableId) {
            setViewModel((ModifyWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CreateWorksModifyActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x8 is in none of the masks executeBindings tests (0x37, 0x20, 0x31, 0x32,
            // 0x34), so a new activity refreshes no view. onItemClick reads mActivity at click
            // time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ModifyWorksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in 0x31, 0x32 and 0x34, so a new view model makes the next pass re-read
            // and re-register all three LiveData and reset the image and both texts. It is not in
            // 0x20, so listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is cover, 1 is desc, 2 is
     * name. Any other slot returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeCover((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. Any other id returns false and leaves the flags
     * unchanged; the desc and name handlers follow the same rule.
     */
    private boolean onChangeCover(androidx.lifecycle.MutableLiveData<String> ViewModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDesc(androidx.lifecycle.MutableLiveData<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyWorksViewModel viewModel = mViewModel;
        java.lang.String viewModelCoverValue = null;
        java.lang.String viewModelDescValue = null;
        java.lang.String viewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelCover = null;
        androidx.lifecycle.MutableLiveData<String> viewModelDesc = null;
        androidx.lifecycle.MutableLiveData<String> viewModelName = null;

        // 0x37 is the union of the three per-LiveData masks, so this block is skipped when only
        // the activity bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is the cover bit 0x1, plus view model 0x10, plus invalidate-all 0x20. For
            // example, after setViewModel dirtyFlags is 0x10, and 0x10 & 0x31 = 0x10, so the cover
            // is read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.getCover();
                    }
                    // Runs even when viewModel is null, so the observation at slot 0 always
                    // follows the current view model's cover LiveData or none.
                    updateLiveDataRegistration(0, viewModelCover);


                    // With no view model or no LiveData, the value stays null and loadImage below
                    // receives null as its source.
                    if (viewModelCover != null) {
                        viewModelCoverValue = viewModelCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateLiveDataRegistration(1, viewModelDesc);


                    if (viewModelDesc != null) {
                        viewModelDescValue = viewModelDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        viewModelNameValue = viewModelName.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x20, so this setup runs on the first pass and after any later
        // invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.coverImage.setOnClickListener(listener2);
            // Each input gets its filter pattern once, before its watcher is attached: an empty
            // string for the description and a pattern anchored at both ends for the name.
            ViewBindingsKt.setTextFilter(this.descInput, "");
            // descWatcher goes in the after-change slot, so each edit of descInput flows back into
            // the view model.
            TextViewBindingAdapter.setTextWatcher(descInput, null, null, null, descWatcher);
            ViewBindingsKt.setTextFilter(this.nameInput, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-\uff5e]+$");
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
            this.createButton.setOnClickListener(listener4);
            this.toolbar.setBackOnClickListener(backListener);
            this.worksContentText.setOnClickListener(listener3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingsKt.loadImage(this.coverImage, viewModelCoverValue, null, 10, false, null);
        }
        // Runs for bit 0x2 (desc changed), 0x10 (new view model) or 0x20 (first pass), using the
        // value read above, or null when there is none.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.descInput, viewModelDescValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Source ids match those given to the PositionClickListener instances in the
            // constructor. Each case reads mActivity at click time and does nothing when no
            // activity is set. An id not in the switch has no effect.
            switch (sourceId) {
                case 4: {
                        CreateWorksModifyActivity activity = this.mActivity;
                        boolean activityJavaLangObjectNull = false;
                        activityJavaLangObjectNull = (activity) != (null);
                        if (activityJavaLangObjectNull) {
                            activity.onSubmitClicked();
            }
            break;

                }
                case 2: {
                        CreateWorksModifyActivity activity = this.mActivity;
                        boolean activityJavaLangObjectNull = false;
                        activityJavaLangObjectNull = (activity) != (null);
                        if (activityJavaLangObjectNull) {
                            activity.showUploadDialog();
            }
            break;

                }
                case 1: {
                        CreateWorksModifyActivity activity = this.mActivity;
                        boolean activityJavaLangObjectNull = false;
                        activityJavaLangObjectNull = (activity) != (null);
                        if (activityJavaLangObjectNull) {
                            activity.onBackPressed();
            }
            break;

                }
                case 3: {
                        CreateWorksModifyActivity activity = this.mActivity;
                        boolean activityJavaLangObjectNull = false;
                        activityJavaLangObjectNull = (activity) != (null);
                        if (activityJavaLangObjectNull) {
                            activity.openMaterialPicker();
            }
            break;

                }
            }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cover
        flag 1 (0x2L): viewModel.desc
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
