/*
 * Holds direct references to the seven views of the avatar frame layout so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind finds each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout because bind casts it, and every
 * field is final and set only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.widget.AppToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeAvatarButton;

  @NonNull
  public final AppCompatButton sureButton;

  @NonNull
  public final RecyclerView avatarFrameList;

  @NonNull
  public final RecyclerView svipAvatarFrameList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatImageView userBackground;

  @NonNull
  public final UserIconView userIcon;

  private ActivityAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeAvatar, @NonNull AppCompatButton btnSure,
      @NonNull RecyclerView rvAvatarFrame, @NonNull RecyclerView rvSVIPAvatarFrame,
      @NonNull AppToolbar toolbar, @NonNull AppCompatImageView userBg,
      @NonNull UserIconView userIconView) {
    this.rootView = rootView;
    this.changeAvatarButton = btnChangeAvatar;
    this.sureButton = btnSure;
    this.avatarFrameList = rvAvatarFrame;
    this.svipAvatarFrameList = rvSVIPAvatarFrame;
    this.toolbar = toolbar;
    this.userBackground = userBg;
    this.userIcon = userIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params and
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent without adding it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_avatar_frame, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarFrameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the view that was not
    // found. For example, if btnChangeAvatar is found but btnSure is not, id holds R.id.btnSure
    // and the exception names it.
    missingId: {
      id = R.id.btnChangeAvatar;
      MaterialButton btnChangeAvatar = rootView.findViewById(id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rvAvatarFrame;
      RecyclerView rvAvatarFrame = rootView.findViewById(id);
      if (rvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.rvSVIPAvatarFrame;
      RecyclerView rvSVIPAvatarFrame = rootView.findViewById(id);
      if (rvSVIPAvatarFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userBg;
      AppCompatImageView userBg = rootView.findViewById(id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.userIconView;
      UserIconView userIconView = rootView.findViewById(id);
      if (userIconView == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityAvatarFrameBinding((ConstraintLayout) rootView, btnChangeAvatar, btnSure,
          rvAvatarFrame, rvSVIPAvatarFrame, toolbar, userBg, userIconView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
