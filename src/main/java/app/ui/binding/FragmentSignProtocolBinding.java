/*
 * Gives typed access to the fragment_sign_protocol layout: a LinearLayout root holding a progress
 * indicator, an AppToolbar, a text view and a ScrollWevView. The inflate methods all end in bind,
 * which resolves the four views in order and only then builds the holder, so the fields of a
 * returned instance are never null. The first ID not found is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ScrollWevView;
import com.misalia.widget.AppToolbar;

public final class FragmentSignProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final ScrollWevView webView;

  private FragmentSignProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView tvSure, @NonNull ScrollWevView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignProtocolBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.webView;
      ScrollWevView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSignProtocolBinding((LinearLayout) rootView, progressIndicator, toolbar,
          tvSure, webView);
    }
    // Only a break lands here, so id is the lookup that failed; getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
