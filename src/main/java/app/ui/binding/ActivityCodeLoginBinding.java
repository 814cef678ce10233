/*
 * Wraps the login-by-code layout so callers get typed references to its views. Either inflate
 * overload builds the view tree and hands it to bind. bind finds each required child in a fixed
 * order and throws if any one is absent, and the constructor only stores what bind found. The root
 * view is kept privately and returned by getRoot, and it is also the public container field, so
 * both refer to the same object. All fields are final, so a binding reflects one view tree for its
 * whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatTextView logoText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView registerText;

  /**
   * Parameter names follow the layout's view IDs while the fields use readable names. The pairing
   * is by position only, so the argument order in bind must match this list.
   */
  private ActivityCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ConstraintLayout clLayout,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPhone,
      @NonNull AppCompatTextView imgLogo, @NonNull TextInputLayout inputPhone,
      @NonNull LinearLayout llCode, @NonNull Toolbar toolbar, @NonNull TextView tvGetCode,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.loginButton = btnLogin;
    this.container = clLayout;
    this.codeInput = etCode;
    this.phoneInput = etPhone;
    this.logoText = imgLogo;
    this.phoneLayout = inputPhone;
    this.codeLayout = llCode;
    this.toolbar = toolbar;
    this.getCodeText = tvGetCode;
    this.registerText = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton loginButton = rootView.findViewById(R.id.btnLogin);
      if (loginButton == null) {
        break missingId;
      }

      // The root itself serves as the container, so this cast throws ClassCastException if bind is
      // handed a view that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etCode;
      TextInputEditText codeInput = rootView.findViewById(R.id.etCode);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText phoneInput = rootView.findViewById(R.id.etPhone);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatTextView logoText = rootView.findViewById(R.id.imgLogo);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputLayout phoneLayout = rootView.findViewById(R.id.inputPhone);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout codeLayout = rootView.findViewById(R.id.llCode);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView getCodeText = rootView.findViewById(R.id.tvGetCode);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = rootView.findViewById(R.id.tvRegister);
      if (registerText == null) {
        break missingId;
      }

      return new ActivityCodeLoginBinding((ConstraintLayout) rootView, loginButton, container,
          codeInput, phoneInput, logoText, phoneLayout, codeLayout, toolbar, getCodeText,
          registerText);
    }
    // getResourceName turns the last ID tried into its qualified resource name. For example, a
    // missing etCode yields a message naming the etCode id entry of the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
