/*
 * Binds the user-selection screen's FrameLayout root to its floating button, progress bar, user
 * list and no-user text. inflate builds the tree and hands the root to bind. bind finds all four
 * children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first absent id. The fields are final, so a binding keeps
 * referring to the views it found at creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.misalia.wanxiangapp.R;

public final class FragmentGroupSelectUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton floatUserTab;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView textNoUser;

  private FragmentGroupSelectUserBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton floatUserTab, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvUserList, @NonNull TextView textNoUser) {
    this.rootView = rootView;
    this.floatUserTab = floatUserTab;
    this.progress = progress;
    this.rvUserList = rvUserList;
    this.textNoUser = textNoUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the true case adds root manually, so the returned view
    // is the layout root and not parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_group_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order floatUserTab, progress, rvUserList, textNoUser. For example, if
    // both progress and textNoUser are missing, the message names progress.
    missingId: {
      id = R.id.floatUserTab;
      FloatingActionButton floatUserTab = rootView.findViewById(id);
      if (floatUserTab == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.textNoUser;
      TextView textNoUser = rootView.findViewById(id);
      if (textNoUser == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root cast requires a FrameLayout.
      return new FragmentGroupSelectUserBinding((FrameLayout) rootView, floatUserTab, progress,
          rvUserList, textNoUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
