/*
 * Binds a screen with a refresh layout to an EmoticonViewModel through a single observed
 * ObservableBoolean, haveEmoticonData. Setting the view model, a change of that boolean, or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the boolean at slot 0 and passes its value to
 * updateRefreshState for the SmartRefreshLayout at slot 1. The other views are only located and
 * exposed, not bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserEmoticonBinding extends ActivityEmoticonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten plain IDs to slots 2 to 11; slots 0 and 1, the root and smartRefreshStick, are
     * found through binding tags, giving the 12 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emotionBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.emoItemContent, 5);
        sViewsWithIds.put(R.id.imgUserIcon, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvUserSign, 8);
        sViewsWithIds.put(R.id.tvDownload, 9);
        sViewsWithIds.put(R.id.userEmotionRecy, 10);
        sViewsWithIds.put(R.id.btnCreate, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UserEmoticonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserEmoticonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, used for haveEmoticonData.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (ImageButton) bindings[2]
                , (CircleImageView) bindings[6]
                , (SmartRefreshLayout) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefreshStick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the invalidate-all bit; the mask 0x7 in executeBindings includes it, so a full bind
     * rereads the boolean.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Only id 14 is taken, as the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((EmoticonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls within 0x7, so a new model triggers a reread and moves the observer from the
     * old model's ObservableBoolean to the new one's; a null model leaves slot 0 unregistered.
     */
    @Override
    public void setViewModel(@Nullable EmoticonViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHaveEmoticonDataChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableBoolean change arrives with fieldId 0 and sets bit 0x1; other field ids are
     * ignored.
     */
    private boolean onHaveEmoticonDataChanged(ObservableBoolean HaveEmoticonDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * All three bits share the mask 0x7, so any of them reruns the whole bind. Example:
     * setViewModel with a model whose haveEmoticonData is true leaves dirtyFlags at 0x2, the read
     * yields true and updateRefreshState receives true; with no model or a null field it receives
     * false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHaveEmoticonDataGetJavaLangObjectNull = false;
        com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelHaveEmoticonData = null;


        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.haveEmoticonData
                viewModelHaveEmoticonData = viewModel.getHaveEmoticonData();
            }
            // updateRegistration accepts null and then only removes the observer held on slot 0.
            updateRegistration(0, viewModelHaveEmoticonData);


            if (viewModelHaveEmoticonData != null) {
                // read haveEmoticonData.get()
                viewModelHaveEmoticonDataGetJavaLangObjectNull = viewModelHaveEmoticonData.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.coin.adapter.SmartRefreshUtilsKt.updateRefreshState(this.smartRefreshStick, viewModelHaveEmoticonDataGetJavaLangObjectNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveEmoticonData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
