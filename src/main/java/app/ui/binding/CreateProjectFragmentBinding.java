/*
 * Wraps the views of the fragment_create_project layout so callers reach its button, name field,
 * name input layout and toolbar through typed final fields instead of repeated lookups. Either
 * inflate overload builds the layout and hands the new root to bind. bind looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find. A binding is created
 * only after every lookup succeeds, so each public field is non-null for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CreateProjectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton sureButton;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only caller, and it passes views that were all found before
   * construction.
   */
  private CreateProjectFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSure, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout inputLayoutName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.nameEditText = etName;
    this.nameInputLayout = inputLayoutName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attaching is done separately below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnSure;
      MaterialButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = rootView.findViewById(id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new CreateProjectFragmentBinding((LinearLayoutCompat) rootView, btnSure, etName,
          inputLayoutName, toolbar);
    }
    // Lookups run in a fixed order, so if both btnSure and etName are absent only btnSure is
    // reported. getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
