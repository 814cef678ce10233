/*
 * Binds its layout through the data-binding runtime. mapBindings walks the root once and fills ten
 * slots: slot 0 is the SwipeMenuLayout root and slots 1 to 9 are the views listed in
 * sViewsWithIds. The private constructor casts these slots and hands them to the parent binding.
 * No variables or observable fields are declared, so the dirty-flag cycle only tracks a pending
 * pass: the constructor calls invalidateAll, which sets the flags to 1L and requests a rebind, and
 * executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmoItemBinding extends EmotionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot index in the bindings array. The indices must match the casts
    // in the private constructor, e.g. bindings[5] becomes the FrameLayout for downLoadClick.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emoItemContent, 1);
    sViewsWithIds.put(R.id.imgUserIcon, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.tvUserSign, 4);
    sViewsWithIds.put(R.id.downLoadClick, 5);
    sViewsWithIds.put(R.id.tvDownload, 6);
    sViewsWithIds.put(R.id.downlodeProgess, 7);
    sViewsWithIds.put(R.id.btnConfirmDeleteFile, 8);
    sViewsWithIds.put(R.id.btnDeleteFile, 9);
  }

  // default constructor
  public EmoItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private EmoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding can register. This matches
    // onFieldChange, which returns false for every call.
    super(bindingComponent, root, 0
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (FrameLayout) bindings[5]
      , (ProgressBar) bindings[7]
      , (ConstraintLayout) bindings[1]
      , (CircleImageView) bindings[2]
      , (SwipeMenuLayout) bindings[0]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      );
    // initialize fields
    this.swipeMenu.setTag(null);
    // setRootTag stores this binding on root so the data-binding runtime can find it from the
    // view. The setTag(null) before it clears the tag that mapBindings used to match the root.
    setRootTag(root);
    // rebind dirty flags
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, so nothing is stored, yet true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
    boolean setFieldDirty = false;
    return setFieldDirty;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
