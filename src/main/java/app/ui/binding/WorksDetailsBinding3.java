/*
 * Binds a works-detail layout to a view model that exposes two LiveData values, and copies their
 * contents into the views. Setting the view model, a change in either observed LiveData, and
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears the bits and refreshes only the view groups whose mask they touch, re-registering
 * observation of both LiveData objects so later changes return through onFieldChange. Author
 * clicks go through one reusable ModelClickListener that targets the current view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.ui.adapter2.ViewBindingsKt;

public class WorksDetailsBinding3 extends WorksDetailsBinding2{
  /**
   * No included layouts are declared, so mapBindings has nothing to resolve through includes.
   */
  @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.collapsing, 10);
        sViewsWithIds.put(R.id.btnStartRead, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.commentView, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView backIcon;
    // variables
    private WorksDetailsBinding3.ModelClickListener mModelClickListener;
    /**
     * Bits: 0x1 isFocus value changed, 0x2 worksData value changed, 0x4 view model replaced, 0x8
     * full refresh; every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public WorksDetailsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 16 covers indices 0 to 15: 0 to 8 are the layout's bound views and 9 to
        // 15 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WorksDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two localFieldId cases in
        // onFieldChange; the bindings indices must line up with the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.CheckBox) bindings[8]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
                , (com.misalia.wanxiangapp.custom.view.BottomCommentView) bindings[15]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.misalia.wanxiangapp.custom.view.UserIconView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatToggleButton) bindings[6]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (com.misalia.wanxiangapp.ui.home.widget.CustomViewPager) bindings[14]
        );
        // Clears the tags data binding used to locate bound views in mapBindings, leaving the
        // views without binding tags.
        this.ckCollection.setTag(null);
        this.content.setTag(null);
        this.imageCover.setTag(null);
        this.imgUserIcon.setTag(null);
        // Slot 2 is kept only in this class, since the superclass constructor receives no back
        // icon.
        this.backIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.backIcon.setTag(null);
        this.toggleBtnFollow.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.tvWordCount.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every group, whether or not a view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 intersects every mask in executeBindings (0x8 &
                // 0xc, 0xd and 0xe are all nonzero), so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id notified by setViewModel; any other id returns false, signalling that
        // the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // listener, the follow toggle and the work details together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isFocus, 1 for
        // worksData; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWorksData((androidx.lifecycle.LiveData<com.misalia.wanxiangapp.ui.home.entity.WorksDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFocus, int fieldId) {
        // fieldId 0 means the observed value itself changed; returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksData(androidx.lifecycle.LiveData<com.misalia.wanxiangapp.ui.home.entity.WorksDetails> ViewModelWorksData, int fieldId) {
        // Marks only the work-details bit, so listeners and the follow toggle are not recomputed
        // for this change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving mid-binding
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWorksDataGetWordCountJavaLangString = null;
        com.misalia.wanxiangapp.entitiy.Author viewModelWorksDataGetAuthor = null;
        java.lang.String viewModelWorksDataGetName = null;
        boolean notViewModelIsFocusGet = false;
        java.lang.String viewModelWorksDataGetCover = null;
        com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel viewModel = mViewModel;
        com.misalia.wanxiangapp.ui.home.entity.WorksDetails viewModelWorksDataGet = null;
        boolean viewModelWorksDataIsShowWordCount = false;
        java.lang.String viewModelWorksDataGetAuthorGetNickname = null;
        int viewModelWorksDataIsCollection = 0;
        boolean viewModelWorksDataIsCollectionInt1 = false;
        java.lang.String viewModelType = null;
        boolean viewModelTypeEquals3 = false;
        java.lang.String statisticsWordCountText = null;
        WorksDetailsBinding3.ModelClickListener viewModelOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFocus = null;
        androidx.lifecycle.LiveData<com.misalia.wanxiangapp.ui.home.entity.WorksDetails> viewModelWorksData = null;


        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means view model replaced or full refresh; the listener and type depend only
                // on the view model object.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(viewModel != null) {
                        // the click listener instance is reused across rebinds
                        viewModelOnClickListener = ((mModelClickListener == null) ? (mModelClickListener = new WorksDetailsBinding3.ModelClickListener()) : mModelClickListener).setValue(viewModel);
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    // the back icon is only shown for type "3"
                    viewModelTypeEquals3 = "3".equals(viewModelType);
                }

                // 0xd adds the isFocus bit, so an isFocus change alone recomputes only the follow
                // toggle state.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.isFocus
                        viewModelIsFocus = (viewModel != null) ? viewModel.isFocus() : null;
                        // Re-registering each pass keeps slot 0 observing whatever LiveData the
                        // current view model returns.
                        updateLiveDataRegistration(0, viewModelIsFocus);

                    // read !viewModel.isFocus.getValue()
                    notViewModelIsFocusGet = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox((viewModelIsFocus != null) ? viewModelIsFocus.getValue() : null));
                }
                // 0xe adds the worksData bit; with a null view model or null data every derived
                // value keeps its default of null, false or 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.worksData
                        viewModelWorksData = (viewModel != null) ? viewModel.getWorksData() : null;
                        updateLiveDataRegistration(1, viewModelWorksData);


                        // read viewModel.worksData.getValue()
                        viewModelWorksDataGet = (viewModelWorksData != null) ? viewModelWorksData.getValue() : null;


                        // read viewModel.worksData.getValue()?.getName()
                        viewModelWorksDataGetName = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.getName() : null;
                        // read viewModel.worksData.getValue()?.isShowWordCount()
                        viewModelWorksDataIsShowWordCount = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.isShowWordCount() : false;
                        // read viewModel.worksData.getValue()?.getAuthor()
                        viewModelWorksDataGetAuthor = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.getAuthor() : null;
                        // read viewModel.worksData.getValue()?.getWordCount()
                        viewModelWorksDataGetWordCountJavaLangString = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.getWordCount() : null;
                        // read viewModel.worksData.getValue()?.isCollection()
                        viewModelWorksDataIsCollection = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.isCollection() : 0;
                        // read viewModel.worksData.getValue()?.getCover()
                        viewModelWorksDataGetCover = (viewModelWorksDataGet != null) ? viewModelWorksDataGet.getCover() : null;

                    // read viewModel.worksData.getValue()?.getAuthor()?.getNickname()
                    viewModelWorksDataGetAuthorGetNickname = ((viewModelWorksDataGetAuthor) != null) ? (viewModelWorksDataGetAuthor.getNickname()) : null;
                    // The word count is inserted into the statistics_word_count format string;
                    // whether the text shows is decided separately by isShowWordCount.
                    statisticsWordCountText = this.tvWordCount.getResources().getString(R.string.statistics_word_count, viewModelWorksDataGetWordCountJavaLangString);
                    // Only an exact value of 1 checks the collection box; 0, the default for
                    // missing data, or any other number leaves it unchecked.
                    viewModelWorksDataIsCollectionInt1 = viewModelWorksDataIsCollection == 1;
                }
        }
        // The masks here mirror the compute blocks above, so each view is written only when its
        // inputs could have changed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckCollection, viewModelWorksDataIsCollectionInt1);
            ViewBindingsKt.loadImage(this.imageCover, viewModelWorksDataGetCover, null, 6, false, null);
            this.imgUserIcon.setData(viewModelWorksDataGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelWorksDataGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelWorksDataGetAuthorGetNickname);
            ViewBindingsKt.setVisible(this.tvWordCount, viewModelWorksDataIsShowWordCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWordCount, statisticsWordCountText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the listener is null, which clears any earlier listener on both
            // author views.
            this.imgUserIcon.setOnClickListener(viewModelOnClickListener);
            // Hidden unless the type equals "3"; calling equals on the literal keeps a null type
            // from throwing.
            ViewBindingsKt.setVisible(this.backIcon, viewModelTypeEquals3);
            this.tvUserName.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Checked is the inverse of isFocus: a null view model or value unboxes to false and
            // gives checked, while true gives unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleBtnFollow, notViewModelIsFocusGet);
        }
    }
    /**
     * Created lazily in executeBindings and reused; setValue only swaps its target view model.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onAuthorClick(arg0);
        }
        public ModelClickListener setValue(com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is installed without a target.
            return value == null ? null : this;
        }
    }
}
