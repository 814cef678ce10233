/*
 * Holds the view binding for the dialog_release_date layout: a ConstraintLayout root with two
 * MaterialButtons, btnCancel and btnSure, and a NumberPicker, datePicker. The inflate overloads
 * create the view tree detached, add it to the parent when asked, and send it to bind. bind
 * resolves the three children in a fixed order and returns a binding only if every lookup finds a
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class DialogReleaseDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final NumberPicker datePicker;

  private DialogReleaseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure,
      @NonNull NumberPicker datePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root comes back directly; a null parent is fine here,
    // but it fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_release_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseDateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Lookups run btnCancel, btnSure, then datePicker. If both btnSure and datePicker are missing,
    // only btnSure is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // The generic findViewById result is cast to NumberPicker on assignment, so a view with this
      // id of another type throws ClassCastException instead of reaching the missing-view path.
      NumberPicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type fails at this cast.
      return new DialogReleaseDateBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          datePicker);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
