/*
 * Holds direct references to the views of the activity_login layout, each found once by id.
 * inflate creates the layout and hands its root to bind. bind looks up each required view in a
 * fixed order; if one is absent, it throws with that view's resource name rather than returning a
 * partly filled object. The root itself must be a ConstraintLayout, because it is cast for
 * rootView and reused as clLayout. Once built, every field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class LoginBinding implements ViewBinding {

  /**
   * The same object as clLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCodeLogin;

  @NonNull
  public final MaterialButton btnForgetPwd;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox ckProtocol;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatTextView imgLogo;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout llCustomLogin;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextView tvHuaweiLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSinaLogin;

  @NonNull
  public final TextView tvWeixinLogin;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCodeLogin,
      @NonNull MaterialButton btnForgetPwd, @NonNull AppCompatButton btnLogin,
      @NonNull CheckBox ckProtocol, @NonNull ConstraintLayout clLayout,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPassword,
      @NonNull AppCompatTextView imgLogo, @NonNull TextInputLayout inputPhone,
      @NonNull LinearLayout llCustomLogin, @NonNull ImageView loginBack,
      @NonNull TextInputLayout textInputPassword, @NonNull TextView tvHuaweiLogin,
      @NonNull TextView tvProtocol, @NonNull TextView tvQqLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvSinaLogin, @NonNull TextView tvWeixinLogin) {
    this.rootView = rootView;
    this.btnCodeLogin = btnCodeLogin;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.ckProtocol = ckProtocol;
    this.clLayout = clLayout;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.imgLogo = imgLogo;
    this.inputPhone = inputPhone;
    this.llCustomLogin = llCustomLogin;
    this.loginBack = loginBack;
    this.textInputPassword = textInputPassword;
    this.tvHuaweiLogin = tvHuaweiLogin;
    this.tvProtocol = tvProtocol;
    this.tvQqLogin = tvQqLogin;
    this.tvRegister = tvRegister;
    this.tvSinaLogin = tvSinaLogin;
    this.tvWeixinLogin = tvWeixinLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the lookup that failed.
    int id;
    // Each lookup assigns id first and breaks out on null, so reaching the return means every
    // required view was found. For example, if etPassword is absent, id is R.id.etPassword at the
    // break, the exception names it, and the later views are never looked up.
    missingId: {
      id = R.id.btnCodeLogin;
      MaterialButton btnCodeLogin = rootView.findViewById(id);
      if (btnCodeLogin == null) {
        break missingId;
      }

      id = R.id.btnForgetPwd;
      MaterialButton btnForgetPwd = rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ckProtocol;
      CheckBox ckProtocol = rootView.findViewById(id);
      if (ckProtocol == null) {
        break missingId;
      }

      // A cast of the root, not a child lookup; a root of another type throws ClassCastException
      // here, before any later lookup.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.etAccount;
      TextInputEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatTextView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputLayout inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.llCustomLogin;
      LinearLayout llCustomLogin = rootView.findViewById(id);
      if (llCustomLogin == null) {
        break missingId;
      }

      id = R.id.loginBack;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.tv_huawei_login;
      TextView tvHuaweiLogin = rootView.findViewById(id);
      if (tvHuaweiLogin == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvQqLogin;
      TextView tvQqLogin = rootView.findViewById(id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSinaLogin;
      TextView tvSinaLogin = rootView.findViewById(id);
      if (tvSinaLogin == null) {
        break missingId;
      }

      id = R.id.tvWeixinLogin;
      TextView tvWeixinLogin = rootView.findViewById(id);
      if (tvWeixinLogin == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, btnCodeLogin, btnForgetPwd, btnLogin,
          ckProtocol, clLayout, etAccount, etPassword, imgLogo, inputPhone, llCustomLogin,
          loginBack, textInputPassword, tvHuaweiLogin, tvProtocol, tvQqLogin, tvRegister,
          tvSinaLogin, tvWeixinLogin);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a caller never receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
