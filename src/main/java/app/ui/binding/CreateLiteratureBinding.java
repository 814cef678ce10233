/*
 * Binds a literature-creation form to a CompleteLiteratureViewModel: seven LiveData fields (cover,
 * tagNames, desc, showReleaseDate, releaseDate, chapterName, name) and the plain releaseType value
 * drive the cover image, the category and release-date labels, three text inputs and two setGone
 * calls. Each LiveData change, view-model swap or full invalidation sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Three inverse listeners copy edits in the name,
 * description and chapter-name inputs back into the matching MutableLiveData, so those fields bind
 * both ways.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel;
import com.misalia.widget.AppToolbar;

/**
 * Typed view fields such as etName, etDesc, tvCate and imgCover, and mViewModel, are inherited
 * from the base class; the view fields are filled from the bindings array through the super
 * constructor.
 */
public class CreateLiteratureBinding extends ActivityCompleteLiteratureBinding  {

    /**
     * No included layouts are described to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each plain ID'd view its slot in the bindings array: slots 9 to 20 come from here,
     * while slots 0 to 8 are found through the views' binding tags, making 21 slots, the size
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.nestedScroll, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.tvCover, 12);
        sViewsWithIds.put(R.id.inputLayoutName, 13);
        sViewsWithIds.put(R.id.llWorksCate, 14);
        sViewsWithIds.put(R.id.cateDivider, 15);
        sViewsWithIds.put(R.id.tvDesc, 16);
        sViewsWithIds.put(R.id.inputLayoutDesc, 17);
        sViewsWithIds.put(R.id.llReleaseDate, 18);
        sViewsWithIds.put(R.id.dirView, 19);
        sViewsWithIds.put(R.id.btnCreate, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener descWatcher = new InverseBindingListener() {
        // Runs when etDesc's text changes, through the watcher installed in executeBindings. It
        // reads the current text and writes it into viewModel.desc, and does nothing when no view
        // model is set or its desc LiveData is null. The write re-triggers onDescChanged and a
        // rebind, but TextViewBindingAdapter.setText leaves the field alone when the text already
        // matches, so the round trip stops there.
        @Override
        public void onChange() {
            //  Inverse of viewModel.desc.getValue()
            String etDescA = TextViewBindingAdapter.getTextString(etDesc);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.desc != null
            boolean viewModelDescJavaLangObjectNull = false;
            // viewModel
            CompleteLiteratureViewModel viewModel = CreateLiteratureBinding.this.mViewModel;
            // viewModel.desc
            MutableLiveData<String> viewModelDesc = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDesc = viewModel.getDesc();
                viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text-change callbacks fire there.
                    viewModelDesc.setValue(((String) (etDescA)));
                }
            }
        }
    };
    /**
     * Same two-way path as descWatcher, from etName into viewModel.name.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Inverse of viewModel.name.getValue()
            String etNameA = TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            CompleteLiteratureViewModel viewModel = CreateLiteratureBinding.this.mViewModel;
            // viewModel.name
            MutableLiveData<String> viewModelName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((String) (etNameA)));
                }
            }
        }
    };
    /**
     * Same path from etChapterName into viewModel.chapterName; the view model is read when the
     * text changes, so a model set later still receives edits.
     */
    private InverseBindingListener chapterWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Inverse of viewModel.chapterName.getValue()
            String etChapterNameA = TextViewBindingAdapter.getTextString(etChapterName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chapterName != null
            boolean viewModelChapterNameJavaLangObjectNull = false;
            // viewModel
            CompleteLiteratureViewModel viewModel = CreateLiteratureBinding.this.mViewModel;
            // viewModel.chapterName
            MutableLiveData<String> viewModelChapterName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelChapterName = viewModel.getChapterName();
                viewModelChapterNameJavaLangObjectNull = (viewModelChapterName) != (null);
                if (viewModelChapterNameJavaLangObjectNull) {

                    viewModelChapterName.setValue(((String) (etChapterNameA)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and returns a 21-slot array of views, indexed by
     * binding tag or by the sViewsWithIds map.
     */
    public CreateLiteratureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CreateLiteratureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching slots 0 to 6 used in
        // onFieldChange and executeBindings; each array slot is cast to the type the base class
        // expects, so a view of another type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[20]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[19]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[10]
            , (AppToolbar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.etChapterName.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.imgCloseDate.setTag(null);
        this.imgCover.setTag(null);
        this.inputLayoutChapterName.setTag(null);
        // Slot 0 is the root LinearLayout, held here instead of in the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCate.setTag(null);
        this.tvReleaseDate.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, which is also when the input
        // filters and watchers get installed.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in: every section mask in executeBindings contains 0x100,
     * so all views are refreshed anyway, and the filter and watcher setup runs only under this
     * bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this reports pending work until the first executeBindings
     * clears it; after that any single set bit counts.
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
     * Only variable id 14 is handled, as the view model; any other id returns false so the caller
     * knows nothing was set. A value of the wrong class fails the cast with ClassCastException,
     * while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x80 so the rebind sees it. Every section mask includes
     * 0x80, so a new model makes executeBindings reread all fields and move each LiveData
     * registration to the new model's objects; the 0x100 setup block does not rerun, and the
     * watchers still reach the new model because they read mViewModel at change time.
     */
    @Override
    public void setViewModel(@Nullable CompleteLiteratureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 cover, 1 tagNames, 2 desc, 3
     * showReleaseDate, 4 releaseDate, 5 chapterName, 6 name. Returning true tells the base class
     * to schedule a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCoverChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onTagNamesChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onDescChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onShowReleaseDateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onReleaseDateChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChapterNameChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole LiveData value; this handler and the six below
     * each set the dirty bit for their own slot, 0x1 up to 0x40, and report the change, ignoring
     * any other fieldId.
     */
    private boolean onCoverChanged(MutableLiveData<String> CoverObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagNamesChanged(MutableLiveData<String> TagNamesObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(MutableLiveData<String> DescObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowReleaseDateChanged(MutableLiveData<Boolean> ShowReleaseDateObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onReleaseDateChanged(MutableLiveData<String> ReleaseDateObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChapterNameChanged(MutableLiveData<String> ChapterNameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(MutableLiveData<String> NameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a change arriving mid-bind sets fresh
     * bits and schedules another pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompleteLiteratureViewModel viewModel = this.mViewModel;
        java.lang.String coveredA = null;
        java.lang.String viewModelTagNamesA = null;
        boolean viewModelTagNamesJavaLangObjectNull = false;
        java.lang.String viewModelDescA = null;
        boolean viewModelShowReleaseDateJavaLangObjectNull = false;
        java.lang.String viewModelReleaseDateA = null;
        boolean viewModelReleaseDateJavaLangObjectNull = false;
        java.lang.String releaseDateFormatA = null;
        int viewModelTypeA = 0;
        boolean viewModelTypeValueJavaLangObjectNull = false;
        java.lang.String viewModelChapterNameA = null;
        java.lang.String viewModelNameA = null;
        // 0x1ff covers input bits 0 to 8; bits 9 to 12 are derived inside this block from null
        // checks and only steer the label text further down.
        if ((0x1ffL & dirtyFlags) != 0) {


            // Each mask joins one field bit with 0x80 and 0x100. For example, a cover change alone
            // leaves dirtyFlags at 0x1, and 0x1 & 0x181 is nonzero while the other masks give
            // zero, so only the cover is reread and only imgCover is reloaded.
            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<String> viewModelCover = null;
                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.getCover();
                    }
                    // Registration runs even when viewModelCover is null, so an observer left on a
                    // previous model's LiveData at slot 0 is removed.
                    updateLiveDataRegistration(0, viewModelCover);
                    if (viewModelCover != null) {
                        coveredA = viewModelCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<String> viewModelTagNames = null;
                    if (viewModel != null) {
                        // read viewModel.tagNames
                        viewModelTagNames = viewModel.getTagNames();
                    }
                    updateLiveDataRegistration(1, viewModelTagNames);
                    if (viewModelTagNames != null) {
                        viewModelTagNamesA = viewModelTagNames.getValue();
                    }


                    // read viewModel.tagNames == null
                    viewModelTagNamesJavaLangObjectNull = (viewModelTagNamesA) == (null);
                // Records the null check as bit 0x400 for a null tag name or 0x200 for a non-null
                // one, as in the flag mapping.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelTagNamesJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<String> viewModelDesc = null;
                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateLiveDataRegistration(2, viewModelDesc);
                    if (viewModelDesc != null) {
                        viewModelDescA = viewModelDesc.getValue();
                    }
            }
            // safeUnbox turns a missing LiveData or a null value into false, so the stored flag is
            // true unless showReleaseDate holds true; that flag goes to setGone for imgCloseDate.
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Boolean> viewModelShowReleaseDate = null;
                    if (viewModel != null) {
                        // read viewModel.showReleaseDate
                        viewModelShowReleaseDate = viewModel.getShowReleaseDate();
                    }
                    updateLiveDataRegistration(3, viewModelShowReleaseDate);


                    // read !safeUnbox(viewModel.showReleaseDate)
                    viewModelShowReleaseDateJavaLangObjectNull = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelShowReleaseDate != null ? viewModelShowReleaseDate.getValue() : null));
            }
            // A null release date sets bit 0x800 and a non-null one 0x1000; only 0x1000 leads to
            // the format call below, so getString never receives a null date.
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> viewModelReleaseDate = null;
                    if (viewModel != null) {
                        // read viewModel.releaseDate
                        viewModelReleaseDate = viewModel.getReleaseDate();
                    }
                    updateLiveDataRegistration(4, viewModelReleaseDate);
                    if (viewModelReleaseDate != null) {
                        viewModelReleaseDateA = viewModelReleaseDate.getValue();
                    }


                    // read viewModel.releaseDate == null
                    viewModelReleaseDateJavaLangObjectNull = (viewModelReleaseDateA) == (null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelReleaseDateJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // getReleaseType returns a plain int, not LiveData, so nothing observes it: a new type
            // reaches the view only with a new view model or invalidateAll. A type of 1 makes the
            // flag true, any other value false.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelTypeA = viewModel.getReleaseType();
                    }



                    // read viewModel.type == 1
                    viewModelTypeValueJavaLangObjectNull = (viewModelTypeA) == (1);
            }
            // chapterName and name follow the cover pattern with slots 5 and 6 and bits 0x20 and
            // 0x40.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<String> viewModelChapterName = null;
                    if (viewModel != null) {
                        // read viewModel.chapterName
                        viewModelChapterName = viewModel.getChapterName();
                    }
                    updateLiveDataRegistration(5, viewModelChapterName);
                    if (viewModelChapterName != null) {
                        viewModelChapterNameA = viewModelChapterName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(6, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameA = viewModelName.getValue();
                    }
            }
        }
        // Bit 0x1000 is set above only when the reread date is non-null, so the date is formatted
        // into the works_release_date string resource only then.
        if ((dirtyFlags & 0x1000L) != 0) {

            releaseDateFormatA = this.tvReleaseDate.getResources().getString(R.string.works_release_date, viewModelReleaseDateA);
        }
        java.lang.String tagNameA = null;
        java.lang.String loadTimeA = null;
        // A null tagNames value puts a fixed fallback label into tvCate instead of null text.
        if ((dirtyFlags & 0x182L) != 0) {

            if(viewModelTagNamesJavaLangObjectNull) {
                tagNameA = "标签";
            } else {
                tagNameA = viewModelTagNamesA;
            }
        }
        // Likewise a null releaseDate shows fixed fallback text, otherwise the formatted date
        // string.
        if ((dirtyFlags & 0x190L) != 0) {

            if(viewModelReleaseDateJavaLangObjectNull) {
                loadTimeA = "审核后立刻发布";
            } else {
                loadTimeA = releaseDateFormatA;
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.etChapterName, viewModelChapterNameA);
        }
        // Bit 0x100 is set only by invalidateAll, so filters and inverse watchers are installed on
        // the first bind and after later full invalidations, not on ordinary value changes.
        if ((dirtyFlags & 0x100L) != 0) {

            // etName and etChapterName receive the same pattern and etDesc an empty one; in each
            // setTextWatcher call the before, on and after callbacks are null, so the inverse
            // listener is the only one called on each text change.
            app.ui.adapter2.ViewBindingsKt.setTextFilter(this.etChapterName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
            TextViewBindingAdapter.setTextWatcher(this.etChapterName, null, null, null, chapterWatcher);
            app.ui.adapter2.ViewBindingsKt.setTextFilter(this.etDesc, "");
            TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, descWatcher);
            app.ui.adapter2.ViewBindingsKt.setTextFilter(this.etName, "^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-～]+$");
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, nameWatcher);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.etDesc, viewModelDescA);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.etName, viewModelNameA);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            app.ui.adapter2.ViewBindingsKt.setGone(this.imgCloseDate, viewModelShowReleaseDateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Reloads imgCover from the cover value, passing bg_dash_rectangle as both drawable
            // arguments.
            app.ui.adapter2.ViewBindingsKt.loadImage(this.imgCover, coveredA, R.drawable.bg_dash_rectangle, null, false, R.drawable.bg_dash_rectangle);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Passes true to setGone for inputLayoutChapterName when the release type is 1.
            app.ui.adapter2.ViewBindingsKt.setGone(this.inputLayoutChapterName, viewModelTypeValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.tvCate, tagNameA);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tvReleaseDate, loadTimeA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cover
        flag 1 (0x2L): viewModel.tagNames
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.showReleaseDate
        flag 4 (0x10L): viewModel.releaseDate
        flag 5 (0x20L): viewModel.chapterName
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.tagNames != null
        flag 10 (0x400L): viewModel.tagNames == null
        flag 11 (0x800L): viewModel.releaseDate == null
        flag 12 (0x1000L): viewModel.releaseDate != null
    flag mapping end*/
}
