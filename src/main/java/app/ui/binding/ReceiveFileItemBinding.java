/*
 * Binds a received-file chat row from jmui_chat_item_receive_file. It exposes the document icon,
 * avatar, resend button, message text, progress text, file size, load text, send time and the two
 * containers around the file. inflate inflates the layout unattached, may add it to the parent,
 * and hands the root to bind. bind looks up ten children in a fixed order and keeps the current ID
 * so a failure names the first missing one. Only when all ten are found does it build the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

import androidx.viewbinding.ViewBinding;

public final class ReceiveFileItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView document;

  @androidx.annotation.NonNull
  public final UserIconView avatar;

  @androidx.annotation.NonNull
  public final ImageButton resendButton;

  @androidx.annotation.NonNull
  public final TextView msgContent;

  @androidx.annotation.NonNull
  public final TextView progress;

  @androidx.annotation.NonNull
  public final LinearLayout sendFileLayout;

  @androidx.annotation.NonNull
  public final TextView sendFileLoad;

  /**
   * This is the RelativeLayout found by jmui_send_file_rl, separate from sendFileLayout, the
   * LinearLayout found by jmui_send_file_ll.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout sendFileRow;

  @androidx.annotation.NonNull
  public final TextView sendFileSize;

  @androidx.annotation.NonNull
  public final TextView sendTime;

  /**
   * Parameters come in the same order that bind resolves the views, and each is stored under a
   * shorter field name. For example, jmuiFailResendIb becomes resendButton and jmuiSendTimeTxt
   * becomes sendTime.
   */
  private ReceiveFileItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivDocument,
      @androidx.annotation.NonNull UserIconView jmuiAvatarIv, @androidx.annotation.NonNull ImageButton jmuiFailResendIb,
      @androidx.annotation.NonNull TextView jmuiMsgContent, @androidx.annotation.NonNull TextView jmuiProgressTv,
      @androidx.annotation.NonNull LinearLayout jmuiSendFileLl, @androidx.annotation.NonNull TextView jmuiSendFileLoad,
      @androidx.annotation.NonNull RelativeLayout jmuiSendFileRl, @androidx.annotation.NonNull TextView jmuiSendFileSize,
      @androidx.annotation.NonNull TextView jmuiSendTimeTxt) {
    this.rootView = rootView;
    this.document = ivDocument;
    this.avatar = jmuiAvatarIv;
    this.resendButton = jmuiFailResendIb;
    this.msgContent = jmuiMsgContent;
    this.progress = jmuiProgressTv;
    this.sendFileLayout = jmuiSendFileLl;
    this.sendFileLoad = jmuiSendFileLoad;
    this.sendFileRow = jmuiSendFileRl;
    this.sendFileSize = jmuiSendFileSize;
    this.sendTime = jmuiSendTimeTxt;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReceiveFileItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReceiveFileItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the returned view as this row's
    // LinearLayout root, which bind needs. Attaching happens only through addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.jmui_chat_item_receive_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReceiveFileItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the last ID searched. For example, if every view through jmui_send_file_size exists
    // but jmui_send_time_txt is absent, the message names jmui_send_time_txt.
    int id;
    missingId: {
      id = R.id.iv_document;
      ImageView document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }
      // findViewById's generic result is cast to UserIconView on assignment, so a view of another
      // class under this ID fails with ClassCastException here instead of returning null.
      id = R.id.jmui_avatar_iv;
      UserIconView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.jmui_fail_resend_ib;
      ImageButton resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.jmui_msg_content;
      TextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }
      id = R.id.jmui_progress_tv;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.jmui_send_file_ll;
      LinearLayout sendFileLayout = rootView.findViewById(id);
      if (sendFileLayout == null) {
        break missingId;
      }
      id = R.id.jmui_send_file_load;
      TextView sendFileLoad = rootView.findViewById(id);
      if (sendFileLoad == null) {
        break missingId;
      }
      id = R.id.jmui_send_file_rl;
      RelativeLayout sendFileRow = rootView.findViewById(id);
      if (sendFileRow == null) {
        break missingId;
      }
      id = R.id.jmui_send_file_size;
      TextView sendFileSize = rootView.findViewById(id);
      if (sendFileSize == null) {
        break missingId;
      }
      id = R.id.jmui_send_time_txt;
      TextView sendTime = rootView.findViewById(id);
      if (sendTime == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ReceiveFileItemBinding((LinearLayout) rootView, document, avatar, resendButton,
          msgContent, progress, sendFileLayout, sendFileLoad, sendFileRow, sendFileSize, sendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
