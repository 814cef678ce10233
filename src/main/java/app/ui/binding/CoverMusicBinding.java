/*
 * Keeps a music cover item in sync with two bound values, a Boolean hot flag and a WorksCover.
 * Each setter stores its value, sets its bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings then takes and clears those bits in one step and updates only the views
 * whose bits were set, so several setter calls before a pass collapse into one update. A single
 * reused CoverClickListener forwards root clicks to the current cover.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import app.ui.adapter2.ViewBindingsKt;

public class CoverMusicBinding extends HomeMusicCoverItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array that mapBindings fills, so views found by id land
   * at indexes 7 to 9 and reach the superclass constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sparseIncludes = new android.util.SparseIntArray();

  static {
    sparseIncludes.put(R.id.flCover, 7);
    sparseIncludes.put(R.id.musicCover, 8);
    sparseIncludes.put(R.id.musicPlay, 9);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows this to the invalidate-all
   * bit before any binding runs.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private CoverClickListener mCoverClickListener;

  public CoverMusicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sparseIncludes));
  }
  private CoverMusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[7]
			, (android.widget.ImageView) bindings[6]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[1]
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		this.imgCate.setTag(null);
		this.imgUserIcon.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvHot.setTag(null);
		this.tvLookCount.setTag(null);
		this.tvTitle.setTag(null);
		this.tvUserName.setTag(null);
		setRootTag(root);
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
			// Assigning rather than OR-ing is enough, since bit 4 alone makes executeBindings
			// refresh both view groups through masks 5 and 6.
			mDirtyFlags = 4L;
		}
		requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 13 routes to setHot and 16 to setWorksCover; any other id returns false to
		// tell the caller it was not handled.
		if (13 == variableId) {
			setHot((Boolean) variable);
		}
		else if (16 == variableId) {
			setWorksCover((WorksCover) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
  }

  @Override
  public void setHot(@Nullable Boolean ShowTag) {
		this.mHot = ShowTag;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
  }
  @Override
  public void setWorksCover(@Nullable WorksCover WorksCover) {
		this.mWorksCover = WorksCover;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
  }

  @Override
  public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the same lock as the setters, so a setter running during this
		// pass sets bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean hot = this.mHot;
		com.misalia.wanxiangapp.entitiy.WorksCover worksCover = this.mWorksCover;
		java.lang.String worksCoverAuthorName = null;
		java.lang.Long worksCoverHot = null;
		java.lang.String worksCoverHotValue = null;
		java.lang.String worksCoverAuthorIcon = null;
		java.lang.String worksCoverReadNumber = null;
		CoverClickListener worksCoverOnclickListener = null;
		java.lang.String worksCoverName = null;
		boolean worksCoverHotNull = false;
		boolean worksCoverAuthorIconNotNull = false;

		// the category image is hidden unless the tag is to be shown
		boolean imgCateGone = ((dirtyFlags & 5L) != 0) ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hot))) : false;
		// A null worksCover leaves every value null, so the icon is hidden, tvHot is gone, the
		// texts are cleared and the root click listener is removed.
		if ((dirtyFlags & 6L) != 0) {

			if (worksCover != null) {
				if (this.mCoverClickListener == null) {
					this.mCoverClickListener = new CoverClickListener();
				}
				// One listener is created lazily and reused; each call swaps in the current cover
				// and returns the listener itself because the cover is non-null.
				worksCoverOnclickListener = this.mCoverClickListener.setWorksCover(worksCover);
				worksCoverAuthorName = worksCover.getAuthorName();
				worksCoverHotValue = worksCover.getHotValue();
				worksCoverName = worksCover.getName();
				worksCoverAuthorIcon = worksCover.getAuthorIcon();
				worksCoverReadNumber = worksCover.getReadNumber();
				worksCoverHot = worksCover.getHot();
			}

			worksCoverAuthorIconNotNull = worksCoverAuthorIcon != null;
			worksCoverHotNull = worksCoverHot == null;
		}
		// safeUnbox turns a null hot into false, so imgCate is gone unless hot is true; e.g.
		// setHot(true) alone leaves dirty 1, where 1 & 5 shows imgCate and 1 & 6 is zero, so the
		// cover views stay untouched.
		if ((dirtyFlags & 5L) != 0) {
			ViewBindingsKt.setGone(this.imgCate, imgCateGone);
		}
		if ((dirtyFlags & 6L) != 0) {
			ViewBindingsKt.setVisible(this.imgUserIcon, worksCoverAuthorIconNotNull);
			ViewBindingsKt.loadImage(this.imgUserIcon, worksCoverAuthorIcon, null, null, false, R.mipmap.ic_launcher_round);
			this.mboundView0.setOnClickListener(worksCoverOnclickListener);
			ViewBindingsKt.setGone(this.tvHot, worksCoverHotNull);
			TextViewBindingAdapter.setText(this.tvHot, worksCoverHotValue);
			TextViewBindingAdapter.setText(this.tvLookCount, worksCoverReadNumber);
			TextViewBindingAdapter.setText(this.tvTitle, worksCoverName);
			TextViewBindingAdapter.setText(this.tvUserName, worksCoverAuthorName);
		}
  }
	public static class CoverClickListener implements android.view.View.OnClickListener{
		private com.misalia.wanxiangapp.entitiy.WorksCover value;
		@Override
		public void onClick(android.view.View arg0) { 
		value.onclick(arg0); 
		}
		public CoverClickListener setWorksCover(com.misalia.wanxiangapp.entitiy.WorksCover value) { 
		this.value=value;
		// Returning null for a null cover lets the caller clear the click listener instead of
		// installing one with nothing to forward to.
		return  value==null?null:this; 
		}
	}
	/* flag mapping
		flag 0 (0x1L): hot
		flag 1 (0x2L): worksCover
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}
