/*
 * Wraps one row for a received voice chat message: it inflates jmui_chat_item_receive_voice or
 * takes its LinearLayout root, finds eight child views, and exposes them as final fields. The
 * children are the avatar, display name, content text, read status icon, send time, voice frame,
 * voice icon and voice length. Every instance comes from bind, which stops with a
 * NullPointerException naming the first required id it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class JmuiChatItemReceiveVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIconView avatarView;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView msgContentText;

  @NonNull
  public final ImageView readStatusIcon;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final FrameLayout voiceFrame;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceLengthText;

  /**
   * Private, so only bind can build one, and only after all eight lookups have returned views.
   */
  private JmuiChatItemReceiveVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull UserIconView avatarView, @NonNull TextView displayNameText,
      @NonNull TextView msgContentText, @NonNull ImageView readStatusIcon,
      @NonNull TextView sendTimeText, @NonNull FrameLayout voiceFrame,
      @NonNull ImageView voiceIcon, @NonNull TextView voiceLengthText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.displayNameText = displayNameText;
    this.msgContentText = msgContentText;
    this.readStatusIcon = readStatusIcon;
    this.sendTimeText = sendTimeText;
    this.voiceFrame = voiceFrame;
    this.voiceIcon = voiceIcon;
    this.voiceLengthText = voiceLengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmuiChatItemReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmuiChatItemReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and returned as its own root. Attaching is a separate
    // addView call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.jmui_chat_item_receive_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmuiChatItemReceiveVoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing id. Lookups stop at the first
    // miss, so a row lacking jmui_voice_iv reports that id even if jmui_voice_length_tv is also
    // absent.
    int id;
    missingId: {
      id = R.id.jmui_avatar_iv;
      UserIconView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView displayNameText = rootView.findViewById(id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.jmui_msg_content;
      TextView msgContentText = rootView.findViewById(id);
      if (msgContentText == null) {
        break missingId;
      }

      id = R.id.jmui_read_status_iv;
      ImageView readStatusIcon = rootView.findViewById(id);
      if (readStatusIcon == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView sendTimeText = rootView.findViewById(id);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.jmui_voice_fl;
      FrameLayout voiceFrame = rootView.findViewById(id);
      if (voiceFrame == null) {
        break missingId;
      }

      id = R.id.jmui_voice_iv;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.jmui_voice_length_tv;
      TextView voiceLengthText = rootView.findViewById(id);
      if (voiceLengthText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after every child was found.
      return new JmuiChatItemReceiveVoiceBinding((LinearLayout) rootView, avatarView,
          displayNameText, msgContentText, readStatusIcon, sendTimeText, voiceFrame, voiceIcon,
          voiceLengthText);
    }
    // getResourceName gives the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
