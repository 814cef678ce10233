/*
 * Inflates the dialog_area_picker layout, or wraps a view that is already inflated, and exposes
 * its two NumberPicker children along with the LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child by id and throws if one is absent, so every constructed instance
 * holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class AreaPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker cityPicker;

  @NonNull
  public final NumberPicker provincePicker;

  private AreaPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker cityPicker,
      @NonNull NumberPicker provincePicker) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind receives the LinearLayout; parent still supplies layout params, and attaching
    // happens by hand on the next step.
    View root = inflater.inflate(R.layout.dialog_area_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaPickerBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, and the first missing one breaks out with id still holding it,
    // so the exception names that view.
    missingId: {
      id = R.id.cityPicker;
      NumberPicker cityPicker = rootView.findViewById(id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.provincePicker;
      NumberPicker provincePicker = rootView.findViewById(id);
      if (provincePicker == null) {
        break missingId;
      }

      return new AreaPickerBinding((LinearLayout) rootView, cityPicker, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
