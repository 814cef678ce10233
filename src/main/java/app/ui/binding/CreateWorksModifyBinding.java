/*
 * Binds the works-modify form to a ModifyWorksViewModel and a CreateWorksModifyActivity: cover,
 * description and name LiveData flow into the views, and edits in the two text fields flow back
 * into the LiveData. The setters and onFieldChange record what changed as bits in mDirtyFlags, and
 * executeBindings takes and clears those bits under the lock and refreshes only the views they
 * cover. The four click listeners are PositionClickListener objects built with this binding as
 * callback, and onItemClick maps their numbers to activity methods, reading mActivity at click
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.activity.CreateWorksModifyActivity;
import com.misalia.wanxiangapp.ui.create.viewmodel.ModifyWorksViewModel;
import com.misalia.widget.AppToolbar;

import app.ui.adapter2.ViewBindingsKt;
import app.ui.click.PositionClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreateWorksModifyBinding extends CreateWorksMusicModifyBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view ids to slots 7 to 10 of the 11-entry array that mapBindings fills; the
     * private constructor reads those slots back by index.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tvName, 7);
        viewsWithIds.put(R.id.nameDivider, 8);
        viewsWithIds.put(R.id.tvDesc, 9);
        viewsWithIds.put(R.id.inputLayoutDesc, 10);
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final AppCompatButton btnCreate;

    @Nullable
    private final View.OnClickListener submitListener;
    @Nullable
    private final View.OnClickListener coverListener;
    @Nullable
    private final View.OnClickListener materialListener;
    @Nullable
    private final View.OnClickListener backListener;

    /**
     * Two-way path for the description: when etDesc's text changes, its current string is written
     * into the view model's desc LiveData; with no view model or no LiveData the edit is not
     * stored anywhere.
     */
    private InverseBindingListener descListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String desc = TextViewBindingAdapter.getTextString(etDesc);
            ModifyWorksViewModel viewModel = CreateWorksModifyBinding.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> desc1 = viewModel.getDesc();
                boolean desc1Not = desc1 != null;
                if (desc1Not) {
                    desc1.setValue(desc);
                }
            }
        }
    };
    /**
     * Same write-back for etName into the name LiveData; while slot 2 is registered, this setValue
     * comes back through onChangeViewModelName and marks bit 0x4.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(etName);
            ModifyWorksViewModel viewModel = CreateWorksModifyBinding.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> name1 = viewModel.getName();
                boolean name1Not = name1 != null;
                if (name1Not) {
                    name1.setValue(name);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 cover, 0x2 desc and 0x4 name LiveData changed, 0x8 activity set,
     * 0x10 view model set, 0x20 full rebind. It starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CreateWorksModifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CreateWorksModifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData slots used in executeBindings: 0 for cover, 1 for desc,
        // 2 for name.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (TextInputEditText) bindings[4]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[10]
            , (View) bindings[8]
            , (AppToolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
        );
        // Tags are cleared once mapBindings has located the views; setRootTag below then links the
        // root view to this binding.
        this.coverView.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.btnCreate = (AppCompatButton) bindings[6];
        this.btnCreate.setTag(null);
        this.toolbar.setTag(null);
        this.tvWorksContent.setTag(null);
        setRootTag(root);
        // Each listener carries a number from 1 to 4 that onItemClick switches on: 1 back, 2
        // cover, 3 material, 4 submit.
        this.submitListener = new PositionClickListener(this, 4);
        this.coverListener = new PositionClickListener(this, 2);
        this.materialListener = new PositionClickListener(this, 3);
        this.backListener = new PositionClickListener(this, 1);
        // Sets only bit 0x20 and schedules the first executeBindings, which attaches listeners and
        // filters and reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1, until executeBindings has taken the
            // flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts id 1 for the activity and 14 for the view model, the same ids the setters pass
        // to notifyPropertyChanged; any other id returns false to report it was not handled.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((CreateWorksModifyActivity) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case maps back to one LiveData; an unknown slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCover((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelDesc((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelCover(MutableLiveData<String> ViewModelCover, int fieldId) {
        // fieldId 0 is what a LiveData change reports; returning true marks the bit and makes the
        // base class schedule executeBindings. The desc and name handlers below do the same with
        // bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a change that arrives while this
            // method runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String coverViewGetValue = null;
        String etDescGetValue = null;
        String etNameGetValue = null;
        ModifyWorksViewModel myViewModel = this.mViewModel;

        // 0x37 is every bit except 0x8; the activity bit needs no view work because clicks read
        // mActivity when they happen.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 means cover changed, view model replaced or full rebind. E.g. after
            // setViewModel only 0x10 is set, so all three blocks re-register and re-read their
            // LiveData while the 0x20 block below is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    MutableLiveData<String> ViewModelCover = null;
                    if (myViewModel != null) {
                        ViewModelCover = myViewModel.getCover();
                    }
                    // Passing null drops any earlier cover registration, so a removed view model
                    // stops delivering cover changes and the cover value stays null.
                    updateLiveDataRegistration(0, ViewModelCover);
                    if (ViewModelCover != null) {
                        coverViewGetValue = ViewModelCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    MutableLiveData<String> ViewModelDesc = null;
                    if (myViewModel != null) {
                        ViewModelDesc = myViewModel.getDesc();
                    }
                    updateLiveDataRegistration(1, ViewModelDesc);
                    if (ViewModelDesc != null) {
                        etDescGetValue = ViewModelDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    MutableLiveData<String> ViewModelName = null;
                    if (myViewModel != null) {
                        ViewModelName = myViewModel.getName();
                    }
                    updateLiveDataRegistration(2, ViewModelName);
                    if (ViewModelName != null) {
                        etNameGetValue = ViewModelName.getValue();
                    }
            }
        }
        // Runs only on a full rebind: click listeners, text filters and the inverse text watchers
        // are attached once, not on each value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.coverView.setOnClickListener(coverListener);
            ViewBindingsKt.setTextFilter(this.etDesc, "");
                TextViewBindingAdapter.setTextWatcher(this.etDesc
                    , null
                    , null
                    , null
                    , descListener);
            ViewBindingsKt.setTextFilter(this.etName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
                TextViewBindingAdapter.setTextWatcher(this.etName
                    , null
                    , null
                    , null
                    , nameListener);
            this.btnCreate.setOnClickListener(submitListener);
            this.toolbar.setBackOnClickListener(backListener);
            this.tvWorksContent.setOnClickListener(materialListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // coverViewGetValue stays null when there is no view model or no cover value, and is
            // still passed to loadImage.
            ViewBindingsKt.loadImage(this.coverView, coverViewGetValue, null, 10, false, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Each text is written only when its own bit, a view model change or a full rebind is
            // set, so a name change does not rewrite the description.
            TextViewBindingAdapter.setText(this.etDesc, etDescGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etName, etNameGetValue);
        }
    }

    @Override
    public void setActivity(@Nullable CreateWorksModifyActivity activity) {
        // Bit 0x8 is not acted on by executeBindings; the new activity takes effect at the next
        // click because onItemClick reads mActivity then.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ModifyWorksViewModel viewModel) {
        // Bit 0x10 makes the next executeBindings re-register and re-read cover, desc and name
        // from the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View v) {
        // sourceId is the number the firing PositionClickListener was built with; a click with no
        // activity set, or an unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                CreateWorksModifyActivity activity = this.mActivity;
                if ((activity != null)) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                CreateWorksModifyActivity activity = this.mActivity;
                if ((activity != null)) {
                    activity.showUploadDialog();
                }
                break;
            }
            case 3: {
                CreateWorksModifyActivity activity = this.mActivity;
                if ((activity != null)) {
                    activity.openMaterialPicker();
                }
                break;
            }
            case 4: {
                CreateWorksModifyActivity activity = this.mActivity;
                if ((activity != null)) {
                    activity.onSubmitClicked();
                }
                break;
            }
        }
    }
}
