/*
 * Gives typed access to the two views of the count dialog layout, so callers don't repeat lookups.
 * Instances come only from the static factories. Both inflate overloads load the layout and pass
 * the new root to bind. bind finds each child by id and either builds the binding or throws,
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class CustomCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCount;

  @NonNull
  public final TextInputLayout inputLayout;

  private CustomCountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCount, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching
    // happens on the next lines. So attachToParent set to true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_costom_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCountDialogBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.etCount;
      TextInputEditText etCount = (TextInputEditText) rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      return new CustomCountDialogBinding((LinearLayout) rootView, etCount, inputLayout);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
