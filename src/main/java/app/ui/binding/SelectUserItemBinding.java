/*
 * Binds one row of the user selection list: a checkbox, a circular image, and two text views under
 * a LinearLayout root. inflate reads item_select_user and hands the root to bind. bind looks up
 * selectUser, tvtSignature, userImage and userName in that order and throws on the first one
 * missing, so every returned holder has all four.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectUser;

  @NonNull
  public final TextView tvtSignature;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  private SelectUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox selectUser, @NonNull TextView tvtSignature,
      @NonNull CircleImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.selectUser = selectUser;
    this.tvtSignature = tvtSignature;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to it only when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.selectUser;
      AppCompatCheckBox selectUser = rootView.findViewById(id);
      if (selectUser == null) {
        break missingId;
      }

      id = R.id.tvtSignature;
      TextView tvtSignature = rootView.findViewById(id);
      if (tvtSignature == null) {
        break missingId;
      }

      // Reached only when the checkbox and tvtSignature were found. If the image is missing, id
      // stays at userImage's id for the message below.
      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting rootView assumes the row layout's root is a LinearLayout.
      return new SelectUserItemBinding((LinearLayout) rootView, selectUser, tvtSignature,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
