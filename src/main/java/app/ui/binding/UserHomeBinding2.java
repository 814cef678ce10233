/*
 * Data binding for a user home screen driven by a UserViewModel, whose eight LiveData values (work
 * count, daily check-in status, follow count, wallet tip flag, sign, fan count, text color and
 * nickname) are observed and written to views. Each LiveData has a local field slot from 0 to 7
 * and a dirty bit from 0x1 to 0x80. Replacing the view model sets 0x100, and invalidateAll sets
 * 0x200. onFieldChange turns a LiveData change into its bit. executeBindings reads and clears the
 * bits, recomputes only the values whose bit or a model bit is set, and writes only to their
 * views.
 */
package app.ui.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.adapter2.ViewBindingsKt;

public class UserHomeBinding2 extends UserFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids here are views with no expressions, in slots 10 to 37; slots 1 to 9 are the tagged
        // views that get bound values.
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.userBg, 11);
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.nestedScroll, 13);
        sViewsWithIds.put(R.id.changeUserBg, 14);
        sViewsWithIds.put(R.id.card, 15);
        sViewsWithIds.put(R.id.userIconView, 16);
        sViewsWithIds.put(R.id.tvTipNoLogin, 17);
        sViewsWithIds.put(R.id.llWorksCount, 18);
        sViewsWithIds.put(R.id.tvUserInfo, 19);
        sViewsWithIds.put(R.id.dirView, 20);
        sViewsWithIds.put(R.id.tvWallet, 21);
        sViewsWithIds.put(R.id.tvIntegral, 22);
        sViewsWithIds.put(R.id.tvVipCenter, 23);
        sViewsWithIds.put(R.id.tvMedalAchievement, 24);
        sViewsWithIds.put(R.id.llSystemNotice, 25);
        sViewsWithIds.put(R.id.tvSystemNotice, 26);
        sViewsWithIds.put(R.id.imgSystemNoticeTip, 27);
        sViewsWithIds.put(R.id.tvCollection, 28);
        sViewsWithIds.put(R.id.tvCustomer, 29);
        sViewsWithIds.put(R.id.llCustomer, 30);
        sViewsWithIds.put(R.id.tvEmoticons, 31);
        sViewsWithIds.put(R.id.tvExcitation, 32);
        sViewsWithIds.put(R.id.excitationTip, 33);
        sViewsWithIds.put(R.id.tvMinApp, 34);
        sViewsWithIds.put(R.id.tvSetting, 35);
        sViewsWithIds.put(R.id.tvHistory, 36);
        sViewsWithIds.put(R.id.rvHistory, 37);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public UserHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover the root (0), the nine bound views (1 to 9) and the 28 listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private UserHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, one per LiveData, matching cases 0 to 7 in
        // onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
                // views
                , (MaterialButton) bindings[7], (ImageButton) bindings[1], (ConstraintLayout) bindings[15], (View) bindings[14], (View) bindings[20], (AppCompatImageView) bindings[33], (Guideline) bindings[10], (ImageView) bindings[27], (View) bindings[9], (TextView) bindings[30], (LinearLayout) bindings[25], (LinearLayoutCompat) bindings[18], (NestedScrollView) bindings[13], (RecyclerView) bindings[37], (SmartRefreshLayout) bindings[12], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[36], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[26], (TextView) bindings[17], (ImageView) bindings[19], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[23], (TextView) bindings[21], (TextView) bindings[2], (AppCompatImageView) bindings[11], (UserIconView) bindings[16], (View) bindings[8]);
        this.btnDailyClick.setTag(null);
        this.btnScan.setTag(null);
        this.integralTip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFan.setTag(null);
        this.tvFollow.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserSign.setTag(null);
        this.tvWorks.setTag(null);
        this.walletTip.setTag(null);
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
            // 0x200 is the invalidate-all bit; every group mask below contains 0x300, so this
            // forces all eight groups to recompute.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the generated id of the userViewModel variable; any other id is rejected with
        // false.
        if (14 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized (this) {
            // 0x100 is the view model bit; like 0x200, it makes every group re-read its LiveData
            // and re-register against the new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; for example, a nickname
        // change arrives as slot 7 and sets bit 0x80.
        switch (localFieldId) {
            case 0:
                return onWorkCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onDailyClickStatusChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onFocusCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onShowWalletTipChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onUserSignChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onFansCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onTextColorChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onWorkCountChanged(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit; returning true tells the base class
        // that a rebind is needed. The seven handlers below follow the same pattern, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDailyClickStatusChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFocusCountChanged(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowWalletTipChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserSignChanged(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFansCountChanged(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextColorChanged(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 is the highest LiveData bit; bits above it belong to the model (0x100) and
     * invalidate-all (0x200).
     */
    private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and reset happen in one locked step, so a change arriving mid-pass sets
            // a fresh bit and is handled on the next pass.
            this.mDirtyFlags = 0L;
        }
        UserViewModel userViewModel = this.mUserViewModel;
        boolean notCheckedIn = false;
        boolean dailyClickStatus;
        Spanned focusCountText;
        boolean showWalletTip;
        String userSign;
        Integer textColor;
        String dailyClickText;
        Spanned workCountText;
        String nickName;
        Spanned fansCountText;

        // 0x3ff covers all ten bits; if none is set, the else branch leaves every value null or
        // false.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each group mask is its own bit plus 0x300. Example: only the work count changed, so
            // dirtyFlags is 0x1; 0x1 & 0x301 is nonzero, while every other group tests 0, so only
            // tvWorks is written below.
            if ((dirtyFlags & 0x301L) != 0L) {
                // read userViewModel.workCount
                LiveData<Integer> workCount = userViewModel != null ? userViewModel.getWorkCount() : null;
                // This points slot 0's observer at the current model's LiveData, or drops it when
                // the model is null, so later changes reach onWorkCountChanged.
                updateLiveDataRegistration(0, workCount);
                Integer workCountValue = workCount != null ? workCount.getValue() : null;
                // The count is substituted into a string resource and parsed as HTML in compact
                // mode, so markup in the resource styles the shown text.
                workCountText = HtmlCompat.fromHtml(this.tvWorks.getResources()
                        .getString(R.string.user_works_count, workCountValue), HtmlCompat.FROM_HTML_MODE_COMPACT);
            } else {
                workCountText = null;
            }
            long dailyClickDirty = dirtyFlags & 0x302L;
            if (dailyClickDirty != 0L) {
                // read userViewModel.dailyClickStatus
                LiveData<Boolean> dailyClick = userViewModel != null ? userViewModel.getDailyClickStatus() : null;
                updateLiveDataRegistration(1, dailyClick);
                // safeUnbox turns a null value or a missing model into false, which shows the
                // not-checked-in label.
                dailyClickStatus = ViewDataBinding.safeUnbox(dailyClick != null ? dailyClick.getValue() : null);
                if (dailyClickDirty != 0L) {
                    dirtyFlags |= dailyClickStatus ? 0x800L : 0x400L;
                }
                dailyClickText = this.btnDailyClick.getResources()
                        .getString(dailyClickStatus ? R.string.CheckedIn : R.string.signIn);
                // The button stays enabled only while not checked in, so once the status is true
                // it can't be pressed again.
                notCheckedIn = ViewDataBinding.safeUnbox(!dailyClickStatus);
            } else {
                dailyClickText = null;
                dailyClickStatus = false;
                notCheckedIn = false;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                // read userViewModel.focusCount
                LiveData<Integer> focusCount = userViewModel != null ? userViewModel.getFocusCount() : null;
                updateLiveDataRegistration(2, focusCount);
                Integer focusCountValue = focusCount != null ? focusCount.getValue() : null;
                focusCountText = HtmlCompat.fromHtml(this.tvFollow.getResources()
                        .getString(R.string.user_follow, focusCountValue), HtmlCompat.FROM_HTML_MODE_COMPACT);
            } else {
                focusCountText = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                // read userViewModel.showUserWalletTip
                LiveData<Boolean> showTip = userViewModel != null ? userViewModel.getShowUserWalletTip() : null;
                updateLiveDataRegistration(3, showTip);
                // A null flag unboxes to false, which hides both tips.
                showWalletTip = ViewDataBinding.safeUnbox(showTip != null ? showTip.getValue() : null);
            } else {
                showWalletTip = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                // read userViewModel.userSign
                LiveData<String> sign = userViewModel != null ? userViewModel.getUserSign() : null;
                updateLiveDataRegistration(4, sign);
                userSign = sign != null ? sign.getValue() : null;
            } else {
                userSign = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                // read userViewModel.fansCount
                LiveData<Integer> fansCount = userViewModel != null ? userViewModel.getFansCount() : null;
                updateLiveDataRegistration(5, fansCount);
                Integer fansCountValue = fansCount != null ? fansCount.getValue() : null;
                fansCountText = HtmlCompat.fromHtml(this.tvFan.getResources()
                        .getString(R.string.user_fan, fansCountValue), HtmlCompat.FROM_HTML_MODE_COMPACT);
            } else {
                fansCountText = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                // read userViewModel.textColor
                LiveData<Integer> color = userViewModel != null ? userViewModel.getTextColor() : null;
                updateLiveDataRegistration(6, color);
                textColor = color != null ? color.getValue() : null;
            } else {
                textColor = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                // read userViewModel.nickName
                LiveData<String> name = userViewModel != null ? userViewModel.getNickName() : null;
                updateLiveDataRegistration(7, name);
                nickName = name != null ? name.getValue() : null;
            } else {
                nickName = null;
            }
        } else {
            // With no bits set, nothing below is applied, since every apply mask is a subset of
            // 0x3ff.
            fansCountText = null;
            focusCountText = null;
            showWalletTip = false;
            nickName = null;
            workCountText = null;
            dailyClickText = null;
            dailyClickStatus = false;
            userSign = null;
            textColor = null;
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0L) {
            // The enabled state, label and checked state come from the same status value, so they
            // change together.
            this.btnDailyClick.setEnabled(notCheckedIn);
            TextViewBindingAdapter.setText(this.btnDailyClick, dailyClickText);
            this.btnDailyClick.setChecked(dailyClickStatus);
        }
        // setImageTintList exists only from API 21, so on older devices the scan icon keeps its
        // untinted image.
        if ((dirtyFlags & 0x340L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.btnScan.setImageTintList(Converters.convertColorToColorStateList(textColor));
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // integralTip and walletTip share one flag, so they are always shown or hidden
            // together.
            ViewBindingsKt.setVisible(this.integralTip, showWalletTip);
            ViewBindingsKt.setVisible(this.walletTip, showWalletTip);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFan, fansCountText);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFollow, focusCountText);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserName, nickName);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserSign, userSign);
        }
        // The apply masks mirror the compute masks above, so a view is written only in a pass
        // where its value was actually recomputed.
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.tvWorks, workCountText);
        }
    }
}
