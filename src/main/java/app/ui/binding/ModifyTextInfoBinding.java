/*
 * Gives typed access to the three views of the text-editing layout under its LinearLayout root: an
 * AppToolbar, a TextInputEditText and the TextInputLayout around it. Both inflate overloads pass
 * the new root to bind, which looks up each view by id and throws a NullPointerException that
 * names the first one missing.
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
import com.misalia.widget.AppToolbar;

public final class ModifyTextInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar appbar;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputLayout inputLayout;

  private ModifyTextInfoBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appbar,
      @NonNull TextInputEditText etContent, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etContent = etContent;
    this.inputLayout = inputLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. The root itself is what bind
    // searches.
    View root = inflater.inflate(R.layout.activity_modify_text_info, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTextInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set, and the error below names that id.
    missingId: {
      id = R.id.appbar;
      AppToolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ModifyTextInfoBinding((LinearLayout) rootView, appbar, etContent, inputLayout);
    }
    // The full resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
