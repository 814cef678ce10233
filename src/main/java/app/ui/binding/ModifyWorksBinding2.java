/*
 * Binds the works-edit screen to a ModifyWorksViewModel and a CreateWorksModifyActivity. The
 * cover, desc and name LiveData holders flow into coverView, etDesc and etName, and edits to the
 * two text fields flow back through two InverseBindingListener watchers. Setters, LiveData
 * callbacks and invalidateAll record pending work as bits in dirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. Four click listeners carry ids 1 to 4 into onItemClick, which forwards to whichever
 * activity is set when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * dirtyFlags bits are 0x1 cover, 0x2 desc, 0x4 name, 0x8 activity, 0x10 viewModel and 0x20 full
 * rebind. Starting at -1 sets every bit, so the first executeBindings() binds everything.
 */
public class ModifyWorksBinding2 extends CreateWorksPhotoModifyBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to the bindings[] index where mapBindings stores each view it finds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 7 to 10 must match the bindings[] slots the private constructor casts, and stay
        // below the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.nameDivider, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.inputLayoutDesc, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The button in bindings slot 6; executeBindings gives it the listener built with id 4.
     */
    @NonNull
    private final AppCompatButton submitClickListener;
    @Nullable
    private final View.OnClickListener listClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener submitClickListenerUnused;
    @Nullable
    private final View.OnClickListener deleteClickListener;

    /**
     * Attached to etDesc in executeBindings(). It copies etDesc's value into the holder from viewModel.getDesc(). With
     * no viewModel or no holder, the edit is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ViewModelDescgetDescInTransaction = TextViewBindingAdapter.getTextString(etDesc);
            ModifyWorksViewModel viewModel = ModifyWorksBinding2.this.mViewModel;

            if (viewModel != null ? true : false) {
                MutableLiveData<String> ViewModelDesc = viewModel.getDesc();

                if (ViewModelDesc != null ? true : false)
                    ViewModelDesc.setValue(ViewModelDescgetDescInTransaction);
            }
        }
    };
    /**
     * Attached to etName, despite the field name. It pushes etName's value into the holder from
     * viewModel.getName().
     */
    private InverseBindingListener coverWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ViewModelNamegetNameInTransaction = TextViewBindingAdapter.getTextString(etName);
            ModifyWorksViewModel viewModel = ModifyWorksBinding2.this.mViewModel;

            if (viewModel != null ? true : false) {
                MutableLiveData<String> ViewModelName = viewModel.getName();

                if (ViewModelName != null ? true : false)
                    ViewModelName.setValue(ViewModelNamegetNameInTransaction);
            }
        }
    };
    /**
     * Every read and write of this field is inside synchronized(this). executeBindings works on a
     * local snapshot.
     */
    private long dirtyFlags = -1L;

    public ModifyWorksBinding2(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // mapBindings collects the layout's views into an 11-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * sourceId is the id each PositionClickListener was given in the constructor: 1 back, 2 upload
     * dialog, 3 material picker, 4 submit. A null activity turns the click into a no-op, and an id
     * outside 1 to 4 matches no case.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                CreateWorksModifyActivity activity = this.mActivity;
                // activity.onBackPressed()
                boolean androidxStdlibPresentAndroidxViewModelKtxPresent = activity != null ? true : false;

                if (androidxStdlibPresentAndroidxViewModelKtxPresent)
                    activity.onBackPressed();
                return;
            }
            case 2: {
                CreateWorksModifyActivity activity = this.mActivity;
                // activity.showUploadDialog()
                boolean androidxStdlibPresentAndroidxViewModelKtxPresent = activity != null ? true : false;

                if (androidxStdlibPresentAndroidxViewModelKtxPresent)
                    activity.showUploadDialog();
                return;
            }
            case 3: {
                CreateWorksModifyActivity activity = this.mActivity;
                // activity.openMaterialPicker()
                boolean androidxStdlibPresentAndroidxViewModelKtxPresent = activity != null ? true : false;

                if (androidxStdlibPresentAndroidxViewModelKtxPresent)
                    activity.openMaterialPicker();
                return;
            }
            case 4: {
                CreateWorksModifyActivity activity = this.mActivity;
                // activity.onSubmitClicked()
                boolean androidxStdlibPresentAndroidxViewModelKtxPresent = activity != null ? true : false;

                if (androidxStdlibPresentAndroidxViewModelKtxPresent)
                    activity.onSubmitClicked();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x8 from setActivity, which no executeBindings mask acts
        // on. So setting only the activity still reports pending work.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 lies inside every mask executeBindings() tests (0x31, 0x32,
            // 0x34), so a rebind rereads cover, desc and name and reinstalls listeners anyway.
            dirtyFlags = 32;
        }
        // This only schedules executeBindings; the views change on the later pass, not during this
        // call.
        requestRebind();
    }

    /**
     * Id 1 routes to setActivity and id 14 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false. A variable of the wrong type throws
     * ClassCastException at the cast, while null is accepted and clears the reference.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((CreateWorksModifyActivity) variable);
        } else if (14 == variableId) {
            setViewModel((ModifyWorksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings(): 0 cover, 1 desc, 2 name.
        switch (localFieldId) {
            case 0: {
                return onChangeCover((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeDesc((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeName((MutableLiveData<String>) object, fieldId);
            }
        }
        // Local ids other than 0 to 2 report no change.
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, marking that a rebind is needed. Any other
     * fieldId leaves dirtyFlags alone and returns false.
     */
    private boolean onChangeCover(MutableLiveData<String> ViewModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeCover, applied to bit 0x2.
     */
    private boolean onChangeDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeCover, applied to bit 0x4.
     */
    private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Trace for a desc change: dirtyFlags is 0x2, which passes 0x37 and 0x32 but not 0x31, 0x34 or
     * 0x20. So only descData is re-read and re-registered, and only etDesc's text is set. After
     * setViewModel, bit 0x10 passes 0x31, 0x32 and 0x34, so all three holders are re-read from the
     * new model.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These start null, so a missing view model or holder sends null to loadImage and setText
        // below.
        String ViewModelDesc = null;
        String Field = null;
        String ViewModelName = null;

        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all three branches see the same view model reference.
        ModifyWorksViewModel viewModel = this.mViewModel;

        // 0x37 is the union of the three data masks, so a pass whose only bit is 0x8 skips every
        // read.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read ViewModel.cover
                    LiveData coverData = viewModel != null ? viewModel.getCover() : null;
                    // Registers the current cover holder under local id 0, the id onFieldChange
                    // maps to onChangeCover. When the view model is null, coverData is null and
                    // Field stays null.
                    updateLiveDataRegistration(0, coverData);

                    if (coverData != null) {
                        // read ViewModel.cover.getValue()
                        Field = (String) coverData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read ViewModel.desc
                    LiveData descData = viewModel != null ? viewModel.getDesc() : null;
                    // Local id 1 matches onFieldChange's desc case.
                    updateLiveDataRegistration(1, descData);

                    if (descData != null) {
                        // read ViewModel.desc.getValue()
                        ViewModelDesc = (String) descData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read ViewModel.name
                    LiveData nameData = viewModel != null ? viewModel.getName() : null;
                    // Local id 2 matches onFieldChange's name case.
                    updateLiveDataRegistration(2, nameData);

                    if (nameData != null) {
                        // read ViewModel.name.getValue()
                        ViewModelName = (String) nameData.getValue();
                    }
            }
        }
        // Listeners, text filters and watchers are installed only under 0x20, that is after invalidateAll or
        // the initial -1, never on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // coverView gets the id 2 listener, so a click reaches the showUploadDialog case.
            this.coverView.setOnClickListener(this.submitClickListenerUnused);
            ViewBindingsKt.setTextFilter(this.etDesc, "");
            // Hooks nameWatcher so typing in etDesc writes back into viewModel.getDesc(). The
            // three nulls leave the before, on and after text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, this.nameWatcher);
            ViewBindingsKt.setTextFilter(this.etName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-\uFF5E]+$");
            // coverWatcher does the same for etName, writing into viewModel.getName().
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, this.coverWatcher);
            // The button gets the id 4 listener, which leads to onSubmitClicked.
            this.submitClickListener.setOnClickListener(this.deleteClickListener);
            // The toolbar back action uses id 1, leading to onBackPressed.
            this.toolbar.setBackOnClickListener(this.backClickListener);
            // tvWorksContent uses id 3, leading to openMaterialPicker.
            this.tvWorksContent.setOnClickListener(this.listClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Field is null when there is no view model or cover holder, and loadImage receives
            // that null.
            ViewBindingsKt.loadImage(this.coverView, Field, null, 10, false, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // When the text differs, setting it runs etDesc's watcher, so nameWatcher writes the
            // same value back into desc.
            TextViewBindingAdapter.setText(this.etDesc, ViewModelDesc);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.etName, ViewModelName);
        }
    }

    @Override
    public void setActivity(@Nullable CreateWorksModifyActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // No mask in executeBindings() includes 0x8. onItemClick reads this.activity at click time, so a new
            // activity takes effect without rebinding.
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Also reached through setVariable with id 14.
     */
    @Override
    public void setViewModel(@Nullable ModifyWorksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting 0x10 makes the next executeBindings() re-read and pass to updateLiveDataRegistration all three holders of the new
            // view model.
            dirtyFlags |= 0x10L;
        }
        // Reports property id 14, the id setVariable maps to this setter.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    private ModifyWorksBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root, slot 6 the AppCompatButton, and slots 7 to 10 the
        // views listed in sViewsWithIds. The 3 lines up with local field ids 0 to 2 used by onFieldChange and
        // updateLiveDataRegistration.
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
        // Clears the tags these views carried in the layout, once mapBindings has used them to
        // place the views into bindings[].
        this.coverView.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitClickListener = (AppCompatButton) bindings[6];
        this.submitClickListener.setTag(null);
        this.toolbar.setTag(null);
        this.tvWorksContent.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.listClickListener = new PositionClickListener(this, 3);
        this.backClickListener = new PositionClickListener(this, 1);
        this.deleteClickListener = new PositionClickListener(this, 4);
        this.submitClickListenerUnused = new PositionClickListener(this, 2);
        // pending rebind enabled
        this.invalidateAll();
    }

}
