/*
 * Holds typed references to the views of a received-image chat row: an image frame, a UserIconView
 * avatar, a display-name text, a resend ImageButton, the picture and a send-time text, all under a
 * LinearLayout root. inflate always routes through bind, which finds each child by id and fails
 * fast with the first missing id's resource name, so every public field is non-null once
 * construction succeeds.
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

/**
 * Binding for {@link R.layout.jmui_chat_item_receive_image}.
 */
public final class JmuiReceiveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final UserIconView avatarView;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final ImageButton resendButton;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView sendTimeText;

  /**
   * The parameters carry the layout's id-based names while the fields use shorter ones. The
   * mapping is one to one in the order shown; for example, jmuiFailResendIb becomes resendButton.
   */
  private JmuiReceiveImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull UserIconView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull ImageButton jmuiFailResendIb, @NonNull ImageView jmuiPictureIv,
      @NonNull TextView jmuiSendTimeTxt) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.avatarView = jmuiAvatarIv;
    this.displayNameText = jmuiDisplayNameTv;
    this.resendButton = jmuiFailResendIb;
    this.pictureView = jmuiPictureIv;
    this.sendTimeText = jmuiSendTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmuiReceiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmuiReceiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.jmui_chat_item_receive_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmuiReceiveImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fl_image, jmui_avatar_iv, jmui_display_name_tv, jmui_fail_resend_ib,
    // jmui_picture_iv, then jmui_send_time_txt. The first null stops the search, so a layout
    // missing both the avatar and the picture reports only the avatar.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.jmui_avatar_iv;
      UserIconView jmuiAvatarIv = rootView.findViewById(id);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView jmuiDisplayNameTv = rootView.findViewById(id);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      id = R.id.jmui_fail_resend_ib;
      ImageButton jmuiFailResendIb = rootView.findViewById(id);
      if (jmuiFailResendIb == null) {
        break missingId;
      }

      id = R.id.jmui_picture_iv;
      ImageView jmuiPictureIv = rootView.findViewById(id);
      if (jmuiPictureIv == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView jmuiSendTimeTxt = rootView.findViewById(id);
      if (jmuiSendTimeTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new JmuiReceiveImageBinding((LinearLayout) rootView, flImage, jmuiAvatarIv,
          jmuiDisplayNameTv, jmuiFailResendIb, jmuiPictureIv, jmuiSendTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
