/*
 * Gives typed access to the views of the task notice time dialog layout, which has two
 * NumberPickers, two buttons and their container. inflate builds the tree without attaching it,
 * optionally adds it to the given parent, and then calls bind. bind looks up each child by ID in
 * order and throws on the first one that is absent. Construction goes only through bind, so all
 * fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogTaskNoticeTimeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final View dirView;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final NumberPicker unitPicker;

  @NonNull
  public final NumberPicker valuePicker;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private DialogTaskNoticeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSure, @NonNull View dirView,
      @NonNull LinearLayoutCompat llButtons, @NonNull NumberPicker unitPicker,
      @NonNull NumberPicker valuePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dirView = dirView;
    this.llButtons = llButtons;
    this.unitPicker = unitPicker;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNoticeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNoticeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens on the next line, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_notice_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNoticeTimeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton btnSure = (AppCompatButton) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dirView;
      // dirView is kept as a plain View, so this lookup has no cast and any view type with this ID
      // is accepted.
      View dirView = rootView.findViewById(id);
      if (dirView == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayoutCompat llButtons = (LinearLayoutCompat) rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.unitPicker;
      NumberPicker unitPicker = (NumberPicker) rootView.findViewById(id);
      if (unitPicker == null) {
        break missingId;
      }

      id = R.id.valuePicker;
      NumberPicker valuePicker = (NumberPicker) rootView.findViewById(id);
      if (valuePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogTaskNoticeTimeBinding((LinearLayout) rootView, btnCancel, btnSure, dirView,
          llButtons, unitPicker, valuePicker);
    }
    // Builds a readable message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
