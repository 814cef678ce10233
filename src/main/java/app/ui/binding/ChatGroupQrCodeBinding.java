/*
 * Inflates or wraps the group QR-code layout and exposes its child views as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each required view by id under the given root and passes them all to the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming the first missing view's resource
 * instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatGroupQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout llGroupInfo;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so instances come only from bind, after every lookup there has returned a view.
   */
  private ChatGroupQrCodeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnShare, @NonNull ConstraintLayout clQrCode,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout llGroupInfo, @NonNull AppToolbar toolbar, @NonNull TextView tvGroupId,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clQrCode = clQrCode;
    this.imgAvatar = imgAvatar;
    this.imgQrCode = imgQrCode;
    this.llGroupInfo = llGroupInfo;
    this.toolbar = toolbar;
    this.tvGroupId = tvGroupId;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root; attaching is left to the addView
    // below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_chat_group_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupQrCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup either stores a view or breaks out of this block; the return inside it is
    // reached only when every view was found.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = rootView.findViewById(R.id.btnShare);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clQrCode;
      ConstraintLayout clQrCode = rootView.findViewById(R.id.clQrCode);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(R.id.imgQrCode);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llGroupInfo;
      LinearLayout llGroupInfo = rootView.findViewById(R.id.llGroupInfo);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = rootView.findViewById(R.id.tvGroupId);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(R.id.tvGroupName);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ChatGroupQrCodeBinding((FrameLayout) rootView, btnSave, btnShare, clQrCode,
          imgAvatar, imgQrCode, llGroupInfo, toolbar, tvGroupId, tvGroupName);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // e.g. a layout lacking imgQrCode is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
