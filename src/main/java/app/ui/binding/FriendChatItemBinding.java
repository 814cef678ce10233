package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import c.o0.c_2;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the friend chat list item's views, looked up once in bind, so callers skip repeated
 * findViewById calls.
 */
public final class FriendChatItemBinding implements c_2 {
  @c.b.i0
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field instead of
   * looking up a child.
   */
  @c.b.i0
  public final ConstraintLayout content;

  @c.b.i0
  public final CircleImageView userIcon;

  @c.b.i0
  public final AppCompatTextView chatInfo;

  @c.b.i0
  public final TextView date;

  @c.b.i0
  public final TextView messageTip;

  @c.b.i0
  public final TextView userName;

  private FriendChatItemBinding(@c.b.i0 ConstraintLayout rootView,
      @c.b.i0 ConstraintLayout content, @c.b.i0 CircleImageView imgUserIcon,
      @c.b.i0 AppCompatTextView tvChatInfo, @c.b.i0 TextView tvDate,
      @c.b.i0 TextView tvMessageTip, @c.b.i0 TextView tvUserName) {
    this.rootView = rootView;
    this.content = content;
    this.userIcon = imgUserIcon;
    this.chatInfo = tvChatInfo;
    this.date = tvDate;
    this.messageTip = tvMessageTip;
    this.userName = tvUserName;
  }

  @Override
  @c.b.i0
  public ConstraintLayout a() {
    return rootView;
  }

  @c.b.i0
  public static FriendChatItemBinding inflate(@c.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.b.i0
  public static FriendChatItemBinding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_friend_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.b.i0
  public static FriendChatItemBinding bind(@c.b.i0 View rootView) {
    // Unchecked cast: if the layout root is not a ConstraintLayout, this throws ClassCastException
    // before any lookup.
    ConstraintLayout content = (ConstraintLayout) rootView;
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first view missing in this
    // order, and that one names the error.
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
