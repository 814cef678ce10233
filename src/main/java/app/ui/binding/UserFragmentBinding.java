/*
 * Data-binding class for the user fragment layout fragment_user. It keeps final references to its
 * 37 views and a bindable UserViewModel variable whose setter a concrete subclass provides. The
 * constructor only stores the views the caller passes and hands the root and local-field count to
 * ViewDataBinding. All static factories end in the library: inflateInternal builds a new tree from
 * fragment_user, and the inherited bind attaches to an existing view. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * view binding
 */
public abstract class UserFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnDailyClick;

    @NonNull
    public final ImageButton btnScan;

    @NonNull
    public final ConstraintLayout card;

    /**
     * Declared as plain View, so the layout may use any view type under this id and callers get
     * only View methods.
     */
    @NonNull
    public final View changeUserBg;

    @NonNull
    public final View dirView;

    @NonNull
    public final AppCompatImageView excitationTip;

    /**
     * A ConstraintLayout Guideline, which positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgSystemNoticeTip;

    @NonNull
    public final View integralTip;

    @NonNull
    public final TextView llCustomer;

    @NonNull
    public final LinearLayout llSystemNotice;

    @NonNull
    public final LinearLayoutCompat llWorksCount;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * A SmartRefreshLayout from that library, held here with no listener attached.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvCollection;

    @NonNull
    public final TextView tvCustomer;

    @NonNull
    public final TextView tvEmoticons;

    @NonNull
    public final TextView tvExcitation;

    @NonNull
    public final TextView tvFan;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvMedalAchievement;

    @NonNull
    public final TextView tvMinApp;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvSystemNotice;

    @NonNull
    public final TextView tvTipNoLogin;

    @NonNull
    public final ImageView tvUserInfo;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSign;

    @NonNull
    public final TextView tvVipCenter;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView tvWorks;

    @NonNull
    public final AppCompatImageView userBg;

    @NonNull
    public final UserIconView userIconView;

    @NonNull
    public final View walletTip;

    /**
     * Backing field for the bindable UserViewModel, returned as-is by getUserViewModel and null
     * until assigned.
     */
    @Bindable
    public UserViewModel mUserViewModel;

    /**
     * Public on an abstract class, so a subclass constructs it; the caller supplies each view
     * already resolved, and none is looked up here.
     */
    public UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialButton btnDailyClick, ImageButton btnScan, ConstraintLayout card,
                               View changeUserBg, View dirView, AppCompatImageView excitationTip,
                               Guideline guideline, ImageView imgSystemNoticeTip, View integralTip,
                               TextView llCustomer, LinearLayout llSystemNotice, LinearLayoutCompat llWorksCount,
                               NestedScrollView nestedScroll, RecyclerView rvHistory,
                               SmartRefreshLayout smartRefresh, TextView tvCollection, TextView tvCustomer,
                               TextView tvEmoticons, TextView tvExcitation, TextView tvFan, TextView tvFollow,
                               TextView tvHistory, TextView tvIntegral, TextView tvMedalAchievement,
                               TextView tvMinApp, TextView tvSetting, TextView tvSystemNotice,
                               TextView tvTipNoLogin, ImageView tvUserInfo, TextView tvUserName,
                               TextView tvUserSign, TextView tvVipCenter, TextView tvWallet, TextView tvWorks,
                               AppCompatImageView userBg, UserIconView userIconView, View walletTip) {
        // The base class gets the root view and the number of observable local fields it must
        // track; the view fields are then assigned once, since they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDailyClick = btnDailyClick;
        this.btnScan = btnScan;
        this.card = card;
        this.changeUserBg = changeUserBg;
        this.dirView = dirView;
        this.excitationTip = excitationTip;
        this.guideline = guideline;
        this.imgSystemNoticeTip = imgSystemNoticeTip;
        this.integralTip = integralTip;
        this.llCustomer = llCustomer;
        this.llSystemNotice = llSystemNotice;
        this.llWorksCount = llWorksCount;
        this.nestedScroll = nestedScroll;
        this.rvHistory = rvHistory;
        this.smartRefresh = smartRefresh;
        this.tvCollection = tvCollection;
        this.tvCustomer = tvCustomer;
        this.tvEmoticons = tvEmoticons;
        this.tvExcitation = tvExcitation;
        this.tvFan = tvFan;
        this.tvFollow = tvFollow;
        this.tvHistory = tvHistory;
        this.tvIntegral = tvIntegral;
        this.tvMedalAchievement = tvMedalAchievement;
        this.tvMinApp = tvMinApp;
        this.tvSetting = tvSetting;
        this.tvSystemNotice = tvSystemNotice;
        this.tvTipNoLogin = tvTipNoLogin;
        this.tvUserInfo = tvUserInfo;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
        this.tvVipCenter = tvVipCenter;
        this.tvWallet = tvWallet;
        this.tvWorks = tvWorks;
        this.userBg = userBg;
        this.userIconView = userIconView;
        this.walletTip = walletTip;
    }

    /**
     * Abstract: the concrete subclass decides how a new view model reaches the layout, and the
     * annotation allows null.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the deprecated two-argument overload with the default component, so there is no
        // parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserFragmentBinding bind(@NonNull View view,
                                           @Nullable Object component) {
        // Passes fragment_user so the library builds the binding for that layout from the given
        // view, then narrows the result to this type.
        return (UserFragmentBinding) bind(component, view, R.layout.fragment_user);
    }

    @Deprecated
    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation and binding to the library; with attachToRoot true, the new tree is
        // added to root as part of inflation.
        return (UserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a hierarchy
        // itself.
        return (UserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }
}
