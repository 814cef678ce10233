package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binding for the safety layout. jumpupdatesafety, ofsafety, toolbar and updatetxt must all exist,
 * or bind throws.
 */
public final class SafetySettingsBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final LinearLayout jumpupdatesafety;

  @i0
  public final Switch ofsafety;

  @i0
  public final Toolbar toolbar;

  @i0
  public final TextView updatetxt;

  private SafetySettingsBinding(@i0 LinearLayout rootView,
      @i0 LinearLayout jumpupdatesafety, @i0 Switch ofsafety, @i0 Toolbar toolbar,
      @i0 TextView updatetxt) {
    this.rootView = rootView;
    this.jumpupdatesafety = jumpupdatesafety;
    this.ofsafety = ofsafety;
    this.toolbar = toolbar;
    this.updatetxt = updatetxt;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static SafetySettingsBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SafetySettingsBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate size the root against it. Attach set to false keeps the returned
    // view as the inflated root for bind.
    View root = inflater.inflate(R.layout.safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SafetySettingsBinding bind(@i0 View rootView) {
    int id;
    // Breaking out of the labelled block leaves id at the failed lookup, so the
    // NullPointerException names exactly that view.
    missingId: {
      id = R.id.jumpupdatesafety;
      LinearLayout jumpupdatesafety = rootView.findViewById(id);
      if (jumpupdatesafety == null) {
        break missingId;
      }

      id = R.id.ofsafety;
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

      // The root must be a LinearLayout; any other root type throws here.
      return new SafetySettingsBinding((LinearLayout) rootView, jumpupdatesafety, ofsafety, toolbar,
          updatetxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
