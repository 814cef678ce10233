/*
 * Binds the subsidize-project fragment layout, a FrameLayout root holding one RecyclerView, to
 * typed fields. inflate inflates the layout unattached and passes the root to bind. bind throws a
 * NullPointerException naming the id if the RecyclerView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class FragmentSubsidizeProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubsidize;

  /**
   * Private; bind is the only caller.
   */
  private FragmentSubsidizeProjectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubsidize) {
    this.rootView = rootView;
    this.rvSubsidize = rvSubsidize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsidizeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsidizeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_subsidize_project, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsidizeProjectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSubsidize;
      RecyclerView rvSubsidize = rootView.findViewById(id);
      if (rvSubsidize == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentSubsidizeProjectBinding((FrameLayout) rootView, rvSubsidize);
    }
    // With only one lookup, id here is always R.id.rvSubsidize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
