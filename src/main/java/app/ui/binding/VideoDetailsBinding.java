/*
 * Binds the layout's views to a VideoDetailsViewModel. The constructor maps the layout's 25 views
 * into an array, hands them to the VideoInfoBinding superclass and schedules a first bind.
 * setViewModel, changes to the view model's works-content LiveData, and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then reads and clears the flags and
 * copies the current content's name, creation time, read count and author into four views. Every
 * later read and write of the flags happens under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.adapter2.ViewBindingsKt;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.misalia.wanxiangapp.ui.home.entity.WorksContent;
import com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel;

public class VideoDetailsBinding extends VideoInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 4 have no entry: they hold
     * the root and the four views the bindings write to, and the constructor clears the tags on
     * those five views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.normalPlayLayout, 6);
        sViewsWithIds.put(R.id.playerView, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.nestedScroll, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.ckCollection, 11);
        sViewsWithIds.put(R.id.tvContent, 12);
        sViewsWithIds.put(R.id.tvReport, 13);
        sViewsWithIds.put(R.id.llAlbum, 14);
        sViewsWithIds.put(R.id.tvAlbums, 15);
        sViewsWithIds.put(R.id.rvAlbums, 16);
        sViewsWithIds.put(R.id.tvAlbumWorks, 17);
        sViewsWithIds.put(R.id.rvAlbumWorks, 18);
        sViewsWithIds.put(R.id.rvComment, 19);
        sViewsWithIds.put(R.id.lookMoreComment, 20);
        sViewsWithIds.put(R.id.bottomCommentView, 21);
        sViewsWithIds.put(R.id.fullPlayLayout, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.imgMore, 24);
    }

    /**
     * Bit 0x1 marks a works-content LiveData change, 0x2 a new view model, and 0x4 a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings is true even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VideoDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the number of slots, 0 to 24, that mapBindings fills; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private VideoDetailsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves one observed-field slot: slot 0, which executeBindings registers the
        // LiveData in and onFieldChange dispatches on. Each index pairs a slot with the view type
        // the superclass constructor expects at that position.
        super(bindingComponent, root, 1,
                (BottomCommentView) bindings[21],
                (android.widget.CheckBox) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.FrameLayout) bindings[22],
                (android.widget.ImageView) bindings[24],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.TextView) bindings[20],
                (androidx.core.widget.NestedScrollView) bindings[9],
                (android.widget.FrameLayout) bindings[6],
                (com.google.android.exoplayer2.ui.PlayerView) bindings[7],
                (CoordinatorLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[18],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (androidx.recyclerview.widget.RecyclerView) bindings[19],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[23],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[15],
                (ExpandTextView) bindings[12],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[13],
                (android.widget.TextView) bindings[1],
                (UserView) bindings[4]
        );
        // Clears the tags of the five views in slots 0 to 4; setRootTag then tags the root with
        // this binding, and invalidateAll schedules the first executeBindings.
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvPlayTime.setTag(null);
        this.tvTitle.setTag(null);
        this.userView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough: 0x4 alone falls inside the 0x7 mask that
            // executeBindings tests, so every value is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the works-content LiveData registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeData((LiveData<WorksContent>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeData(LiveData<WorksContent> Data, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            // Setting bit 0x1 makes the next executeBindings rerun. Returning true lets the base
            // class request that rebind, while other field ids are ignored.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoWorksListDataGetValueName = null;
        java.lang.String videoWorksListDataGetValueReadNumberTvPlayTimeAndroidStringPlay_time = null;
        java.lang.String videoWorksListDataGetValueCreateTime = null;
        java.lang.Integer videoWorksListDataGetValueReadNumber = null;
        boolean videoWorksListDataGetValueReadNumberNull = false;
        com.misalia.wanxiangapp.entitiy.Author videoWorksListDataGetValueAuthor = null;
        com.misalia.wanxiangapp.ui.home.viewmodel.VideoDetailsViewModel viewModel = this.viewModel;
        com.misalia.wanxiangapp.ui.home.entity.WorksContent videoWorksListDataGetValue = null;
        androidx.lifecycle.LiveData<com.misalia.wanxiangapp.ui.home.entity.WorksContent> videoWorksListData = null;

        // Any of the three bits triggers the full read, since every output depends on both the
        // view model and its LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.videoWorksListData
                videoWorksListData = viewModel.getWorksContent();
            }
            // Registers an observer on the LiveData in slot 0, replacing any earlier one; when the
            // view model is null, null is passed and the slot observes nothing.
            updateLiveDataRegistration(0, videoWorksListData);


            if (videoWorksListData != null) {
                // read viewModel.videoWorksListData.getValue()
                videoWorksListDataGetValue = videoWorksListData.getValue();
            }


            // With no view model or no current value, all four values stay null and are still
            // written to the views below.
            if (videoWorksListDataGetValue != null) {
                // read viewModel.videoWorksListData.getValue().name
                videoWorksListDataGetValueName = videoWorksListDataGetValue.getName();
                // read viewModel.videoWorksListData.getValue().readNumber
                videoWorksListDataGetValueReadNumber = videoWorksListDataGetValue.getReadNumber();
                // read viewModel.videoWorksListData.getValue().createTime
                videoWorksListDataGetValueCreateTime = videoWorksListDataGetValue.getCreateTime();
                // read viewModel.videoWorksListData.getValue().author
                videoWorksListDataGetValueAuthor = videoWorksListDataGetValue.getAuthor();
            }


            // E.g. a null readNumber makes this true, and that is what setGone receives for
            // tvPlayTime; a value of 12 makes it false.
            videoWorksListDataGetValueReadNumberNull = videoWorksListDataGetValueReadNumber == null;

            // The string is formatted even when readNumber is null, and it is set on tvPlayTime
            // whatever flag is passed to setGone.
            videoWorksListDataGetValueReadNumberTvPlayTimeAndroidStringPlay_time =
                    tvPlayTime.getResources().getString(R.string.play_time,
                            videoWorksListDataGetValueReadNumber);
        }
        // Uses the same mask as above, so the views are written exactly when their values were
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, videoWorksListDataGetValueCreateTime);
            ViewBindingsKt.setGone(this.tvPlayTime, videoWorksListDataGetValueReadNumberNull);
            TextViewBindingAdapter.setText(this.tvPlayTime, videoWorksListDataGetValueReadNumberTvPlayTimeAndroidStringPlay_time);
            TextViewBindingAdapter.setText(this.tvTitle, videoWorksListDataGetValueName);
            this.userView.setData(videoWorksListDataGetValueAuthor);
        }
    }

    /**
     * Sets the given variable to the given value.
     *
     * @param viewModel The viewModel to set.
     */
    @Override
    public void setViewModel(@Nullable VideoDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is set first. notifyPropertyChanged(14) then tells listeners on that
            // variable id, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
