/*
 * Holds four views of the safety layout under its LinearLayout root: a LinearLayout, a Switch, a
 * Toolbar and a TextView. inflate builds the layout unattached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind resolves each id in field order. It returns
 * the holder only when all four are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SafetySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jumpupdatesafety;

  @NonNull
  public final Switch ofsafety;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView updatetxt;

  private SafetySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jumpupdatesafety, @NonNull Switch ofsafety, @NonNull Toolbar toolbar,
      @NonNull TextView updatetxt) {
    this.rootView = rootView;
    this.jumpupdatesafety = jumpupdatesafety;
    this.ofsafety = ofsafety;
    this.toolbar = toolbar;
    this.updatetxt = updatetxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.jumpupdatesafety;
      LinearLayout jumpupdatesafety = rootView.findViewById(id);
      if (jumpupdatesafety == null) {
        break missingId;
      }

      id = R.id.ofsafety;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      Switch ofsafety = rootView.findViewById(id);
      if (ofsafety == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatetxt;
      TextView updatetxt = rootView.findViewById(id);
      if (updatetxt == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new SafetySettingsBinding((LinearLayout) rootView, jumpupdatesafety, ofsafety, toolbar,
          updatetxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
