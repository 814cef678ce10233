/*
 * Binds fragment_message_friend, exposing its friend RecyclerView, the SideBar, two LinearLayout
 * rows and four TextViews. Both inflate overloads create the tree and call bind, which resolves
 * eight ids in a fixed order, throwing NullPointerException with the first missing id's resource
 * name; the root must be a LinearLayout. getRoot returns that root, the same view the other fields
 * were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.SideBar;

public final class MessageFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by R.id.group_dialog; this id alone is snake_case, so the field name does not match it
   * literally.
   */
  @NonNull
  public final TextView groupDialog;

  @NonNull
  public final TextView groupMessageTip;

  @NonNull
  public final LinearLayout groupSession;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMessageTip;

  private MessageFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView groupDialog,
      @NonNull TextView groupMessageTip, @NonNull LinearLayout groupSession,
      @NonNull LinearLayout llNewFriend, @NonNull RecyclerView rvFriend,
      @NonNull SideBar sidebar, @NonNull TextView tvEmpty, @NonNull TextView tvMessageTip) {
    this.rootView = rootView;
    this.groupDialog = groupDialog;
    this.groupMessageTip = groupMessageTip;
    this.groupSession = groupSession;
    this.llNewFriend = llNewFriend;
    this.rvFriend = rvFriend;
    this.sidebar = sidebar;
    this.tvEmpty = tvEmpty;
    this.tvMessageTip = tvMessageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind requires;
    // attaching through addView afterwards gives the same parent without changing what is
    // returned.
    View root = inflater.inflate(R.layout.fragment_message_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with group_dialog and tvEmpty both absent, the
      // message names group_dialog because the block exits at the first failed check.
      id = R.id.group_dialog;
      TextView groupDialog = rootView.findViewById(id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.groupMessageTip;
      TextView groupMessageTip = rootView.findViewById(id);
      if (groupMessageTip == null) {
        break missingId;
      }

      id = R.id.groupSession;
      LinearLayout groupSession = rootView.findViewById(id);
      if (groupSession == null) {
        break missingId;
      }

      id = R.id.llNewFriend;
      LinearLayout llNewFriend = rootView.findViewById(id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.rvFriend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // findViewById's generic result is cast to SideBar by the assignment, so a view of an
      // unrelated class under this id throws ClassCastException.
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = rootView.findViewById(id);
      if (tvMessageTip == null) {
        break missingId;
      }

      return new MessageFriendBinding((LinearLayout) rootView, groupDialog, groupMessageTip,
          groupSession, llNewFriend, rvFriend, sidebar, tvEmpty, tvMessageTip);
    }
    // getResourceName yields the package:type/entry form, so the message carries the full id name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
