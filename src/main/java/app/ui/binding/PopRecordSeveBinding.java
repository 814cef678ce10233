/*
 * Wraps the rename popup layout pop_record_seve, whose only required child is the rename EditText
 * under a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class PopRecordSeveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText renameEditText;

  private PopRecordSeveBinding(@NonNull LinearLayout rootView, @NonNull EditText renameEditText) {
    this.rootView = rootView;
    this.renameEditText = renameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordSeveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordSeveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the popup root itself reaches bind. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.pop_record_seve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordSeveBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup. If ed_rename is absent, the break leaves id on it and the
    // NullPointerException names it. Otherwise the root is cast to LinearLayout, which throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.ed_rename;
      EditText renameEditText = rootView.findViewById(id);
      if (renameEditText == null) {
        break missingId;
      }

      return new PopRecordSeveBinding((LinearLayout) rootView, renameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
