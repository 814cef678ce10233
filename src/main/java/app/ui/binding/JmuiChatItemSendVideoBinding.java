/*
 * Wraps a chat list item for a sent video message. It exposes typed references to the avatar, a
 * resend button, the message frame, a preview picture, progress and send-time labels, a sending
 * indicator, a video play row and a receipt label. inflate builds the layout detached, optionally
 * attaches it, then hands it to bind. bind looks up nine children by ID one after another, and the
 * first one missing stops the search and raises a NullPointerException naming that ID. On success
 * the constructor stores each view under a readable field name and keeps the root for getRoot.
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

public final class JmuiChatItemSendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIconView avatarView;

  @NonNull
  public final ImageButton resendButton;

  @NonNull
  public final FrameLayout msgFrame;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final LinearLayout videoPlayLayout;

  @NonNull
  public final TextView receiptText;

  /**
   * Parameter names mirror the layout IDs while the fields use readable names. Pairing is by
   * position alone, so reordering one list without the other swaps views without any error
   * wherever their types match.
   */
  private JmuiChatItemSendVideoBinding(@NonNull LinearLayout rootView,
      @NonNull UserIconView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull FrameLayout jmuiMsgFl, @NonNull ImageView jmuiPictureIv,
      @NonNull TextView jmuiProgressTv, @NonNull TextView jmuiSendTimeTxt,
      @NonNull ImageView jmuiSendingIv, @NonNull LinearLayout messageItemVideoPlay,
      @NonNull TextView textReceipt) {
    this.rootView = rootView;
    this.avatarView = jmuiAvatarIv;
    this.resendButton = jmuiFailResendIb;
    this.msgFrame = jmuiMsgFl;
    this.pictureView = jmuiPictureIv;
    this.progressText = jmuiProgressTv;
    this.sendTimeText = jmuiSendTimeTxt;
    this.sendingView = jmuiSendingIv;
    this.videoPlayLayout = messageItemVideoPlay;
    this.receiptText = textReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmuiChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached item that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmuiChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.jmui_chat_item_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmuiChatItemSendVideoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // All nine lookups sit inside this labeled block, so a single break reaches the shared error
    // path.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing; only the
      // first missing one is named.
      id = R.id.jmui_avatar_iv;
      UserIconView avatarView = rootView.findViewById(R.id.jmui_avatar_iv);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.jmui_fail_resend_ib;
      ImageButton resendButton = rootView.findViewById(R.id.jmui_fail_resend_ib);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.jmui_msg_fl;
      FrameLayout msgFrame = rootView.findViewById(R.id.jmui_msg_fl);
      if (msgFrame == null) {
        break missingId;
      }

      id = R.id.jmui_picture_iv;
      ImageView pictureView = rootView.findViewById(R.id.jmui_picture_iv);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.jmui_progress_tv;
      TextView progressText = rootView.findViewById(R.id.jmui_progress_tv);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView sendTimeText = rootView.findViewById(R.id.jmui_send_time_txt);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.jmui_sending_iv;
      ImageView sendingView = rootView.findViewById(R.id.jmui_sending_iv);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.message_item_video_play;
      LinearLayout videoPlayLayout = rootView.findViewById(R.id.message_item_video_play);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // This is the last required view; construction proceeds only once it is found.
      id = R.id.text_receipt;
      TextView receiptText = rootView.findViewById(R.id.text_receipt);
      if (receiptText == null) {
        break missingId;
      }

      // The root cast here expects a LinearLayout, so a root of another type fails with
      // ClassCastException even when all children exist.
      return new JmuiChatItemSendVideoBinding((LinearLayout) rootView, avatarView, resendButton,
          msgFrame, pictureView, progressText, sendTimeText, sendingView, videoPlayLayout,
          receiptText);
    }
    // getResourceName turns the integer ID into its qualified resource name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
