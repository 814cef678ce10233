/*
 * Binds an album works item by copying the cover and name of an AlbumWorksData into the views it
 * inherits from its parent binding class. Changes are tracked in a dirty bit mask guarded by this
 * object's lock: setAlbumWorksData sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the mask before writing the views. Both setAlbumWorksData and invalidateAll end in
 * requestRebind, which asks the binding library to run executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.AlbumWorksData;

/**
 * 画集作品条目视图绑定对象
 *
 */
public class ItemAlbumWorksBinding extends ItemAlbumWorksCoverBinding {

  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the cvCover id to slot 3 of the bindings array, where the private constructor reads the
   * card.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cvCover, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags;

  public ItemAlbumWorksBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array from the view tree. The private constructor reads slot 0
    // as the root layout, 1 as the image, 2 as the name text and 3 as the card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Writes the changed album cover and name into the views.
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a setter that runs during the bind marks a fresh
    // change instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // 画集绑定对象的值
    AlbumWorksData albumWorksDataValue = mAlbumWorksData;
    // 画集封面
    String cover;
    // 画集名称
    String name;
    // 0x3L covers both bits, so either new data (0x1) or a full invalidate (0x2) rewrites the
    // views. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
      if (albumWorksDataValue != null) {
        // 读取画集实体对象成员值
        cover = albumWorksDataValue.getCover();
        name = albumWorksDataValue.getName();
      } else {
        // With no data object, null is passed for both the cover and the name.
        cover = null;
        name = null;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // 加载画集封面
        app.ui.adapter2.ViewBindingsKt.loadImage(imgCover, cover, null, null, false, null);
        TextViewBindingAdapter.setText(tvName, name);
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 bit is replaced. The 0x2 bit alone still
      // passes the 0x3 check in executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means executeBindings still has views to write.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the binding id of the album works variable
    if (4 == variableId) {
      // The cast throws ClassCastException for a value of another type.
      setAlbumWorksData((AlbumWorksData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAlbumWorksData(@Nullable AlbumWorksData data) {
    // Stored before the dirty bit is set so that executeBindings reads the new object.
    this.mAlbumWorksData = data;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 4, the same id that setVariable accepts.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because the constructor passes 0 local fields to super.
    return false;
  }

  private ItemAlbumWorksBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[3],
        (AppCompatImageView) bindings[1],
        (TextView) bindings[2]);
    // invalidateAll, called at the end of the constructor, overwrites this with 0x2.
    this.dirtyFlags = -1L;
    this.imgCover.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName.setTag(null);
    // Stores this binding on the root view so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }
}
