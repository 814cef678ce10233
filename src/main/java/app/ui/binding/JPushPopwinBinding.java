/*
 * View binding for a pop-up window layout whose LinearLayout root holds a WebView with id
 * wvPopwin. inflate creates the layout and hands it to bind. bind checks for the WebView and
 * throws with its resource name if it is absent. The root also serves as popLayout, so those two
 * fields hold the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class JPushPopwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final WebView webView;

  private JPushPopwinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.webView = webView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JPushPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JPushPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, and the view is added by hand afterwards.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.jpush_popwin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JPushPopwinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path below, with id still
    // holding the id that was not found.
    missingId: {
      LinearLayout popLayout = (LinearLayout) rootView;

      id = R.id.wvPopwin;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new JPushPopwinBinding((LinearLayout) rootView, popLayout, webView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
