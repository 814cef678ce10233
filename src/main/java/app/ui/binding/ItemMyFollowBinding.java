/*
 * Binds a follow-list item: a LinearLayout root holding an AppCompatToggleButton and a UserView.
 * inflate creates the layout and passes its root to bind. bind finds both children by id in that
 * order and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatToggleButton followToggle;

  @NonNull
  public final UserView user;

  private ItemMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton toggleBtnFollow, @NonNull UserView userView) {
    this.rootView = rootView;
    this.followToggle = toggleBtnFollow;
    this.user = userView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_follow, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // R.id.userView is also used by ItemForumBinding, which does not conflict, because
    // findViewById searches only the subtree of the rootView given here.
    missingId: {
      id = R.id.toggleBtnFollow;
      AppCompatToggleButton toggleBtnFollow = rootView.findViewById(id);
      if (toggleBtnFollow == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemMyFollowBinding((LinearLayout) rootView, toggleBtnFollow, userView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
