/*
 * Binds the forward-message layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView, an AppCompatTextView, an AppToolbar and two TextViews. Both inflate overloads
 * inflate the layout detached, add it to the parent only on request, and then pass the root to
 * bind. bind looks up every required view by ID. It either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityForwardMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final AppCompatTextView searchFriends;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so an instance only comes from bind after all five views have been found.
   */
  private ActivityForwardMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChat, @NonNull AppCompatTextView searchFriends,
      @NonNull AppToolbar toolbar, @NonNull TextView tvFriend, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.chatList = rvChat;
    this.searchFriends = searchFriends;
    this.toolbar = toolbar;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_forward_msg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardMsgBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are absent, only the first in this order is
      // reported.
      id = R.id.rvChat;
      RecyclerView chatList = (RecyclerView) rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.searchFriends;
      AppCompatTextView searchFriends = (AppCompatTextView) rootView.findViewById(id);
      if (searchFriends == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = (TextView) rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = (TextView) rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityForwardMsgBinding((LinearLayout) rootView, chatList, searchFriends,
          toolbar, tvFriend, tvGroup);
    }
    // Example: if only tvGroup is absent, id still equals R.id.tvGroup and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
