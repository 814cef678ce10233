/*
 * Keeps the literature-info form and a CreateLiteratureInfoViewModel in sync in both directions
 * through four LiveData values: cover, description, name and an edit-enable flag. A change sets a
 * bit in dirtyFlags, whether it comes through onFieldChange from a registered LiveData observer,
 * through setViewModel or through invalidateAll. Each rebind then runs executeBindings, which
 * copies and clears those bits and refreshes only the views whose bits are set. Text typed into
 * the two fields travels the other way through the two InverseBindingListener watchers. The
 * constructor ends with invalidateAll, so the first pass reads every value and attaches the
 * watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureInfoViewModel;
import com.misalia.widget.AppToolbar;

import app.ui.adapter2.ViewBindingsKt;

/**
 * 作品创作信息页面（目录章节样式）的数据绑定.
 */
public class CreateLiteratureInfoBinding extends ActivityCreateLiteratureInfoBinding {

    /**
     * Always null, because the static block assigns it nothing else; mapBindings is told this
     * layout has no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills. These views take slots 5 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 0 of the mapped views; the constructor clears its tag.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Text watcher for etDesc. It copies the field's text into viewModel.getDesc() and does nothing
     * while the view model or that LiveData is null.
     */
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(etDesc);
            CreateLiteratureInfoViewModel viewModel = CreateLiteratureInfoBinding.this.viewModel;
            boolean testBool = viewModel != null;
            if (testBool) {
                MutableLiveData<String> literatureDesc = viewModel.getDesc();
                boolean testBool2 = literatureDesc != null;
                if (testBool2) {
                    // Setting the value notifies the observer in slot 1, which sets bit 2 and
                    // schedules a rebind that writes the same text back to etDesc.
                    // TextViewBindingAdapter.setText skips text equal to what is shown, which
                    // stops this from looping.
                    literatureDesc.setValue(txt);
                }
            }
        }
    };
    /**
     * Text watcher for etName. It copies the field's text into viewModel.getName() under the same null
     * checks.
     */
    private InverseBindingListener descTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(etName);
            CreateLiteratureInfoViewModel viewModel = CreateLiteratureInfoBinding.this.viewModel;
            boolean testBool = viewModel != null;
            if (testBool) {
                MutableLiveData<String> literatureName = viewModel.getName();
                boolean testBool2 = literatureName != null;
                if (testBool2) {
                    // This notifies the observer in slot 2, which sets bit 4. The rebind that
                    // follows writes the unchanged text back to etName, and setText ignores it.
                    literatureName.setValue(txt);
                }
            }
        }
    };
    // bits: 1 cover, 2 desc, 4 name, 8 enableEdit, 16 viewModel, 32 invalidate all
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views whose tags carry binding expressions take slots 0 to 4, so the id-only views
        // listed here start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.inputLayoutName, 7);
        sViewsWithIds.put(R.id.llWorksCate, 8);
        sViewsWithIds.put(R.id.cateDivider, 9);
        sViewsWithIds.put(R.id.tvDesc, 10);
        sViewsWithIds.put(R.id.inputLayoutDesc, 11);
        sViewsWithIds.put(R.id.dirView, 12);
        sViewsWithIds.put(R.id.addChapterLayout, 13);
        sViewsWithIds.put(R.id.tvDirectory, 14);
        sViewsWithIds.put(R.id.btnOrder, 15);
        sViewsWithIds.put(R.id.btnAddChapter, 16);
        sViewsWithIds.put(R.id.llChapter, 17);
        sViewsWithIds.put(R.id.chapterList, 18);
        sViewsWithIds.put(R.id.tvWorksContent, 19);
    }

    public CreateLiteratureInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 4 for the tagged views and 5 to 19 for the ids in sViewsWithIds. The
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 4 (name) when the LiveData in slot 2 reports fieldId 0. Any other fieldId leaves
     * the flags alone and returns false, so no rebind is requested.
     */
    private boolean onNameChanged(MutableLiveData<String> desc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, bit 1. This is the same pattern as onNameChanged.
     */
    private boolean onCoverChanged(MutableLiveData<String> cover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 2.
     */
    private boolean onDescChanged(MutableLiveData<String> desc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 8. This bit drives the enabled state and the toolbar label.
     */
    private boolean onEnableEditChanged(MutableLiveData<Boolean> enablePublish, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true from construction, because the field starts as -1, until executeBindings clears
     * the flags. It returns true again after any change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 alone is enough, because every mask tested in
            // executeBindings (49, 50, 52, 56 and 32) includes it.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean convert = false;
        // 14 is the variable id this binding answers to, the same id setViewModel notifies. Any
        // other id returns false, meaning the variable is not used by this layout.
        if (14 == variableId) {
            setViewModel((CreateLiteratureInfoViewModel) variable);
            convert = true;
        }
        return convert;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 cover, 1 desc, 2 name, 3 enableEdit.
        switch (localFieldId) {
            case 0:
                return onCoverChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onDescChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onEnableEditChanged((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String desc = null;
        String cover = null;
        String statusTxt = null;
        String name = null;
        boolean safeUnbox = false;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, so every step of this pass works against the same instance
        // even if setViewModel runs meanwhile.
        CreateLiteratureInfoViewModel viewModel = this.viewModel;

        // 63 combines bits 1 through 32, so this is true for any pending change.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 32|16|1, so the cover is re-read when its LiveData changed, when the view
            // model was replaced or when everything was invalidated. The masks 50, 52 and 56 below
            // follow the same pattern for desc, name and enableEdit.
            if ((dirtyFlags & 49) != 0) {
                // read literatureCover
                MutableLiveData<String> literatureCover = null;
                if (viewModel != null) {
                    literatureCover = viewModel.getCover();
                }
                // Moves the slot 0 observer onto the current LiveData, or drops it when that is
                // null, so later cover changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, literatureCover);


                if (literatureCover != null) {
                    // read literatureCover.getValue()
                    cover = literatureCover.getValue();
                }
            }

            if ((dirtyFlags & 50) != 0) {
                // read literatureDesc
                MutableLiveData<String> literatureDesc = null;
                if (viewModel != null) {
                    literatureDesc = viewModel.getDesc();
                }
                // Slot 1 ties description changes to onDescChanged and bit 2.
                updateLiveDataRegistration(1, literatureDesc);


                if (literatureDesc != null) {
                    // read literatureDesc.getValue()
                    desc = literatureDesc.getValue();
                }
            }

            if ((dirtyFlags & 52) != 0) {
                // read literatureName
                MutableLiveData<String> literatureName = null;
                if (viewModel != null) {
                    literatureName = viewModel.getName();
                }
                // Slot 2 ties name changes to onNameChanged and bit 4.
                updateLiveDataRegistration(2, literatureName);


                if (literatureName != null) {
                    // read literatureName.getValue()
                    name = literatureName.getValue();
                }
            }

            if ((dirtyFlags & 56) != 0) {
                // read enableEdit
                MutableLiveData<Boolean> enableEdit = null;
                if (viewModel != null) {
                    enableEdit = viewModel.getEnableEdit();
                }
                // Slot 3 ties flag changes to onEnableEditChanged and bit 8.
                updateLiveDataRegistration(3, enableEdit);


                // read safeUnbox(enableEdit.getValue())
                safeUnbox = ViewDataBinding.safeUnbox(enableEdit != null ? enableEdit.getValue() : null);
                if ((dirtyFlags & 56) != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // safeUnbox turns a null LiveData or a null value into false. Without a value the
                // form is locked and the second label is shown; true enables editing and shows the
                // first label.
                statusTxt = safeUnbox ? "提交审核" : "审核中";
            }
        }
        // The two text fields, the cover image and the toolbar's right action are switched
        // together from the same flag.
        if ((dirtyFlags & 56) != 0) {
            this.etDesc.setEnabled(safeUnbox);
            this.etName.setEnabled(safeUnbox);
            this.imgCover.setEnabled(safeUnbox);
            this.toolbar.setRightEnabled(safeUnbox);
            this.toolbar.setRightText(statusTxt);
        }
        // On the first pass this runs before bit 32 attaches the watchers, so the initial
        // description is not echoed back into the view model.
        if ((dirtyFlags & 50) != 0) {
            // read literatureDesc.getValue()
            TextViewBindingAdapter.setText(this.etDesc, desc);
        }
        // Runs only on an invalidate-all pass. setTextWatcher replaces the watcher it attached
        // before, so repeated invalidateAll calls do not stack listeners.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, nameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, descTextAttrChanged);
        }
        if ((dirtyFlags & 52) != 0) {
            // etName's watcher is already attached here. If setting the text changes the field,
            // the new text passes back into viewModel.getName().
            TextViewBindingAdapter.setText(this.etName, name);
        }
        // The cover may be null when the view model or its LiveData is missing, and it is handed
        // to loadImage as is.
        if ((dirtyFlags & 49) != 0) {
            // load literatureCover.getValue() into imgCover
            ViewBindingsKt.loadImage(this.imgCover, cover, null, null, false, null);
        }
    }

    /**
     * The 4 passed up is the number of LiveData slots used with updateLiveDataRegistration. Tags
     * on the bound views are cleared after mapping, setRootTag records this binding on the root,
     * and invalidateAll sets bit 32 and requests the first pass.
     */
    private CreateLiteratureInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[13], (AppBarLayout) bindings[5], (MaterialButton) bindings[16], (AppCompatImageButton) bindings[15], (View) bindings[9], (FrameLayout) bindings[18], (ConstraintLayout) bindings[6], (View) bindings[12], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (ImageView) bindings[1], (TextInputLayout) bindings[11], (TextInputLayout) bindings[7], (LinearLayout) bindings[17], (LinearLayout) bindings[8], (AppToolbar) bindings[4], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[19]);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.imgCover.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 16 is in every refresh mask, so a new view model, or null, makes the next pass re-read
     * and re-register all four LiveData values. notifyPropertyChanged(14) tells listeners of the
     * bindable property before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable CreateLiteratureInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
