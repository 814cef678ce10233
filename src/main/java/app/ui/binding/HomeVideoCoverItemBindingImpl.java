/*
 * Data binding for one home video cover row. setChecked and setCover store their value and call
 * invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings then clears
 * the flag and writes every view from the current cover in one pass. A null cover blanks the
 * images and texts and removes both click listeners. The dirty flag is read and written only under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

/**
 * Binds a video's WorksCover to home_video_cover_item: its cover, name, hot value and author's
 * avatar; the category tag shows while checked. A tap opens the work, one on the avatar its author.
 */
public class HomeVideoCoverItemBindingImpl extends HomeVideoCoverItemBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
   * start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCate, 1);
    sViewsWithIds.put(R.id.imgCover, 2);
    sViewsWithIds.put(R.id.imgUserIcon, 3);
    sViewsWithIds.put(R.id.tvHot, 4);
    sViewsWithIds.put(R.id.tvName, 5);
  }

  // Nonzero while a rebind is pending.
  private long mDirtyFlags = -1L;

  public HomeVideoCoverItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HomeVideoCoverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The root's tag is cleared before setRootTag stores this binding on it, so the view can later
    // be mapped back to its binding.
    root.setTag(null);
    setRootTag(root);
    // Everything is marked dirty so that the first pass writes all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only dirty bit, so any change rebinds every view.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An id this binding does not declare returns false, telling the caller the variable was not
    // used. A value of the wrong type fails its cast.
    if (com.misalia.wanxiangapp.BR.showTag == variableId) {
      setChecked((Boolean) variable);
    } else if (com.misalia.wanxiangapp.BR.worksCover == variableId) {
      setCover((WorksCover) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    invalidateAll();
  }

  @Override
  public void setCover(@Nullable WorksCover cover) {
    this.mCover = cover;
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the fields are read. A setter that runs during the pass
      // therefore marks the binding dirty again and schedules another rebind.
      mDirtyFlags = 0L;
    }
    WorksCover cover = mCover;
    // safeUnbox turns a null mChecked into false, so the category tag stays hidden until checked
    // is set to true.
    ViewBindingsKt.setGone(imgCate, !safeUnbox(mChecked));
    ViewBindingsKt.loadImage(imgCover, cover == null ? null : cover.getZoomCover(), null, null, false, null);
    String icon = cover == null ? null : cover.getAuthorIcon();
    // The author avatar is visible only when the cover has an author icon.
    ViewBindingsKt.setVisible(imgUserIcon, icon != null);
    ViewBindingsKt.loadImage(imgUserIcon, icon, null, null, false, R.mipmap.ic_launcher);
    // The hot text is hidden when there is no cover or getHot is null. The text shown comes from
    // getHotValue.
    ViewBindingsKt.setGone(tvHot, cover == null || cover.getHot() == null);
    TextViewBindingAdapter.setText(tvHot, cover == null ? null : cover.getHotValue());
    TextViewBindingAdapter.setText(tvName, cover == null ? null : cover.getName());
    // The method references are bound to this cover object, so a later setCover replaces both
    // listeners on the next pass.
    getRoot().setOnClickListener(cover == null ? null : cover::onclick);
    imgUserIcon.setOnClickListener(cover == null ? null : cover::jumpUserInfo);
  }
}
