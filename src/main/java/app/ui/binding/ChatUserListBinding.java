/*
 * Holds four views of the activity_chat_user_list layout under its LinearLayout root: two
 * LinearLayout/TextView children, a RecyclerView and a Toolbar. inflate builds the layout
 * unattached, adds it to parent when attachToParent is true, and passes it to bind. bind looks up
 * each id in field order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChatUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupMessageTip;

  @NonNull
  public final LinearLayout llGroupNotification;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final Toolbar toolbar;

  private ChatUserListBinding(@NonNull LinearLayout rootView, @NonNull TextView groupMessageTip,
      @NonNull LinearLayout llGroupNotification, @NonNull RecyclerView rvGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.groupMessageTip = groupMessageTip;
    this.llGroupNotification = llGroupNotification;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both groupMessageTip and toolbar
    // are absent, only groupMessageTip is named in the exception.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ChatUserListBinding((LinearLayout) rootView, groupMessageTip,
          llGroupNotification, rvGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
