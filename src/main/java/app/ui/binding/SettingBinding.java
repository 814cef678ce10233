/*
 * Binds a settings-style layout made of a toolbar, a button and six text rows to typed fields.
 * Both inflate overloads end in bind, which resolves each view by id. It stops at the first view
 * it cannot find and throws with that id's resource name; otherwise it returns a holder whose
 * fields never change.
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
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class SettingBinding implements ViewBinding {

  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be a LinearLayout
   * or binding fails with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatButton btnLoginExit;

  @NonNull public final AppToolbar toolbar;

  @NonNull public final TextView tvAbout;

  @NonNull public final TextView tvAccountSecurity;

  @NonNull public final TextView tvCurrency;

  @NonNull public final TextView tvFeedback;

  @NonNull public final TextView tvNotice;

  @NonNull public final TextView tvPrivacy;

  private SettingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLoginExit,
      @NonNull AppToolbar toolbar, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvCurrency,
      @NonNull TextView tvFeedback, @NonNull TextView tvNotice, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnLoginExit = btnLoginExit;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCurrency = tvCurrency;
    this.tvFeedback = tvFeedback;
    this.tvNotice = tvNotice;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root and not the parent;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the labeled block names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btnLoginExit;
      // A null result breaks out of missingId; lookups run in the order written, so with tvAbout
      // and tvPrivacy both absent the message names only tvAbout.
      AppCompatButton btnLoginExit = rootView.findViewById(R.id.btnLoginExit);
      if (btnLoginExit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurity;
      TextView tvAccountSecurity = rootView.findViewById(R.id.tvAccountSecurity);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(R.id.tvCurrency);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(R.id.tvFeedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(R.id.tvNotice);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(R.id.tvPrivacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the six TextView arguments are positional,
      // so their order must match the constructor's parameters.
      return new SettingBinding((LinearLayout) rootView, btnLoginExit, toolbar, tvAbout,
          tvAccountSecurity, tvCurrency, tvFeedback, tvNotice, tvPrivacy);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
