/*
 * Keeps a form's views and a CompleteWorksInfoViewModel in step in both directions. Six LiveData
 * values on the view model are observed through updateLiveDataRegistration slots 0–5: release
 * date, name, desc, showReleaseDate, cover and cateNames. A change in one of them reaches
 * onFieldChange, which sets one bit in dirtyFlags, and the library then schedules executeBindings.
 * executeBindings takes and clears the bits under the object's lock, rereads only the values whose
 * bits are set and pushes them into the views. Two InverseBindingListener instances carry edits in
 * etDesc and etName back into the view model's desc and name.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel;

public class CompleteWorksInfoBinding2 extends CompleteWorksInfoBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that have an id but no expression at fixed slots 7–17 of the bindings array;
     * slots 0–6 hold the views the constructor reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.tvCoverTip, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.nameDivider, 11);
        sViewsWithIds.put(R.id.llWorksCate, 12);
        sViewsWithIds.put(R.id.cateDivider, 13);
        sViewsWithIds.put(R.id.tvDesc, 14);
        sViewsWithIds.put(R.id.inputLayoutDesc, 15);
        sViewsWithIds.put(R.id.llReleaseDate, 16);
        sViewsWithIds.put(R.id.btnCreate, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvCateNames;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.getValue()
            java.lang.String description = TextViewBindingAdapter.getTextString(etDesc);
            // viewModel
            CompleteWorksInfoViewModel viewModel = CompleteWorksInfoBinding2.this.mViewModel;
            // viewModel != null
            boolean javaLangObjectNull = false;
            // viewModel.desc
            MutableLiveData<java.lang.String> viewModelDesc = null;
            // viewModel.desc != null
            boolean viewModelDescJavaLangObjectNull = false;



            // The view model can be unset before setVariable runs, and getDesc may return null, so
            // both checks guard the write.
            javaLangObjectNull = (viewModel) != (null);
            if (javaLangObjectNull) {


                viewModelDesc = viewModel.getDesc();
                viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {




                    viewModelDesc.setValue(((java.lang.String) (description)));
                }
            }
        }
    };
    /**
     * Does the same for etName: its text goes into viewModel.name, which is observed in slot 1 and
     * flagged as bit 0x2.
     */
    private InverseBindingListener accountTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            java.lang.String accountEmail = TextViewBindingAdapter.getTextString(etName);
            // viewModel
            CompleteWorksInfoViewModel viewModel = CompleteWorksInfoBinding2.this.mViewModel;
            // viewModel != null
            boolean javaLangObjectNull = false;
            // viewModel.name
            MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            javaLangObjectNull = (viewModel) != (null);
            if (javaLangObjectNull) {


                viewModelName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (accountEmail)));
                }
            }
        }
    };

    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class. The field starts
     * as all ones until the constructor's invalidateAll replaces it with 0x80. Bits 8–11 are only
     * set on the local copy inside executeBindings. Every access to the field is under
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    public CompleteWorksInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: slot 0 for the root up to slot 17 for btnCreate.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CompleteWorksInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 given to the superclass is the number of observed slots, matching ids 0–5 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (com.misalia.widget.AppToolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each indexed view carried, which mapBindings used to place that view in
        // the array.
        this.coverView.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.imgCloseDate.setTag(null);
        // rootLayout and tvCateNames live in this class's own fields; tvCateNames receives the
        // category text in executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCateNames = (android.widget.TextView) bindings[3];
        this.tvCateNames.setTag(null);
        this.tvReleaseDate.setTag(null);
        setRootTag(root);
        // Sets bit 0x80 so the first executeBindings fills every view and installs the text
        // filters and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already selects every block in
                // executeBindings: each per-value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0)
                // includes it.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is recognised; any other id leaves state as it was and returns false.
        if (3 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel ViewModel) {
        // The field is written before the bit is set, so executeBindings, which reads mViewModel
        // after taking the bits, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-value mask, so a new view model makes all six values be
            // reread and re-registered, and observation moves off the old model's LiveData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a change to
        // the name LiveData arrives as slot 1 and sets 0x2. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelReleaseDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelShowReleaseDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCateNames((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * In each of these handlers only fieldId 0, the whole-value change a LiveData reports, marks
     * the value dirty; any other id returns false.
     */
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReleaseDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowReleaseDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCateNames(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCateNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCover(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<java.lang.String> viewModelReleaseDate = null;
        java.lang.String modelReleaseDate = null;
        java.lang.String androidStringWorksReleaseDateViewModelReleaseDate = null;
        boolean viewModelReleaseDateJavaLangStringNull = false;
        LiveData<java.lang.String> viewModelName = null;
        java.lang.String modelName = null;
        LiveData<java.lang.String> viewModelDesc = null;
        java.lang.String modelDesc = null;
        // mViewModel may be null. Every read below then leaves its value null and registers null
        // in its slot, which stops observing whatever that slot held.
        com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel viewModel = this.mViewModel;
        LiveData<java.lang.String> viewModelCateNames = null;
        java.lang.String viewModelCateNamesJavaLangString = null;
        LiveData<java.lang.Boolean> viewModelShowReleaseDateLiveData = null;
        java.lang.Boolean viewModelShowReleaseDate = null;
        boolean viewModelShowReleaseDateUnboxed = false;
        LiveData<java.lang.String> viewModelCover = null;
        java.lang.String modelCover = null;
        boolean viewModelCateNamesJavaLangStringNull = false;

        // 0xff tests bits 0–7, the only ones the field carries after construction; bits 8–11 are
        // added below, to the local copy only.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, after a release-date change the copy is 0x1, and 0x1 & 0xc1 is nonzero.
            // Only this block and the matching release-date output steps run, and the other views
            // keep their current content.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.releaseDate
                        viewModelReleaseDate = viewModel.getReleaseDate();
                    }
                    // Re-registering on each pass keeps slot 0 pointed at the current model's
                    // releaseDate.
                    updateLiveDataRegistration(0, viewModelReleaseDate);

                    if (viewModelReleaseDate != null) {
                        // read viewModel.releaseDate.getValue()
                        modelReleaseDate = viewModelReleaseDate.getValue();
                    }

                    androidStringWorksReleaseDateViewModelReleaseDate = null;
                    // viewModel.releaseDate != null
                    viewModelReleaseDateJavaLangStringNull = (modelReleaseDate) != (null);
                // Records the outcome as bit 0x200 when a date is present or 0x100 when it is
                // absent, so the formatting step runs only when there is a date to format.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelReleaseDateJavaLangStringNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
                if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(1, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        modelName = viewModelName.getValue();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateLiveDataRegistration(2, viewModelDesc);

                    if (viewModelDesc != null) {
                        // read viewModel.desc.getValue()
                        modelDesc = viewModelDesc.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showReleaseDate
                        viewModelShowReleaseDateLiveData = viewModel.getShowReleaseDate();
                    }
                    updateLiveDataRegistration(3, viewModelShowReleaseDateLiveData);

                    if (viewModelShowReleaseDateLiveData != null) {
                        // read viewModel.showReleaseDate.getValue()
                        viewModelShowReleaseDate = viewModelShowReleaseDateLiveData.getValue();
                    }


                    // read !safeUnbox(viewModel.showReleaseDate)
                    viewModelShowReleaseDateUnboxed = ViewDataBinding.safeUnbox(viewModelShowReleaseDate);
                    // read !safeUnbox(viewModel.showReleaseDate)
                    viewModelShowReleaseDateUnboxed = !viewModelShowReleaseDateUnboxed;
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.getCover();
                    }
                    updateLiveDataRegistration(4, viewModelCover);

                    if (viewModelCover != null) {
                        // read viewModel.cover.getValue()
                        modelCover = viewModelCover.getValue();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cateNames
                        viewModelCateNames = viewModel.getCateNames();
                    }
                    updateLiveDataRegistration(5, viewModelCateNames);

                    if (viewModelCateNames != null) {
                        // read viewModel.cateNames.getValue()
                        viewModelCateNamesJavaLangString = viewModelCateNames.getValue();
                    }

                    // read viewModel.cateNames == null
                    viewModelCateNamesJavaLangStringNull = (viewModelCateNamesJavaLangString) == (null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelCateNamesJavaLangStringNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }


            // Formats the works_release_date string resource with the date as its argument, and
            // only when a date exists.
            if ((dirtyFlags & 0x200L) != 0) {

                    androidStringWorksReleaseDateViewModelReleaseDate = tvReleaseDate.getResources().getString(R.string.works_release_date, modelReleaseDate);
            }
            // Replaces a null category value with a fixed label literal, so tvCateNames never
            // receives null here.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel.cateNames != null ? viewModel.cateNames : "标签"
                    viewModelCateNamesJavaLangString = viewModelCateNamesJavaLangStringNull ? "标签" : viewModelCateNamesJavaLangString;
            }
            // modelReleaseDate is reused to hold the display text: the formatted resource when a
            // date exists, otherwise a fixed literal.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read viewModel.releaseDate != null ? @string/works_release_date : "审核后立刻发布"
                    modelReleaseDate = viewModelReleaseDateJavaLangStringNull ? androidStringWorksReleaseDateViewModelReleaseDate : "审核后立刻发布";
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // Hands the cover value to loadImage, with bg_dash_rectangle passed in both
                // drawable positions.
                app.ui.adapter2.ViewBindingsKt.loadImage(this.coverView, modelCover, R.drawable.bg_dash_rectangle, 10, false, R.drawable.bg_dash_rectangle);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                TextViewBindingAdapter.setText(this.etDesc, modelDesc);
            }
            // Only invalidateAll sets 0x80, so the filters and inverse watchers are installed on
            // the first pass and after later invalidateAll calls, not when only the view model
            // changes.
            if ((dirtyFlags & 0x80L) != 0) {

                app.ui.adapter2.ViewBindingsKt.setTextFilter(this.etDesc, "");
                TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, nameTextChangedListener);
                // etName gets a character-class pattern and etDesc an empty one. Each watcher
                // sends edits to the listener that stores that field's text in the view model.
                app.ui.adapter2.ViewBindingsKt.setTextFilter(this.etName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
                TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, accountTextChangedListener);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                TextViewBindingAdapter.setText(this.etName, modelName);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // imgCloseDate receives the negated flag, which is true when showReleaseDate is
                // false or null.
                app.ui.adapter2.ViewBindingsKt.setGone(this.imgCloseDate, viewModelShowReleaseDateUnboxed);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.tvCateNames, viewModelCateNamesJavaLangString);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.tvReleaseDate, modelReleaseDate);
            }
        }
    /* flag mapping
        flag 0 (0x1L): viewModel.releaseDate
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.showReleaseDate
        flag 4 (0x10L): viewModel.cover
        flag 5 (0x20L): viewModel.cateNames
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewModel.releaseDate == null
        flag 9 (0x200L): viewModel.releaseDate != null
        flag 10 (0x400L): viewModel.cateNames != null
        flag 11 (0x800L): viewModel.cateNames == null
    flag mapping end*/
}
