/*
 * Wraps R.layout.jmui_chat_item_recevie_works in typed fields: a UserIconView avatar, display-name
 * and send-time text views, and a ShareWorksView, all under a LinearLayout root. The inflate
 * overloads create the view and pass it to bind. bind resolves the four children by id in a fixed
 * order and builds the binding only when every one is found.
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
import com.misalia.wanxiangapp.custom.view.ShareWorksView;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class ChatWorksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIconView avatarView;

  @NonNull
  public final TextView displayNameView;

  @NonNull
  public final TextView sendTimeView;

  @NonNull
  public final ShareWorksView shareWorksView;

  /**
   * The parameters keep the layout's jmui-prefixed names but are stored in avatarView,
   * displayNameView and sendTimeView. Only bind calls this, after every lookup has succeeded.
   */
  private ChatWorksItemBinding(@NonNull LinearLayout rootView, @NonNull UserIconView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull TextView jmuiSendTimeTxt,
      @NonNull ShareWorksView shareWorksView) {
    this.rootView = rootView;
    this.avatarView = jmuiAvatarIv;
    this.displayNameView = jmuiDisplayNameTv;
    this.sendTimeView = jmuiSendTimeTxt;
    this.shareWorksView = shareWorksView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false stops the inflater from adding the view. If attachToParent is true and
    // parent is null, the addView call below fails.
    View root = inflater.inflate(R.layout.jmui_chat_item_recevie_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWorksItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, with id holding it. For
    // example, if only jmui_send_time_txt is absent, the first two lookups succeed and the
    // exception names the send-time id.
    missingId: {
      id = R.id.jmui_avatar_iv;
      UserIconView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView displayNameView = rootView.findViewById(id);
      if (displayNameView == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView sendTimeView = rootView.findViewById(id);
      if (sendTimeView == null) {
        break missingId;
      }

      id = R.id.share_works_view;
      ShareWorksView shareWorksView = rootView.findViewById(id);
      if (shareWorksView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatWorksItemBinding((LinearLayout) rootView, avatarView, displayNameView,
          sendTimeView, shareWorksView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
