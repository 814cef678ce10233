/*
 * Binds one sent voice message row of a chat: avatar, send time, voice frame with icon and length
 * text, sending and resend controls, and a receipt text, under a LinearLayout root. Each inflate
 * call creates a new row and passes it to bind. bind looks up nine views in declaration order and
 * throws naming the first one missing. Keeping the found views in fields lets a caller refill the
 * same row many times without repeating the id searches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class ChatItemSendVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * UserIconView is the app's own widget class. The cast at lookup fails if the layout declares a
   * different class for this id.
   */
  @NonNull
  public final UserIconView avatar;

  @NonNull
  public final ImageButton failResendButton;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ImageView sendingIcon;

  @NonNull
  public final FrameLayout voiceFrame;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceLengthText;

  @NonNull
  public final TextView receiptText;

  private ChatItemSendVoiceBinding(@NonNull LinearLayout rootView, @NonNull UserIconView avatar,
      @NonNull ImageButton failResendButton, @NonNull TextView msgContent,
      @NonNull TextView sendTimeText, @NonNull ImageView sendingIcon,
      @NonNull FrameLayout voiceFrame, @NonNull ImageView voiceIcon,
      @NonNull TextView voiceLengthText, @NonNull TextView receiptText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.failResendButton = failResendButton;
    this.msgContent = msgContent;
    this.sendTimeText = sendTimeText;
    this.sendingIcon = sendingIcon;
    this.voiceFrame = voiceFrame;
    this.voiceIcon = voiceIcon;
    this.voiceLengthText = voiceLengthText;
    this.receiptText = receiptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the row goes inside a list, passing the list as parent with attachToParent false gives
   * the row matching layout parameters. Attaching is left to whoever adds the row.
   */
  @NonNull
  public static ChatItemSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is jmui_chat_item_send_voice, whose name differs from this class name;
    // search by that name when editing the row's views.
    View root = inflater.inflate(R.layout.jmui_chat_item_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSendVoiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // For example, if the layout lacks jmui_sending_iv, the first four lookups succeed and
    // sendingIcon comes back null. The exception then names that id, and the voice views after it
    // are never looked up.
    missingId: {
      id = R.id.jmui_avatar_iv;
      UserIconView avatar = (UserIconView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.jmui_fail_resend_ib;
      ImageButton failResendButton = (ImageButton) rootView.findViewById(id);
      if (failResendButton == null) {
        break missingId;
      }

      id = R.id.jmui_msg_content;
      TextView msgContent = (TextView) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView sendTimeText = (TextView) rootView.findViewById(id);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.jmui_sending_iv;
      ImageView sendingIcon = (ImageView) rootView.findViewById(id);
      if (sendingIcon == null) {
        break missingId;
      }

      id = R.id.jmui_voice_fl;
      FrameLayout voiceFrame = (FrameLayout) rootView.findViewById(id);
      if (voiceFrame == null) {
        break missingId;
      }

      id = R.id.jmui_voice_iv;
      ImageView voiceIcon = (ImageView) rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.jmui_voice_length_tv;
      TextView voiceLengthText = (TextView) rootView.findViewById(id);
      if (voiceLengthText == null) {
        break missingId;
      }

      // The only id here without the jmui_ prefix; the view it finds is stored as receiptText.
      id = R.id.text_receipt;
      TextView receiptText = (TextView) rootView.findViewById(id);
      if (receiptText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine views were found, so a wrong root type
      // fails here with a ClassCastException.
      return new ChatItemSendVoiceBinding((LinearLayout) rootView, avatar, failResendButton,
          msgContent, sendTimeText, sendingIcon, voiceFrame, voiceIcon, voiceLengthText,
          receiptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
