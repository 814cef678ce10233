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

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the views of fragment_create_project: the confirm button, the name field and its
 * TextInputLayout, and the toolbar.
 */
public final class CreateProjectFragmentBinding implements c_2 {
  @i0
  private final LinearLayoutCompat rootView;

  @i0
  public final MaterialButton sureButton;

  @i0
  public final TextInputEditText nameEditText;

  @i0
  public final TextInputLayout nameInputLayout;

  @i0
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, and all four fields are non-null.
   */
  private CreateProjectFragmentBinding(@i0 LinearLayoutCompat rootView,
      @i0 MaterialButton btnSure, @i0 TextInputEditText etName,
      @i0 TextInputLayout inputLayoutName, @i0 MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.nameEditText = etName;
    this.nameInputLayout = inputLayoutName;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public LinearLayoutCompat a() {
    return rootView;
  }

  @i0
  public static CreateProjectFragmentBinding inflate(@i0 LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @i0
  public static CreateProjectFragmentBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; addView attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static CreateProjectFragmentBinding bind(@i0 View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // id is updated before each lookup so the exception names the first view that is missing.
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CreateProjectFragmentBinding((LinearLayoutCompat) rootView, btnSure, etName,
          inputLayoutName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
