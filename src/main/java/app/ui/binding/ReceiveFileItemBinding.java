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

import c.o0.c_2;

/**
 * Binds the received-file chat row: file icon, avatar, resend button, message text, progress, file
 * block, load text, file row, size and time. All ten child views are required.
 */
public final class ReceiveFileItemBinding implements c_2 {
  @c.b.i0
  private final LinearLayout rootView;

  @c.b.i0
  public final ImageView document;

  @c.b.i0
  public final UserIconView avatar;

  @c.b.i0
  public final ImageButton resendButton;

  @c.b.i0
  public final TextView msgContent;

  @c.b.i0
  public final TextView progress;

  @c.b.i0
  public final LinearLayout sendFileLayout;

  @c.b.i0
  public final TextView sendFileLoad;

  @c.b.i0
  public final RelativeLayout sendFileRow;

  @c.b.i0
  public final TextView sendFileSize;

  @c.b.i0
  public final TextView sendTime;

  /**
   * Parameter names follow the XML ids and the fields use shorter names, e.g. jmuiFailResendIb is
   * stored as resendButton.
   */
  private ReceiveFileItemBinding(@c.b.i0 LinearLayout rootView, @c.b.i0 ImageView ivDocument,
      @c.b.i0 UserIconView jmuiAvatarIv, @c.b.i0 ImageButton jmuiFailResendIb,
      @c.b.i0 TextView jmuiMsgContent, @c.b.i0 TextView jmuiProgressTv,
      @c.b.i0 LinearLayout jmuiSendFileLl, @c.b.i0 TextView jmuiSendFileLoad,
      @c.b.i0 RelativeLayout jmuiSendFileRl, @c.b.i0 TextView jmuiSendFileSize,
      @c.b.i0 TextView jmuiSendTimeTxt) {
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
  @c.b.i0
  public LinearLayout a() {
    return rootView;
  }

  @c.b.i0
  public static ReceiveFileItemBinding inflate(@c.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.b.i0
  public static ReceiveFileItemBinding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies layout params without adding the
    // view. addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.jmui_chat_item_receive_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.b.i0
  public static ReceiveFileItemBinding bind(@c.b.i0 View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the failing view. With ten
    // lookups, the error names only the first one missing in this order.
    missingId: {
      id = R.id.iv_document;
      ImageView document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }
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
      // Unchecked cast: the layout root must be a LinearLayout or this throws ClassCastException.
      return new ReceiveFileItemBinding((LinearLayout) rootView, document, avatar, resendButton,
          msgContent, progress, sendFileLayout, sendFileLoad, sendFileRow, sendFileSize, sendTime);
    }
    // getResourceName turns the int id into "package:type/name" text so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
