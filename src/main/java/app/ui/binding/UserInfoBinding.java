/*
 * Data binding class for the user info screen that exposes the avatar CircleImageView, the root
 * LinearLayoutCompat, five row layouts, the toolbar, and the name and signature text views, plus a
 * bindable UserViewModel. It is abstract, so the data binding library returns a concrete subclass
 * from inflateInternal or ViewDataBinding.bind, chosen by the activity_user_info layout id. That
 * subclass implements setUserViewModel. The overloads without a component delegate to the
 * deprecated ones using DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户信息界面
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  /**
   * Bindable view model read by getUserViewModel; null until set through the subclass.
   */
  @Bindable
  public UserViewModel mUserViewModel;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final LinearLayout userArea;

  @NonNull
  public final LinearLayout userBirthday;

  @NonNull
  public final LinearLayout userNickName;

  @NonNull
  public final LinearLayout userSex;

  @NonNull
  public final LinearLayout userSign;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  /**
   * Parameter names differ from field names: ll goes to llRoot, and each llUser parameter goes to
   * the matching user field. The argument order, not the names, therefore decides which view lands
   * in which field.
   */
  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgUserIcon, LinearLayoutCompat ll, LinearLayout llUserArea,
      LinearLayout llUserBirthday, LinearLayout llUserNickName, LinearLayout llUserSex,
      LinearLayout llUserSign, Toolbar toolbar, TextView tvUserName, TextView tvUserSign) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserIcon = imgUserIcon;
    this.llRoot = ll;
    this.userArea = llUserArea;
    this.userBirthday = llUserBirthday;
    this.userNickName = llUserNickName;
    this.userSex = llUserSex;
    this.userSign = llUserSign;
    this.toolbar = toolbar;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
  }

  /**
   * The concrete subclass defines how the model is stored and applied to the views.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the root is detached and gets no
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info,
        null, false, component);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout params while leaving the
    // view unattached.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info,
        root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_user_info; unlike inflate, its result has no
   * NonNull annotation.
   */
  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose which binding class to build for the view.
    return (UserInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_info);
  }
}
