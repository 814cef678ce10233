package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_group_introduction. bind sets every field once, and none of them is
 * null.
 */
public final class GroupIntroductionBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final AppCompatButton btn;

  @i0
  public final CircleImageView imgAvatar;

  @i0
  public final View line1;

  @i0
  public final AppToolbar toolbar;

  @i0
  public final TextView tvGroupDesc;

  @i0
  public final TextView tvGroupId;

  @i0
  public final TextView tvName;

  @i0
  public final TextView tvTip;

  private GroupIntroductionBinding(@i0 ConstraintLayout rootView, @i0 AppCompatButton btn,
      @i0 CircleImageView imgAvatar, @i0 View line1, @i0 AppToolbar toolbar,
      @i0 TextView tvGroupDesc, @i0 TextView tvGroupId, @i0 TextView tvName,
      @i0 TextView tvTip) {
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
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static GroupIntroductionBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static GroupIntroductionBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind sees the layout's own root. parent, if given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_group_introduction, parent, false);
    // The root is added before bind, so it stays in parent even if bind throws. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static GroupIntroductionBinding bind(@i0 View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the first missing
    // view.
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

      // This id comes from com.sdk.R rather than the app's R, so the layout must declare this
      // exact id.
      id = com.sdk.R.id.line1;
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GroupIntroductionBinding((ConstraintLayout) rootView, btn, imgAvatar, line1,
          toolbar, tvGroupDesc, tvGroupId, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
