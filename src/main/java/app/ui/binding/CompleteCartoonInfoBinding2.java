/*
 * Binds a cartoon-creation form to CompleteCartoonInfoViewModel. Eight LiveData values flow into
 * image and text views: cover, category names, description, the release-date flag, the
 * release-date text, the chapter cover, the chapter name and the name. Three edit fields write the
 * user's typing back into LiveData. Each LiveData change sets one bit in mDirtyFlags through
 * onFieldChange and requests a rebind. executeBindings then reads and clears the flags under the
 * instance lock and refreshes only the views whose bits are set. A new view model or invalidateAll
 * marks everything, and the full-rebind bit also installs the input filters and text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter2.ViewBindingsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteCartoonInfoViewModel;
import com.misalia.widget.AppToolbar;

public class CompleteCartoonInfoBinding2 extends CompleteCartoonInfoBinding {

    /**
     * There are no included layouts, so mapBindings only has to resolve the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expressions to fixed slots 9 to 20 in the
        // bindings array. Slots 0 to 8 are the views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.tvCover, 11);
        sViewsWithIds.put(R.id.inputLayoutName, 12);
        sViewsWithIds.put(R.id.llWorksCate, 13);
        sViewsWithIds.put(R.id.cateDivider, 14);
        sViewsWithIds.put(R.id.inputLayoutDesc, 15);
        sViewsWithIds.put(R.id.llReleaseDate, 16);
        sViewsWithIds.put(R.id.tvChapterInfo, 17);
        sViewsWithIds.put(R.id.tvChapterCover, 18);
        sViewsWithIds.put(R.id.inputLayoutChapterName, 19);
        sViewsWithIds.put(R.id.btnCreate, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView chapterInfoText;
    // listeners
    private InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads etChapterName and stores the text into the model's chapter-name LiveData,
            // doing nothing when the model or that LiveData is null. The write fires the observer
            // registered under field id 6, which sets bit 0x40 and binds the same text back.
            String text = TextViewBindingAdapter.getTextString(etChapterName);
            CompleteCartoonInfoViewModel model = mViewModel;
            boolean present = false;
            if (model != null) {
                MutableLiveData<String> mName = model.getChapterName();
                if (mName != null) {
                    present = true;
                }
                if (present) {
                    mName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener descCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etDesc's text into the model's desc LiveData under the same null checks. That
            // LiveData is observed as field id 2, so the write marks bit 0x4.
            String text = TextViewBindingAdapter.getTextString(etDesc);
            CompleteCartoonInfoViewModel model = mViewModel;
            boolean has = false;
            if (model != null) {
                MutableLiveData<String> description = model.getDesc();
                if (description != null) {
                    has = true;
                }
                if (has) {
                    description.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener chapterNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etName's text into the model's name LiveData. The observer for field id 7
            // then marks bit 0x80, and the next pass re-sets etName from it.
            String text = TextViewBindingAdapter.getTextString(etName);
            CompleteCartoonInfoViewModel model = mViewModel;
            boolean be = false;
            if (model != null) {
                MutableLiveData<String> name = model.getName();
                if (name != null) {
                    be = true;
                }
                if (be) {
                    name.setValue(text);
                }
            }
        }
    };
    // Dirty bits: 0x1 cover, 0x2 cateNames, 0x4 desc, 0x8 showReleaseDate, 0x10 releaseDate,
    // 0x20 chapterCover, 0x40 chapterName, 0x80 name, 0x100 viewModel, 0x200 full rebind.
    private long mDirtyFlags = -1;

    /**
     * Resolves all 21 view slots, 0 to 20, from the inflated layout in one pass, then hands the
     * array to the private constructor.
     */
    public CompleteCartoonInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CompleteCartoonInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the resolved views to the base class by slot index. The 8 is the count of local
        // LiveData field ids (0 to 7) that onFieldChange handles.
        super(bindingComponent, root, 8
                , (AppCompatButton) bindings[20]
                , (View) bindings[14]
                , (ConstraintLayout) bindings[10]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (AppToolbar) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
        );
        // Clears the data-binding tags that mapBindings used to locate the tagged views. The root
        // layout and chapterInfoText are kept in private fields because the base class does not
        // hold them.
        this.etChapterName.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.imgChapterCover.setTag(null);
        this.imgCloseDate.setTag(null);
        this.imgCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chapterInfoText = (TextView) bindings[3];
        this.chapterInfoText.setTag(null);
        this.tvReleaseDate.setTag(null);
        // Tags the root so this binding can be found from the view. invalidateAll then marks a
        // full rebind, so the first executeBindings installs the filters and watchers and fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because observers set bits from LiveData callbacks while
        // executeBindings clears them. Any nonzero value, including the full-rebind bit alone,
        // means a pass is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean be = false;
        // Only variable id 14, the same id setViewModel reports through notifyPropertyChanged, is
        // accepted. Any other id is ignored and returns false.
        if (14 == variableId) {
            setViewModel((CompleteCartoonInfoViewModel) variable);
            be = true;
        }
        return be;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so ids
        // 0 to 7 match dirty bits 0x1 to 0x80 in order. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCover((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelCateNames((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelDesc((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelShowReleaseDate((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelReleaseDate((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelChapterCover((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelChapterName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCover(MutableLiveData<String> ViewModelCover, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the view dirty. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleaseDate(MutableLiveData<String> ViewModelReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReleaseDate(MutableLiveData<Boolean> ViewModelShowReleaseDate, int fieldId) {
        // Uses the same pattern for the Boolean flag. Bit 0x8 is later turned into the close-date
        // icon's gone state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCateNames(MutableLiveData<String> ViewModelCateNames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChapterCover(MutableLiveData<String> ViewModelChapterCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChapterName(MutableLiveData<String> ViewModelChapterName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // These are derived during the pass: whether cateNames is null and whether a release date
        // exists. They choose the fallback text after all values have been read.
        boolean cateNamesMissing = false;
        boolean releaseDateSet = false;
        long dirtyFlags = 0;
        // Copies and resets the dirty bits under the lock. A LiveData change that arrives while
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompleteCartoonInfoViewModel model = mViewModel;
        String releaseDateAfter = null;
        String theReleaseDate = null;
        String cateNames = null;
        String cover = null;
        String chapterCover = null;
        String chapterName = null;
        String description = null;
        String name = null;
        boolean invertAndGet = false;
        // 0x3ff covers every stored bit. Each block below tests its own bit together with 0x300,
        // so a new view model or a full rebind re-reads every LiveData. For example, the cover
        // mask 0x301 is 0x200 | 0x100 | 0x1.
        if ((dirtyFlags & 0x3ff) != 0) {
            if ((dirtyFlags & 0x301) != 0) {
                MutableLiveData<String> ofCover = null;
                if (model != null) {
                    ofCover = model.getCover();
                }
                // Registers the observer for field id 0 against the current model's LiveData,
                // which moves it when the model changes. With a null model or LiveData, cover
                // stays null.
                updateLiveDataRegistration(0, ofCover);
                if (ofCover != null) {
                    cover = ofCover.getValue();
                }
            }

            if ((dirtyFlags & 0x302) != 0) {
                MutableLiveData<String> olCategories = null;
                if (model != null) {
                    olCategories = model.getCateNames();
                }
                updateLiveDataRegistration(1, olCategories);
                if (olCategories != null) {
                    cateNames = olCategories.getValue();
                }

                // Records a null category text here so the label fallback can be chosen after all
                // reads. Bits 0x800 and 0x400 only note which case applied.
                cateNamesMissing = cateNames == null;
                if ((dirtyFlags & 0x302) != 0) {
                    if (cateNamesMissing) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }
            }
            if ((dirtyFlags & 0x304) != 0) {
                MutableLiveData<String> olDescription = null;
                if (model != null) {
                    olDescription = model.getDesc();
                }
                updateLiveDataRegistration(2, olDescription);
                if (olDescription != null) {
                    description = olDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x308) != 0) {
                MutableLiveData<Boolean> olShowReleaseDate = null;
                if (model != null) {
                    olShowReleaseDate = model.getShowReleaseDate();
                }
                updateLiveDataRegistration(3, olShowReleaseDate);
                // safeUnbox turns a null Boolean into false. A missing or false flag therefore
                // gives invertAndGet = true, and a true flag gives false.
                invertAndGet = !ViewDataBinding.safeUnbox(olShowReleaseDate != null ? olShowReleaseDate.getValue() : null);
            }

            if ((dirtyFlags & 0x310) != 0) {
                MutableLiveData<String> olReleaseDate = null;
                if (model != null) {
                    olReleaseDate = model.getReleaseDate();
                }
                updateLiveDataRegistration(4, olReleaseDate);
                if (olReleaseDate != null) {
                    theReleaseDate = olReleaseDate.getValue();
                }

                // A non-null date sets 0x2000 so the formatted string resource is built below. A
                // null date sets 0x1000 and later receives the fixed fallback text.
                releaseDateSet = theReleaseDate != null;

                if ((dirtyFlags & 0x310) != 0) {
                    if (releaseDateSet) {
                        dirtyFlags |= 0x2000;
                    } else {
                        dirtyFlags |= 0x1000;
                    }
                }
            }
            if ((dirtyFlags & 0x320) != 0) {
                MutableLiveData<String> olChapterCover = null;
                if (model != null) {
                    olChapterCover = model.getChapterCover();
                }
                updateLiveDataRegistration(5, olChapterCover);
                if (olChapterCover != null) {
                    chapterCover = olChapterCover.getValue();
                }
            }
            if ((dirtyFlags & 0x340) != 0) {
                MutableLiveData<String> olChapterName = null;
                if (model != null) {
                    olChapterName = model.getChapterName();
                }
                updateLiveDataRegistration(6, olChapterName);
                if (olChapterName != null) {
                    chapterName = olChapterName.getValue();
                }
            }
            if ((dirtyFlags & 0x380) != 0) {
                MutableLiveData<String> olName = null;
                if (model != null) {
                    olName = model.getName();
                }
                updateLiveDataRegistration(7, olName);
                if (olName != null) {
                    name = olName.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x2000) != 0) {
            // String resource
            releaseDateAfter = tvReleaseDate.getResources().getString(R.string.works_release_date, theReleaseDate);
        }
        // When the release-date bits are dirty and no date exists, the fixed fallback replaces the
        // null. Otherwise releaseDateAfter is reset to null, but tvReleaseDate is not touched
        // because its setText uses the same mask.
        if ((dirtyFlags & 0x310) != 0) {
            if (!releaseDateSet) {
                releaseDateAfter = "审核后立刻发布";
            }
        } else {
            releaseDateAfter = null;
        }

        if ((dirtyFlags & 0x302) != 0) {
            // A null category text is replaced by a fixed label, so a missing value never blanks
            // chapterInfoText.
            if (cateNamesMissing) {
                cateNames = "标签";
            }
        }
        if ((dirtyFlags & 0x340) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text. That keeps the two-way loop
            // from resetting the field after the user's own edit comes back through the LiveData.
            TextViewBindingAdapter.setText(this.etChapterName, chapterName);
        }
        // Runs only on a full rebind (bit 0x200 from invalidateAll), not when a view model is set.
        // etChapterName and etName receive the same filter pattern.
        if ((dirtyFlags & 0x200) != 0) {
            // first bind: input filters and two-way text watchers
            ViewBindingsKt.setTextFilter(this.etChapterName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
            // Only the listener slot for text-attribute changes is filled, so nameCallback runs on
            // each change to etChapterName's text.
            TextViewBindingAdapter.setTextWatcher(this.etChapterName, null, null, null, nameCallback);
            ViewBindingsKt.setTextFilter(this.etDesc, "");
            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, descCallback);
            ViewBindingsKt.setTextFilter(this.etName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, chapterNameCallback);
        }
        if ((dirtyFlags & 0x304) != 0) {
            TextViewBindingAdapter.setText(this.etDesc, description);
        }
        if ((dirtyFlags & 0x380) != 0) {

            TextViewBindingAdapter.setText(this.etName, name);
        }
        if ((dirtyFlags & 0x320) != 0) {

            // Both drawable arguments use the dashed-rectangle drawable. A null chapterCover, from
            // a missing model or LiveData, is passed through to loadImage.
            ViewBindingsKt.loadImage(this.imgChapterCover, chapterCover, R.drawable.bg_dash_rectangle, 10, false, R.drawable.bg_dash_rectangle);
        }
        if ((dirtyFlags & 0x308) != 0) {

            // invertAndGet is passed as the gone flag, so the icon follows the inverse of
            // showReleaseDate.
            ViewBindingsKt.setGone(this.imgCloseDate, invertAndGet);
        }
        if ((dirtyFlags & 0x301) != 0) {

            // Loads the main cover with the same arguments as the chapter cover, driven by bit
            // 0x1.
            ViewBindingsKt.loadImage(this.imgCover, cover, R.drawable.bg_dash_rectangle, 10, false, R.drawable.bg_dash_rectangle);
        }
        if ((dirtyFlags & 0x302) != 0) {

            // chapterInfoText, taken from layout slot 3, shows the category names or their label
            // fallback.
            TextViewBindingAdapter.setText(this.chapterInfoText, cateNames);
        }
        if ((dirtyFlags & 0x310) != 0) {

            TextViewBindingAdapter.setText(this.tvReleaseDate, releaseDateAfter);
        }
    }
    @Override
    public void setViewModel(@Nullable CompleteCartoonInfoViewModel ViewModel) {

        // Stores the model and sets bit 0x100, so the next pass re-reads and re-registers all
        // eight LiveData values from it. It then notifies listeners of variable 14 and schedules
        // the rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 512 is the full-rebind bit 0x200 alone, which every
                // block's mask includes, so all views refresh and the filters and watchers are
                // applied.
                mDirtyFlags = 512;
        }
        requestRebind();
    }
}
