/*
 * Binds the user_view_style2 layout by inflating it into an existing parent and exposing its
 * follow toggle, user name text and UserIconView as fields. The root kept here is the parent
 * passed in, not a view created for this layout, so getRoot returns that parent and bind searches
 * beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

import java.util.Objects;

public final class UserViewStyle2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatToggleButton toggleBtnFollow;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final UserIconView userIconView;

  private UserViewStyle2Binding(@NonNull View rootView,
      @NonNull AppCompatToggleButton toggleBtnFollow, @NonNull TextView tvUserName,
      @NonNull UserIconView userIconView) {
    this.rootView = rootView;
    this.toggleBtnFollow = toggleBtnFollow;
    this.tvUserName = tvUserName;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument inflate attaches the layout's views to parent and returns
   * parent, which is why bind is given parent rather than a new root.
   */
  @NonNull
  public static UserViewStyle2Binding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.user_view_style2, parent);
    return bind(parent);
  }

  @NonNull
  public static UserViewStyle2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toggleBtnFollow;
      AppCompatToggleButton toggleBtnFollow = rootView.findViewById(id);
      if (toggleBtnFollow == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userIconView;
      UserIconView userIconView = rootView.findViewById(id);
      if (userIconView == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as root as long as all three ids are
      // found beneath it.
      return new UserViewStyle2Binding(rootView, toggleBtnFollow, tvUserName, userIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
