/*
 * Binds a horizontal row layout: a LinearLayout holding a circular avatar and a user name text.
 * inflate always inflates unattached, adds the root to the parent if asked, then calls bind. bind
 * checks the avatar before the name and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GroupUserHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvUserName;

  private GroupUserHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupUserHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupUserHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach false prevents a second addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_user_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupUserHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      // findViewById searches the root and all its descendants, so the avatar may sit at any
      // depth.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new GroupUserHorizontalBinding((LinearLayout) rootView, imgAvatar, tvUserName);
    }
    // Example: if both views are missing, id still holds R.id.imgAvatar, so only the avatar is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
