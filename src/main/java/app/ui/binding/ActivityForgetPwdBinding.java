/*
 * Resolves and holds the views of the forgotten-password screen layout, whose root is a
 * ConstraintLayout, using Android view binding. inflate builds the layout and hands the root to
 * bind. bind looks up each required view by id in a fixed order, then either passes them all to
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * The instance only stores references, and getRoot returns the same root view that forgetLayout
 * also points to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. forgetLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ConstraintLayout forgetLayout;

  @NonNull
  public final TextInputLayout inputAccount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextInputLayout referInputText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetCode;

  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSure,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etPassword, @NonNull ConstraintLayout forgetLayout,
      @NonNull TextInputLayout inputAccount, @NonNull LinearLayout llCode,
      @NonNull TextInputLayout referInputText, @NonNull Toolbar toolbar, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.forgetLayout = forgetLayout;
    this.inputAccount = inputAccount;
    this.llCode = llCode;
    this.referInputText = referInputText;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent still supplies the root's layout parameters. Attaching is
    // done by hand below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block sends every failed lookup to the same error path, with id still holding
    // the id that failed. The block can only be left through a break, since it otherwise ends in a
    // return.
    missingId: {
      id = R.id.btnSure;
      AppCompatButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The root itself serves as forgetLayout, so no lookup is needed and it cannot be missing.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout forgetLayout = (ConstraintLayout) rootView;

      id = R.id.inputAccount;
      TextInputLayout inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.referInputText;
      TextInputLayout referInputText = rootView.findViewById(id);
      if (referInputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, btnSure, etAccount, etCode,
          etPassword, forgetLayout, inputAccount, llCode, referInputText, toolbar, tvGetCode);
    }
    // Example: if btnSure and etAccount are found but etCode is null, id still equals R.id.etCode.
    // The message is then the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
