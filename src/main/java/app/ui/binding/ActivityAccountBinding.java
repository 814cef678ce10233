/*
 * Gives typed access to the views of the account screen layout. Either inflate overload builds the
 * view tree from the layout and passes its root to bind. bind looks up each required child by ID
 * in a fixed order and throws as soon as one is absent. Because the constructor is private, every
 * instance comes from bind, so every field holds a view that was actually found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityAccountBinding implements ViewBinding {

  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgThirdPartAccount;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSetPwd;

  @NonNull
  public final LinearLayout llThirdPartAccount;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvThirdPartAccount;

  /**
   * Called only from bind, and only after every lookup succeeded.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgThirdPartAccount, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSetPwd,
      @NonNull LinearLayout llThirdPartAccount, @NonNull AppToolbar toolbar,
      @NonNull TextView tvPhone, @NonNull TextView tvThirdPartAccount) {
    this.rootView = rootView;
    this.imgThirdPartAccount = imgThirdPartAccount;
    this.llLogout = llLogout;
    this.llPhone = llPhone;
    this.llSetPwd = llSetPwd;
    this.llThirdPartAccount = llThirdPartAccount;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvThirdPartAccount = tvThirdPartAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when a parent is passed, it only supplies layout
    // params. Attaching is done by hand on the next line, so passing attachToParent true with a
    // null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below it. Falling
    // through to the return means all eight children were found.
    missingId: {
      id = R.id.imgThirdPartAccount;
      AppCompatImageView imgThirdPartAccount = (AppCompatImageView) rootView.findViewById(id);
      if (imgThirdPartAccount == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = (LinearLayout) rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSetPwd;
      LinearLayout llSetPwd = (LinearLayout) rootView.findViewById(id);
      if (llSetPwd == null) {
        break missingId;
      }

      id = R.id.llThirdPartAccount;
      LinearLayout llThirdPartAccount = (LinearLayout) rootView.findViewById(id);
      if (llThirdPartAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvThirdPartAccount;
      TextView tvThirdPartAccount = (TextView) rootView.findViewById(id);
      if (tvThirdPartAccount == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ActivityAccountBinding((LinearLayout) rootView, imgThirdPartAccount, llLogout,
          llPhone, llSetPwd, llThirdPartAccount, toolbar, tvPhone, tvThirdPartAccount);
    }
    // Turns the numeric ID into its full resource name, so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
