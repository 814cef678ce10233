/*
 * Wraps the inflated view tree of the withdrawal-account entry layout and exposes its six named
 * child views as final fields. Both inflate overloads load the layout and pass the root to bind.
 * bind looks up every child by id and returns an instance only when all of them are present; a
 * missing child ends with an exception that names its id. The constructor is private, so bind is
 * the only way to get an instance, and every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class AddWithdrawAccountActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view object handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final TextView spType;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private AddWithdrawAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etName,
      @NonNull TextView spType, @NonNull TextView tvAccount, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.spType = spType;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; the root is added by hand below. The parent
    // is still passed so that its layout parameters are applied to the root. When attachToParent
    // is true, parent must be non-null, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_add_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWithdrawAccountActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the variable holds the first
      // absent child. For example, if etAccount is found but etName is not, id ends as R.id.etName
      // and the message names etName.
      id = R.id.etAccount;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spType;
      TextView spType = rootView.findViewById(id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new AddWithdrawAccountActivityBinding((ConstraintLayout) rootView, etAccount, etName,
          spType, tvAccount, tvName, tvType);
    }
    // getResourceName gives the full package:type/entry name of the id, and that name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
