/*
 * Exposes the grid view of the view_apps layout, whose content is merged into a parent the caller
 * supplies rather than having a root of its own. inflate adds the layout's children to that
 * parent, and bind then searches the same parent, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class AppsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView gvApps;

  private AppsViewBinding(@NonNull View rootView, @NonNull GridView gvApps) {
    this.rootView = rootView;
    this.gvApps = gvApps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it and then searched; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_apps, parent);
    return bind(parent);
  }

  @NonNull
  public static AppsViewBinding bind(@NonNull View rootView) {
    // A missing grid throws with the grid's resource name rather than returning a binding with a
    // null field.
    GridView gvApps = rootView.findViewById(R.id.gv_apps);
    if (gvApps == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.gv_apps);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppsViewBinding(rootView, gvApps);
  }
}
