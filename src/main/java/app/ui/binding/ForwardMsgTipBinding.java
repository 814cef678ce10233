/*
 * Binds the forward_msg_tip layout: a FrameLayout content area, a circular user icon and two text
 * views under a LinearLayout root. Both inflate overloads pass the root to bind, which checks
 * content, imgUserIcon, tvMessage and tvUserName in that order and builds the binding only when
 * all four exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ForwardMsgTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind with all four views checked.
   */
  private ForwardMsgTipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull CircleImageView imgUserIcon, @NonNull TextView tvMessage,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.content = content;
    this.imgUserIcon = imgUserIcon;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachment happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.forward_msg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMsgTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The imported R is the same class as the fully qualified name used below, so both spellings
      // reach the same ids.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.imgUserIcon;
      CircleImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException for a root that is not a LinearLayout.
      return new ForwardMsgTipBinding((LinearLayout) rootView, content, imgUserIcon, tvMessage,
          tvUserName);
    }
    // For example, if content and imgUserIcon are found but tvMessage is not, id is R.id.tvMessage
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
