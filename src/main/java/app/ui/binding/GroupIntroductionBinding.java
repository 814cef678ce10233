/*
 * Binds the activity_group_introduction layout: a ConstraintLayout root holding an AppToolbar, a
 * CircleImageView, four text views, a plain View and an AppCompatButton. Inflation goes through
 * the inflate overloads into bind. bind looks up all eight children by ID and only then builds the
 * instance, so each public field is non-null. A layout that lacks any of them makes bind throw
 * instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final View line1;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private GroupIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull CircleImageView imgAvatar, @NonNull View line1, @NonNull AppToolbar toolbar,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupId, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgAvatar = imgAvatar;
    this.line1 = line1;
    this.toolbar = toolbar;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupId = tvGroupId;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent. When
    // attachToParent is true, the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id at the first child not
    // found. Lookups run in the order written: with both imgAvatar and toolbar absent, the message
    // names imgAvatar.
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGroupDesc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = rootView.findViewById(id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new GroupIntroductionBinding((ConstraintLayout) rootView, btn, imgAvatar, line1,
          toolbar, tvGroupDesc, tvGroupId, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
