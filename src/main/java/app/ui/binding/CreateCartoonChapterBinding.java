/*
 * Binds the chapter-creation screen's views to a CreateCartoonChapterViewModel. The view model's
 * four LiveData fields (cover, release date, name and the show-release-date flag) are observed,
 * and each change sets a bit in dirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and clears them. It re-reads only the LiveData whose own bit, the
 * view-model bit or the full-invalidation bit is set, and pushes the values into the cover image,
 * the close-date icon, the release-date text and the chapter-name field. Text typed into the
 * chapter-name field flows back the other way, through textCallback into the view model's name
 * LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonChapterViewModel;
import com.misalia.widget.AppToolbar;

public class CreateCartoonChapterBinding extends CreateCartoonChapterActivityBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to slots 5–11 of the bindings array for views that carry no binding
     * expression; slots 0–4 hold the root and the bound views, which the constructor reads at
     * those indices.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.appToolbar, 5);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.inputLayoutChapterName, 6);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.llReleaseDate, 7);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.clUploadFile, 8);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.llUplaodFile, 9);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.imgUploadIcon, 10);
        viewsWithIds.put(com.misalia.wanxiangapp.R.id.tvUploadTip, 11);
    }

    // Writes the edited chapter name back into the view model
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {

            String dataName = TextViewBindingAdapter.getTextString(etChapterName);

            CreateCartoonChapterViewModel viewModel = CreateCartoonChapterBinding.this.mViewModel;
            if (viewModel != null) {

                MutableLiveData<String> name = viewModel.getName();
                if (name != null) {
                    name.setValue(dataName);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 cover, 0x2 release date, 0x4 name, 0x8 show-release-date, 0x10 view model
     * replaced, 0x20 full invalidation. 0x40 and 0x80 are only ever added to the local copy in
     * executeBindings. The field starts at -1 (all bits set) until the constructor's invalidateAll
     * sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CreateCartoonChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0–11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private CreateCartoonChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching the localFieldId values 0–3 handled
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (AppToolbar) bindings[5]
                , (MaterialCardView) bindings[8]
                , (TextInputEditText) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (TextInputLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayoutCompat) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to find the bound views, then tags the root with
        // this binding so it can be looked up from the view.
        this.etChapterName.setTag(null);
        this.imgChapterCover.setTag(null);
        this.imgCloseDate.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReleaseDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings tests (0x31, 0x32, 0x34, 0x38, and
            // 0x20 alone for the watcher), so a full invalidation re-reads every LiveData and
            // refreshes every view.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the ID of the viewModel variable; any other ID is reported as unhandled by
        // returning false.
        if (14 == variableId) {
            setViewModel((CreateCartoonChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateCartoonChapterViewModel viewModel) {
        // Bit 0x10 is also in each LiveData mask, so swapping the view model re-reads all four
        // values and moves the observers onto the new LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gives to updateLiveDataRegistration: 0
        // cover, 1 release date, 2 name, 3 show-release-date. Returning true tells the caller a
        // rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCover((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeReleaseDate((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeShowReleaseDate((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCover(MutableLiveData<String> Cover, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Each of these four handlers sets
        // its own bit under the same lock that executeBindings uses.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReleaseDate(MutableLiveData<String> ReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(MutableLiveData<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowReleaseDate(MutableLiveData<Boolean> showReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so a change arriving while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateCartoonChapterViewModel viewModel = this.mViewModel;
        String viewModelCover = null;
        String viewModelReleaseDate = null;
        boolean releaseDateNotNull = false;
        String viewModelName = null;
        boolean closeDateGone = false;

        // 0x3f covers bits 0x1 through 0x20; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is cover 0x1 | view model 0x10 | full 0x20. For example, a change to the name
            // alone (0x4) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.cover
                LiveData<String> cover = viewModel != null ? viewModel.getCover() : null;
                // Moves observer slot 0 onto the current LiveData, or drops it when the view model
                // or its cover is null, so later changes return through onFieldChange case 0.
                updateLiveDataRegistration(0, cover);
                if (cover != null) {
                    viewModelCover = cover.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.releaseDate
                LiveData<String> releaseDate = viewModel != null ? viewModel.getReleaseDate() : null;
                updateLiveDataRegistration(1, releaseDate);
                if (releaseDate != null) {
                    viewModelReleaseDate = releaseDate.getValue();
                }
                // These two bits exist only in this local copy, outside the 0x3f range, and choose
                // between the two texts below.
                releaseDateNotNull = viewModelReleaseDate != null;
                // 0x80: show the formatted date, 0x40: show the review notice
                if (releaseDateNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.name
                LiveData<String> name = viewModel != null ? viewModel.getName() : null;
                updateLiveDataRegistration(2, name);
                if (name != null) {
                    viewModelName = name.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // read !viewModel.showReleaseDate
                LiveData<Boolean> showReleaseDate = viewModel != null ? viewModel.getShowReleaseDate() : null;
                updateLiveDataRegistration(3, showReleaseDate);
                // A null LiveData or a null value unboxes to false, so the icon is hidden. For
                // example, showReleaseDate true gives closeDateGone false, and the icon stays
                // visible.
                closeDateGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        showReleaseDate != null ? showReleaseDate.getValue() : null));
            }
        }

        String releaseDateText = null;

        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when the date is non-null, and substitutes the date into the
            // works_release_date string.
            releaseDateText = tvReleaseDate.getResources().getString(com.misalia.wanxiangapp.R.string.works_release_date, viewModelReleaseDate);
        }

        // When the date is null, the fixed notice replaces the formatted text. When neither date
        // bit is set the text stays null, but it is then not applied either, because the setText
        // below uses the same 0x32 mask.
        if ((dirtyFlags & 0x32L) != 0) {
            if (!releaseDateNotNull) {
                // "审核后立刻发布"
                releaseDateText = "\u5ba1\u6838\u540e\u7acb\u523b\u53d1\u5e03";
            }
        }
        else {
            releaseDateText = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which stops
            // the round trip through textCallback from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etChapterName, viewModelName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on full invalidation (0x20), not on every name change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etChapterName, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Reloaded only for cover, view-model or full-invalidation changes; a null cover is
            // passed to loadImage as it is.
            app.ui.adapter2.ViewBindingsKt.loadImage(this.imgChapterCover, viewModelCover, com.misalia.wanxiangapp.R.drawable.bg_dash_rectangle, 10, false, com.misalia.wanxiangapp.R.drawable.bg_dash_rectangle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs for show-release-date, view-model or full-invalidation changes.
            app.ui.adapter2.ViewBindingsKt.setGone(this.imgCloseDate, closeDateGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReleaseDate, releaseDateText);
        }
    }
}
