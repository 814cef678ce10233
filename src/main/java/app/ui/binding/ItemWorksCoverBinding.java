/*
 * Fills a card from a Subject view model. The card's background image comes from the subject's
 * cover. The cover image, title and subtitle come from the first WorksCover in the subject's
 * resource list. Nothing is observed: new data arrives only through setViewModel or setVariable,
 * which set a dirty bit and request a rebind. executeBindings then reads the model once and writes
 * all four views. On a full invalidation, executeBindings first puts a default drawable on both
 * images before the loadImage calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import java.util.List;

import app.home.tabs.Subject;
import app.ui.adapter2.ViewBindingsKt;

public class ItemWorksCoverBinding extends SubjectStyle3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the button has an id without a binding expression, and it takes slot 5. Slots 1 to 4
     * hold the images and text views that are written to, and slot 0 holds the root card.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.materialButton, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public ItemWorksCoverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWorksCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing here is observed. onFieldChange always returns false, and updates
        // arrive only through setViewModel.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.imgBg.setTag(null);
        this.imgCover.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvName.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass also applies the default drawables.
        invalidateAll();
    }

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
     * 0x2 alone is enough to pass both the 0x3 test and the 0x2 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is accepted, the same id used by notifyPropertyChanged in setViewModel. Other ids
     * return false, and an object that is not a Subject throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((Subject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so an update that arrives during the pass
     * schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCover = null;
        java.lang.String firstCoverCover = null;
        java.lang.String firstCoverName = null;
        java.lang.String firstCoverAuthorName = null;
        Subject viewModel = mViewModel;

        // Every read below is guarded, so a null view model or a null or empty resource list
        // leaves the values null and clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            List<WorksCover> viewModelResource = null;
            WorksCover firstCover = null;

                if (viewModel != null) {
                    // read viewModel.cover
                    viewModelCover = viewModel.getCover();
                    // read viewModel.resource
                    viewModelResource = viewModel.getResource();
                }

                // Only the first entry is shown. A list of three covers, for example, shows index
                // 0 and ignores the other two.
                if (viewModelResource != null && !viewModelResource.isEmpty()) {
                    // read viewModel.resource.get(0)
                    firstCover = viewModelResource.get(0);
                }

            // With no first cover, all three strings stay null, so tvName and tvSubTitle are set
            // to null and loadImage gets no URL for imgCover.
            if (firstCover != null) {
                firstCoverAuthorName = firstCover.getAuthorName();
                firstCoverCover = firstCover.getCover();
                firstCoverName = firstCover.getName();
            }
        }
        // Runs only on a full invalidation. Placing the default drawable first lets loadImage
        // below replace it on the same pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgBg, AppCompatResources.getDrawable(this.imgBg.getContext(), R.drawable.default_user_bg));
            ImageViewBindingAdapter.setImageDrawable(this.imgCover, AppCompatResources.getDrawable(this.imgCover.getContext(), R.drawable.default_user_bg));
        }
        // Runs on both a model change (0x1) and a full invalidation (0x2), so the views always
        // reflect the model that is current at this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.imgBg, viewModelCover, null, null, false, null);
            ViewBindingsKt.loadImage(this.imgCover, firstCoverCover, null, null, false, null);
            TextViewBindingAdapter.setText(this.tvName, firstCoverName);
            TextViewBindingAdapter.setText(this.tvSubTitle, firstCoverAuthorName);
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only bit 0x1 is set. Unlike invalidateAll, this reloads images and texts without resetting
     * the default drawables.
     */
    @Override
    public void setViewModel(@Nullable Subject ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
