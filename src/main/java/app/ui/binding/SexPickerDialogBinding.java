/*
 * Wraps the sex picker dialog layout, a LinearLayout root holding one NumberPicker, and gives
 * typed access to both. Inflation always ends in bind, which throws a NullPointerException naming
 * sexPicker if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SexPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker sexPicker;

  private SexPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker sexPicker) {
    this.rootView = rootView;
    this.sexPicker = sexPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own view; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_sex_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexPickerDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path below can name it.
    int id;
    missingId: {
      id = R.id.sexPicker;
      NumberPicker sexPicker = (NumberPicker) rootView.findViewById(id);
      if (sexPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SexPickerDialogBinding((LinearLayout) rootView, sexPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
