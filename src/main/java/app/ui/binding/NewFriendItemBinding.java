/*
 * Binds a new-friend request row from item_new_friend, made of a toggle button, avatar, reason
 * text and user name. Instances come either from inflate, which inflates the layout unattached and
 * may then add it to the parent, or from bind on an existing row. bind resolves the four children
 * in a fixed order and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class NewFriendItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this is a ToggleButton, its checked state lives in the view itself and not in this
   * binding.
   */
  @androidx.annotation.NonNull
  public final ToggleButton passButton;

  @androidx.annotation.NonNull
  public final CircleImageView userIcon;

  @androidx.annotation.NonNull
  public final TextView reason;

  @androidx.annotation.NonNull
  public final TextView userName;

  private NewFriendItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ToggleButton btnPass, @androidx.annotation.NonNull CircleImageView imgUserIcon,
      @androidx.annotation.NonNull TextView tvReason, @androidx.annotation.NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.passButton = btnPass;
    this.userIcon = imgUserIcon;
    this.reason = tvReason;
    this.userName = tvUserName;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewFriendItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewFriendItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_friend, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewFriendItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup so the exception below names exactly the ID whose search returned
    // null. For example, if btnPass exists but imgUserIcon does not, the message names
    // imgUserIcon.
    int id;
    missingId: {
      id = R.id.btnPass;
      ToggleButton passButton = rootView.findViewById(id);
      if (passButton == null) {
        break missingId;
      }
      id = R.id.imgUserIcon;
      CircleImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }
      id = R.id.tvReason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }
      id = R.id.tvUserName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }
      return new NewFriendItemBinding((ConstraintLayout) rootView, passButton, userIcon, reason,
          userName);
    }
    // The resource name has the form package:id/entry. Throwing here ends binding, so a partly
    // filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
