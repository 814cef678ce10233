package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds activity_chat_user_list. All four fields are non-null once built, since bind is the only
 * caller of the private constructor.
 */
public final class ChatUserListBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final TextView groupMessageTip;

  @i0
  public final LinearLayout llGroupNotification;

  @i0
  public final RecyclerView rvGroup;

  @i0
  public final Toolbar toolbar;

  private ChatUserListBinding(@i0 LinearLayout rootView, @i0 TextView groupMessageTip,
      @i0 LinearLayout llGroupNotification, @i0 RecyclerView rvGroup,
      @i0 Toolbar toolbar) {
    this.rootView = rootView;
    this.groupMessageTip = groupMessageTip;
    this.llGroupNotification = llGroupNotification;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static ChatUserListBinding inflate(@i0 LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @i0
  public static ChatUserListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws. Either way, the returned
    // binding wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ChatUserListBinding bind(@i0 View rootView) {
    int id;
    // The first missing id ends the search and its resource name goes into the exception. Later
    // ids are not checked.
    missingId: {
      id = R.id.groupMessageTip;
      TextView groupMessageTip = rootView.findViewById(id);
      if (groupMessageTip == null) {
        break missingId;
      }

      id = R.id.llGroupNotification;
      LinearLayout llGroupNotification = rootView.findViewById(id);
      if (llGroupNotification == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChatUserListBinding((LinearLayout) rootView, groupMessageTip,
          llGroupNotification, rvGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
