/*
 * Gives typed access to the four child views of a group-notice item: a pass toggle, a circular
 * user icon, and the reason and user-name texts. Either inflate overload ends in bind, which looks
 * up each child by id in a fixed order and returns a binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for {@link R.layout.item_group_notice}.
 */
public final class ItemGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnPass;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUserName;

  private ItemGroupNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnPass, @NonNull CircleImageView imgUserIcon,
      @NonNull TextView tvReason, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.imgUserIcon = imgUserIcon;
    this.tvReason = tvReason;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the parent only supplies
    // layout params. With attachToParent true it is added explicitly, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnPass, imgUserIcon, tvReason, tvUserName. The first missing one breaks out
    // here, so only that id is reported even if later ones are also absent.
    missingId: {
      id = R.id.btnPass;
      ToggleButton btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      CircleImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemGroupNoticeBinding((ConstraintLayout) rootView, btnPass, imgUserIcon,
          tvReason, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
