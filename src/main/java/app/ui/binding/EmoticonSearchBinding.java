/*
 * Connects an EmoticonViewModel to this layout. setViewModel stores it and marks flag 0x2, a
 * change in its observable haveEmoticonData marks 0x1 through onFieldChange, and invalidateAll
 * marks 0x4. Each path requests a rebind. executeBindings then reads the current boolean,
 * re-registers the observable in slot 0 and passes the value to
 * SmartRefreshUtilsKt.updateRefreshState. mDirtyFlags is changed only inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coin.adapter.SmartRefreshUtilsKt;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a ViewModel's haveEmoticonData to the refresh state of smartRefreshStick. The views come from
 * slots filled by mapBindings.
 */
public class EmoticonSearchBinding extends SearchEmoticonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emotionBack, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.recyclerViewSearch, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // default constructor
  public EmoticonSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: 0 is the root, 1 is smartRefreshStick, and 2–4 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EmoticonSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, the one updateRegistration(0, ...) uses for
    // haveEmoticonData.
    super(bindingComponent, root, 1
      , (ImageButton) bindings[2]
      , (RecyclerView) bindings[4]
      , (SearchView) bindings[3]
      , (SmartRefreshLayout) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // initialize fields
    this.rootLayout.setTag(null);
    // mapBindings matches views by tag, so these tags are cleared after mapping. setRootTag then
    // ties this binding to root.
    this.smartRefreshStick.setTag(null);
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // 12 is the id this binding uses for its viewModel variable, and setViewModel also passes it
      // to notifyPropertyChanged. Any other id is rejected with false.
      case 12:
        setViewModel((com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
    boolean setFieldDirty = false;
    switch(localFieldID) {
      case 0:
        setFieldDirty = onChangeSearchViewModelHaveEmoticonData(
            (androidx.databinding.ObservableBoolean) object, fieldID
            );
        break;
    }
    return setFieldDirty;
  }

  private boolean onChangeSearchViewModelHaveEmoticonData(androidx.databinding.ObservableBoolean Observable, int fieldID) {
    // fieldID 0 means the whole observable changed, which is how ObservableBoolean.set reports a
    // new value. Only then is flag 0x1 set and true returned, so the runtime schedules a rebind.
    if (fieldID == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean searchViewModelHaveEmoticonDataGet = false;
    EmoticonViewModel viewModel = this.viewModel;
    ObservableBoolean searchViewModelHaveEmoticonData = null;

    // 0x7 covers all three flags, so any of them redoes the read. For example, after
    // setViewModel(null) the flags hold 0x2, the observable stays null, updateRegistration drops
    // the old listener and false is passed on.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveEmoticonData
                    searchViewModelHaveEmoticonData = viewModel.getHaveEmoticonData();
                }
                updateRegistration(0, searchViewModelHaveEmoticonData);

                if (searchViewModelHaveEmoticonData != null) {
                    // read viewModel.haveEmoticonData.get()
                    searchViewModelHaveEmoticonDataGet = searchViewModelHaveEmoticonData.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        SmartRefreshUtilsKt.updateRefreshState(this.smartRefreshStick, searchViewModelHaveEmoticonDataGet);
    }
  }

  @Override
  public void setViewModel(@Nullable com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Announces the change under id 12 to callbacks registered on this binding before the rebind
    // is scheduled.
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): searchViewModel.haveEmoticonData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
