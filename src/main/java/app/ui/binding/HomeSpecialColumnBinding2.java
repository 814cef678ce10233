/*
 * Shows a HomeSpecialColumn's name in the title text of the recommend column item layout using
 * data binding. setSpecialColumn stores the column, marks it dirty and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the name to
 * tvTypeTitle. The RecyclerView and the button are only mapped and handed to the parent class,
 * never bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn;

public class HomeSpecialColumnBinding2 extends HomeRecommendColumnItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  // Bit 0: specialColumn changed; bit 1: everything invalidated.
  private long mDirtyFlags;

  static {
    sIncludes = null;
    // Maps views without binding expressions to their mapBindings slots: 2 for the list and 3 for
    // the button. Slot 0 is the root and slot 1 the title TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.btnChange, 3);
  }

  public HomeSpecialColumnBinding2(@Nullable DataBindingComponent sBindingComponent,
      @NonNull View root) {
    this(sBindingComponent, root,
        ViewDataBinding.mapBindings(sBindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    // Only variable id 4 is accepted. Any other id returns false so the caller knows it was not
    // handled.
    if (4 == variableId) {
      setSpecialColumn((HomeSpecialColumn) variable);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 observable fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HomeSpecialColumn column = mSpecialColumn;
    String columnName = null;
    // Masking with 3 catches either flag, so a new column (1) or invalidateAll (2) both rewrite
    // the text. With no dirty bits nothing is touched, and a null column writes null text.
    long columnDirty = dirtyFlags & 3L;
    if (columnDirty != 0L && column != null) {
      columnName = column.getSpecialColumnName();
    }
    if (columnDirty != 0L) {
      TextViewBindingAdapter.setText(tvTypeTitle, columnName);
    }
  }

  @Override
  public void setSpecialColumn(@Nullable HomeSpecialColumn specialColumn) {
    this.mSpecialColumn = specialColumn;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  private HomeSpecialColumnBinding2(DataBindingComponent sBindingComponent, View root,
      Object[] bindings) {
    super(sBindingComponent, root, 0, (MaterialButton) bindings[3], (RecyclerView) bindings[2],
        (TextView) bindings[1]);
    // Replaced at once by invalidateAll, which sets the flags to 2 so the first executeBindings
    // writes the title.
    mDirtyFlags = -1L;
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag((Object) null);
    tvTypeTitle.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }
}
