/*
 * Holds the view binding for the activity_works_album layout, whose root is itself a
 * FragmentContainerView. bind does no child lookups: it checks the root for null and casts it, so
 * the navHostFragment field and getRoot() return the same view. The inflate overloads inflate
 * detached, attach on request, and call bind like the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class WorksAlbumBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private WorksAlbumBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FragmentContainerView root comes back directly; addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_works_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksAlbumBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, a null rootView would otherwise pass both casts and
    // yield a binding with null fields; this check stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navHostFragment is the root cast, not a child lookup; a root of another type throws
    // ClassCastException here.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    // The same view fills both fields, so this binding holds a single view.
    return new WorksAlbumBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
