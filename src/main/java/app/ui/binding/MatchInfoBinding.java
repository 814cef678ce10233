/*
 * Binds the activity_match_info layout, a LinearLayout root with a FragmentContainerView and an
 * AppToolbar. bind resolves the container and then the toolbar, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.widget.AppToolbar;
import com.misalia.wanxiangapp.R;

public final class MatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final AppToolbar toolbar;

  private MatchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView contentContainer, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified name refers to the same R class that is imported, so this is the same
    // layout reference the short form would give.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.activity_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // R here is the imported app R, so this is the app's own content id, not the platform's
      // android.R.id.content. A layout that carries only the platform id would fail this lookup.
      id = R.id.content;
      FragmentContainerView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MatchInfoBinding((LinearLayout) rootView, contentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
