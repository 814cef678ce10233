/*
 * Binds one item_friend row, a LinearLayout holding a user icon and a name text. inflate builds
 * the row unattached and passes it to bind. bind finds imgUserIcon, then tvUserName, and throws a
 * NullPointerException naming whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final UserIconView userIcon;

  @NonNull
  public final TextView userNameText;

  private ItemFriendBinding(@NonNull LinearLayout rootView, @NonNull UserIconView userIcon,
      @NonNull TextView userNameText) {
    this.rootLayout = rootView;
    this.userIcon = userIcon;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees only the new row; with attachToParent true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The icon is checked first, so if both views are absent the message names imgUserIcon.
    missingId: {
      id = R.id.imgUserIcon;
      UserIconView userIcon = (UserIconView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = (TextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemFriendBinding((LinearLayout) rootView, userIcon, userNameText);
    }
    // id holds the ID stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
