/*
 * Holds typed references to the date-time picker dialog's views under a LinearLayout root: a
 * DatePicker, hour and minute text fields, and a button row with cancel and sure buttons. inflate
 * creates the view tree and hands it to bind. bind resolves six ids in a fixed order and fails on
 * the first one that is absent, so a holder only exists with every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton sureButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextInputEditText hourEdit;

  @NonNull
  public final TextInputEditText minuteEdit;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  private DateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton sureButton,
      @NonNull DatePicker datePicker, @NonNull TextInputEditText hourEdit,
      @NonNull TextInputEditText minuteEdit, @NonNull LinearLayoutCompat buttonLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.datePicker = datePicker;
    this.hourEdit = hourEdit;
    this.minuteEdit = minuteEdit;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated LinearLayout as the
    // result while still letting the parent supply layout params. With attachToParent true, a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in the order btnCancel, btnSure, datePicker, etHour, etMinute, llButtons, and
    // each one first stores its id. If btnCancel and btnSure resolve but datePicker does not, the
    // break leaves id at R.id.datePicker, and the exception names it even when later views are
    // missing too.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.etHour;
      TextInputEditText hourEdit = rootView.findViewById(id);
      if (hourEdit == null) {
        break missingId;
      }

      id = R.id.etMinute;
      TextInputEditText minuteEdit = rootView.findViewById(id);
      if (minuteEdit == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayoutCompat buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new DateTimePickerBinding((LinearLayout) rootView, cancelButton, sureButton,
          datePicker, hourEdit, minuteEdit, buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
