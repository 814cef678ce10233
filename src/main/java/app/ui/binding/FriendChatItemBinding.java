/*
 * Wraps one chat-list row from item_friend_chat and holds typed references to its avatar, user
 * name, date, message tip and chat info views. inflate builds the row and passes its root to bind,
 * or bind can be called directly on an existing row. bind looks up each child by ID once, so later
 * code can use the fields without searching again. All fields are final and set only in the
 * private constructor, so a binding always refers to one fixed view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FriendChatItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root and passes it in both places.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout content;

  @androidx.annotation.NonNull
  public final CircleImageView userIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView chatInfo;

  @androidx.annotation.NonNull
  public final TextView date;

  @androidx.annotation.NonNull
  public final TextView messageTip;

  @androidx.annotation.NonNull
  public final TextView userName;

  private FriendChatItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout content, @androidx.annotation.NonNull CircleImageView imgUserIcon,
      @androidx.annotation.NonNull AppCompatTextView tvChatInfo, @androidx.annotation.NonNull TextView tvDate,
      @androidx.annotation.NonNull TextView tvMessageTip, @androidx.annotation.NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.content = content;
    this.userIcon = imgUserIcon;
    this.chatInfo = tvChatInfo;
    this.date = tvDate;
    this.messageTip = tvMessageTip;
    this.userName = tvUserName;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FriendChatItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FriendChatItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it. Attaching is done by hand below
    // because inflating with attach set to true would return the parent instead of the row root,
    // and bind needs the row root.
    View root = inflater.inflate(R.layout.item_friend_chat, parent, false);
    // If this flag is true and the parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FriendChatItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // This cast throws ClassCastException if the row root is not a ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;
    // Holds the ID of the view being looked up, so after a break it names the first missing child.
    int id;
    missingId: {
      id = R.id.imgUserIcon;
      CircleImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }
      id = R.id.tvChatInfo;
      AppCompatTextView chatInfo = rootView.findViewById(id);
      if (chatInfo == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.tvMessageTip;
      TextView messageTip = rootView.findViewById(id);
      if (messageTip == null) {
        break missingId;
      }
      id = R.id.tvUserName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }
      return new FriendChatItemBinding((ConstraintLayout) rootView, content, userIcon, chatInfo,
          date, messageTip, userName);
    }
    // This line is reached only through a break. getResourceName gives the form package:id/entry,
    // for example package:id/tvDate when the date view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
