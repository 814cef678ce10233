package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binding for dialog_sex_picker. Its one child is the NumberPicker, and the root must be a
 * LinearLayout.
 */
public final class SexPickerDialogBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final NumberPicker sexPicker;

  private SexPickerDialogBinding(@i0 LinearLayout rootView,
      @i0 NumberPicker sexPicker) {
    this.rootView = rootView;
    this.sexPicker = sexPicker;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static SexPickerDialogBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SexPickerDialogBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_sex_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SexPickerDialogBinding bind(@i0 View rootView) {
    // Holds the id of the lookup in progress so the thrown message names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.sexPicker;
      NumberPicker sexPicker = (NumberPicker) rootView.findViewById(id);
      if (sexPicker == null) {
        break missingId;
      }

      return new SexPickerDialogBinding((LinearLayout) rootView, sexPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
