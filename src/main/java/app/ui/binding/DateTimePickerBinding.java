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

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the date and time picker dialog: a DatePicker, hour and minute text fields, two buttons
 * and their row, under a LinearLayout root.
 */
public final class DateTimePickerBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final AppCompatButton cancelButton;

  @i0
  public final AppCompatButton sureButton;

  @i0
  public final DatePicker datePicker;

  @i0
  public final TextInputEditText hourEdit;

  @i0
  public final TextInputEditText minuteEdit;

  @i0
  public final LinearLayoutCompat buttonLayout;

  private DateTimePickerBinding(@i0 LinearLayout rootView,
      @i0 AppCompatButton cancelButton, @i0 AppCompatButton sureButton,
      @i0 DatePicker datePicker, @i0 TextInputEditText hourEdit,
      @i0 TextInputEditText minuteEdit, @i0 LinearLayoutCompat buttonLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.datePicker = datePicker;
    this.hourEdit = hourEdit;
    this.minuteEdit = minuteEdit;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static DateTimePickerBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static DateTimePickerBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind; addView below is the only
    // attach step, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static DateTimePickerBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Order only affects the error: with etHour and etMinute both missing, the message names
    // etHour, because it is checked first.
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

      // All six views exist here; the root must still be a LinearLayout or the cast throws.
      return new DateTimePickerBinding((LinearLayout) rootView, cancelButton, sureButton,
          datePicker, hourEdit, minuteEdit, buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
