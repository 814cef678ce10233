/*
 * Inflates activity_web_view, or binds an existing view, and holds its LinearLayout root with an
 * ExtendedFloatingActionButton, a LinearProgressIndicator, a Toolbar and a ScrollWevView. Both
 * inflate overloads forward the root to bind, which resolves four children by id and throws naming
 * the first one absent. The content field is the root view itself, so content and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ScrollWevView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollWevView webViewAboutWe;

  private WebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton actionBtn, @NonNull LinearLayout content,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull Toolbar toolbar,
      @NonNull ScrollWevView webViewAboutWe) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.content = content;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webViewAboutWe = webViewAboutWe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so root is the layout's own LinearLayout. It joins parent
    // only in the next step, when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtn;
      ExtendedFloatingActionButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      // content is the root cast to LinearLayout, not a lookup, so this step never breaks out.
      // Instead it throws ClassCastException when the root has another type, after actionBtn was
      // already found.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewAboutWe;
      ScrollWevView webViewAboutWe = rootView.findViewById(id);
      if (webViewAboutWe == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, actionBtn, content, progressIndicator,
          toolbar, webViewAboutWe);
    }
    // id still holds the lookup that failed, e.g. webViewAboutWe when the first three children
    // exist. Its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
