/*
 * Fills an emoticon detail screen's cover image and two text views from a single Emoticon
 * variable. setEmoticon stores the object, sets bit 0x1 and requests a rebind. executeBindings
 * then reads the title, background cover and signature and pushes them into the views. Nothing is
 * observed, so onFieldChange always returns false. A change inside an existing Emoticon reaches
 * the views only when setEmoticon or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

public class EmoticonDetailBinding2 extends EmoticonDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here map to fixed slots 4–19; slots 0–3 hold the root, the cover and the two emoticon
     * text views, which the constructor reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.smartDetailRefresh, 5);
        sViewsWithIds.put(R.id.nestedScroll, 6);
        sViewsWithIds.put(R.id.parentLinear, 7);
        sViewsWithIds.put(R.id.userEmoticonList, 8);
        sViewsWithIds.put(R.id.downLoadClick, 9);
        sViewsWithIds.put(R.id.tvDownload, 10);
        sViewsWithIds.put(R.id.downlodeProgess, 11);
        sViewsWithIds.put(R.id.emoticonRecy, 12);
        sViewsWithIds.put(R.id.userRef, 13);
        sViewsWithIds.put(R.id.emoticonUserInfo, 14);
        sViewsWithIds.put(R.id.commentCount, 15);
        sViewsWithIds.put(R.id.emotionComentRecy, 16);
        sViewsWithIds.put(R.id.llComment, 17);
        sViewsWithIds.put(R.id.etComment, 18);
        sViewsWithIds.put(R.id.tvReward, 19);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 marks a new emoticon and bit 0x2 marks invalidateAll. The field starts as all ones
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public EmoticonDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of array slots, 0 through 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EmoticonDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching the shown code, which registers no LiveData or observable
        // objects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.misalia.wanxiangapp.custom.view.UserView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.misalia.widget.AppToolbar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.detailCover.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmoticonName.setTag(null);
        this.tvEmoticonSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the value with 0x2 still runs the single update block, whose mask 0x3
                // covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setEmoticon((com.misalia.wanxiangapp.entitiy.Emoticon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmoticon(@Nullable com.misalia.wanxiangapp.entitiy.Emoticon Emotion) {
        this.mEmoticon = Emotion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setEmoticon call during the update
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String emoTitle = null;
        com.misalia.wanxiangapp.entitiy.Emoticon emoticon = this.mEmoticon;
        java.lang.String emoBgCover = null;
        java.lang.String emoUseSignature = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null emoticon leaves all three strings null, and they are still written below.
            // Setting null therefore clears both texts and passes a null path to loadImage.
            if (emoticon != null) {
                // read emoticon.emoTitle
                emoTitle = emoticon.getEmoTitle();
                // read emoticon.emoBgCover
                emoBgCover = emoticon.getEmoBgCover();
                // read emoticon.emoUseSignature
                emoUseSignature = emoticon.getEmoUseSignature();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage gets only the path here; its drawable and number arguments are null.
            app.ui.adapter2.ViewBindingsKt.loadImage(this.detailCover, emoBgCover, null, null, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmoticonName, emoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmoticonSign, emoUseSignature);
        }
    }
    /* flag mapping
        flag 0 (0x1L): emoticon
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
