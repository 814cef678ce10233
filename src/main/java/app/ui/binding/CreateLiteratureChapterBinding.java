/*
 * Keeps a chapter-creation screen's views in step with a CreateLiteratureChapterViewModel through
 * three LiveData values: release date, name and a show-release-date flag. setViewModel,
 * invalidateAll and the LiveData callbacks routed through onFieldChange each record changes as
 * bits in mDirtyFlags and then request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The name field is two-way:
 * etChapterNameListener writes edited text back into the view model's name LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel;

import app.ui.adapter2.ViewBindingsKt;

public class CreateLiteratureChapterBinding extends ActivityCreateLiteratureChapterBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have no binding expression to slots 4 through 10 of the bindings array; slot
     * 0 is the root and slots 1 to 3 are the three views driven by expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.appToolbar, 4);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.inputLayoutChapterName, 5);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.llReleaseDate, 6);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.clUploadFile, 7);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.llUplaodFile, 8);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.imgUploadIcon, 9);
        sViewsWithIds.put(com.misalia.wanxiangapp.R.id.tvUploadTip, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener etChapterNameListener = new InverseBindingListener() {
        // Runs on text changes of etChapterName once executeBindings has installed the watcher; if
        // the view model or its name LiveData is null, the edit is dropped.
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.name
            String viewModelNameJavaLangStringEtChapterNa = TextViewBindingAdapter.getTextString(etChapterName);
            CreateLiteratureChapterViewModel viewModel = CreateLiteratureChapterBinding.this.mViewModel;
            if ((viewModel) != (null)) {
                MutableLiveData<String> viewModelName = viewModel.getName();

                if ((viewModelName) != (null)) {
                    viewModelName.setValue(viewModelNameJavaLangStringEtChapterNa);
                }
            }
        }
    };

    /**
     * Maps the view tree into an 11-slot array: the root at slot 0 plus one slot per view the
     * superclass takes.
     */
    public CreateLiteratureChapterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateLiteratureChapterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching the three cases
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.misalia.widget.AppToolbar) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that marked these views for mapBindings.
        this.etChapterName.setTag(null);
        this.imgCloseDate.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReleaseDate.setTag(null);
        setRootTag(root);
        // Narrows the dirty bits to invalidate-all and requests the first rebind, so every view
        // gets its initial value.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.releaseDate
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.showReleaseDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.releaseDate == null
        flag 6 (0x40L): viewModel.releaseDate != null
    flag mapping end*/


    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and LiveData callbacks can change while
        // executeBindings reads it.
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
            // Assigns rather than ORs, since bit 0x10 alone already selects every branch in
            // executeBindings: each mask there includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the view model; any other id returns false, so the caller knows
        // nothing was applied.
        if (14 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that variable 14 changed, then schedules a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 release date, 1 name, 2
        // show-release-date; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReleaseDate((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowReleaseDate((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReleaseDate(MutableLiveData<String> ViewModelReleaseDate, int fieldId) {
        // fieldId 0 means the whole value changed; only then is the matching dirty bit set and
        // true returned to signal that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReleaseDate(MutableLiveData<Boolean> ViewModelShowReleaseDate, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel viewModel = this.mViewModel;
        java.lang.String viewModelReleaseDate;
        boolean viewModelReleaseDateJavaLangObjectNull;
        java.lang.String viewModelName;
        boolean viewModelShowReleaseDateFalse;

        // 0x1f covers bits 0 to 4; if none is set, every derived value falls back to null or false
        // in the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.releaseDate
                        LiveData<String> viewModelReleaseDateData = viewModel != null ? viewModel.getReleaseDate() : null;
                        // Moves slot 0's observer to the current view model's LiveData, so changes
                        // to it set bit 0x1 through onFieldChange.
                        updateLiveDataRegistration(0, viewModelReleaseDateData);
                        viewModelReleaseDate = viewModelReleaseDateData != null ? viewModelReleaseDateData.getValue() : null;

                        // read viewModel.releaseDate != null
                        viewModelReleaseDateJavaLangObjectNull = (viewModelReleaseDate) != (null);
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelReleaseDateJavaLangObjectNull) {
                                // Bits 0x40 and 0x20 live only in this local copy, never in
                                // mDirtyFlags; they choose the release-date text below.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                else {
                    viewModelReleaseDate = null;
                    viewModelReleaseDateJavaLangObjectNull = false;
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.name
                        MutableLiveData<String> viewModelNameData = viewModel != null ? viewModel.getName() : null;
                        updateLiveDataRegistration(1, viewModelNameData);
                        viewModelName = viewModelNameData != null ? viewModelNameData.getValue() : null;
                }
                else {
                    viewModelName = null;
                }

                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.showReleaseDate == false
                        LiveData<Boolean> viewModelShowReleaseDateData = viewModel != null ? viewModel.getShowReleaseDate() : null;
                        updateLiveDataRegistration(2, viewModelShowReleaseDateData);
                        // safeUnbox turns a null Boolean into false, so a null LiveData or null
                        // value gives true here; a value of true gives false.
                        viewModelShowReleaseDateFalse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                                viewModelShowReleaseDateData != null ? viewModelShowReleaseDateData.getValue() : null));
                }
                else {
                    viewModelShowReleaseDateFalse = false;
                }
        }
        else {
            viewModelShowReleaseDateFalse = false;
            viewModelReleaseDate = null;
            viewModelReleaseDateJavaLangObjectNull = false;
            viewModelName = null;
        }
        // With a non-null release date, the text is the works_release_date resource formatted with
        // that date string.
        java.lang.String tvReleaseDateText = ((dirtyFlags & 0x40L) != 0)
                ? tvReleaseDate.getResources().getString(com.misalia.wanxiangapp.R.string.works_release_date, viewModelReleaseDate)
                : null;
        if ((dirtyFlags & 0x19L) != 0) {
            if (!viewModelReleaseDateJavaLangObjectNull) {
                // When the release date is null, a fixed literal replaces the formatted resource
                // text.
                tvReleaseDateText = "\u5ba1\u6838\u540e\u7acb\u523b\u53d1\u5e03";
            }
        }
        else {
            tvReleaseDateText = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etChapterName, viewModelName);
        }
        // The watcher is attached only on a full invalidate, so ordinary updates do not stack
        // extra watchers on the field.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etChapterName, null, null, null, etChapterNameListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Receives true when showReleaseDate is false or null.
            ViewBindingsKt.setGone(this.imgCloseDate, viewModelShowReleaseDateFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs only when the release date, the view model or a full invalidate is dirty, so a
            // change to name alone leaves this text untouched.
            TextViewBindingAdapter.setText(this.tvReleaseDate, tvReleaseDateText);
        }
    }

}
