/*
 * Binds the received-video chat row to typed fields. inflate builds the row from its layout, and
 * bind finds the avatar, display name, picture, send time and play container by id. The private
 * constructor then stores these five views, so callers never repeat findViewById. If any of the
 * five views is missing, bind throws NullPointerException instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class ChatReceiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIconView avatarIcon;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final LinearLayout videoPlay;

  private ChatReceiveVideoBinding(@NonNull LinearLayout rootView,
      @NonNull UserIconView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull ImageView jmuiPictureIv, @NonNull TextView jmuiSendTimeTxt,
      @NonNull LinearLayout messageItemVideoPlay) {
    this.rootView = rootView;
    this.avatarIcon = jmuiAvatarIv;
    this.displayName = jmuiDisplayNameTv;
    this.picture = jmuiPictureIv;
    this.sendTime = jmuiSendTimeTxt;
    this.videoPlay = messageItemVideoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so when attachToParent is true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.jmui_chat_item_receive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labelled block leaves
    // id naming the first view not found. For example, if jmui_picture_iv is absent, the avatar
    // and name lookups succeed, the third lookup breaks, and the message names jmui_picture_iv.
    missingId: {
      id = R.id.jmui_avatar_iv;
      UserIconView avatarIcon = (UserIconView) rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView displayName = (TextView) rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.jmui_picture_iv;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView sendTime = (TextView) rootView.findViewById(id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.message_item_video_play;
      LinearLayout videoPlay = (LinearLayout) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatReceiveVideoBinding((LinearLayout) rootView, avatarIcon, displayName, picture,
          sendTime, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
