/*
 * Holds the view binding for the activity_set_phone_number layout: a LinearLayout root with a
 * confirm button, text fields for phone and code, a TextInputLayout inputPhone, a LinearLayout
 * llCode, a toolbar and two TextViews. The inflate overloads create the tree detached, add it to
 * the parent only on request, and delegate to bind. bind performs eight lookups in a fixed order
 * and builds the binding only when all eight succeed; otherwise it throws naming the first missing
 * id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class SetPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTip;

  private SetPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSure,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout inputPhone, @NonNull LinearLayout llCode,
      @NonNull AppToolbar toolbar, @NonNull TextView tvGetCode, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.inputPhone = inputPhone;
    this.llCode = llCode;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root and not the parent; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPhoneNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Lookups stop at the first miss. For example, if etPhone and tvTip are both absent, the
    // exception names etPhone and the later five views are never searched.
    missingId: {
      id = R.id.btnSure;
      AppCompatButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etCode;
      // etCode and etPhone are both TextInputEditText, but each is found by its own id; swapping
      // the ids in the layout would silently swap the fields.
      TextInputEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      // inputPhone is looked up from the root on its own, so bind does not check that it contains
      // etPhone.
      TextInputLayout inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.llCode;
      // llCode is found by id, unlike the root, so it can be reported missing; it must be a
      // LinearLayout, or the assignment throws ClassCastException.
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the nine views are stored in the constructor's
      // parameter order.
      return new SetPhoneNumberBinding((LinearLayout) rootView, btnSure, etCode, etPhone,
          inputPhone, llCode, toolbar, tvGetCode, tvTip);
    }
    // id holds whichever of the eight ids failed first; getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
