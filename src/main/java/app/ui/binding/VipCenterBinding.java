/*
 * Collects the eight views of the activity_vip_cneter layout into typed fields over a
 * ConstraintLayout root. These include a toolbar, a reward list, a UserView and a plain View. Both
 * inflate overloads build the tree and pass the root to bind, which is the only caller of the
 * constructor. bind looks the views up one by one in a fixed order and stops at the first absent
 * ID, throwing a NullPointerException that names it. On success, every field holds a non-null
 * reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;

public final class VipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final RecyclerView rvVipReward;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvVipReward;

  @NonNull
  public final TextView tvVipRewardDesc;

  @NonNull
  public final UserView userView;

  @NonNull
  public final AppCompatImageView vipCard;

  /**
   * Typed only as View, so any widget class can sit under this ID in the layout without breaking
   * the lookup.
   */
  @NonNull
  public final View vipCardBg;

  private VipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUpdate,
      @NonNull RecyclerView rvVipReward, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvVipReward, @NonNull TextView tvVipRewardDesc,
      @NonNull UserView userView, @NonNull AppCompatImageView vipCard, @NonNull View vipCardBg) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.rvVipReward = rvVipReward;
    this.toolbar = toolbar;
    this.tvVipReward = tvVipReward;
    this.tvVipRewardDesc = tvVipRewardDesc;
    this.userView = userView;
    this.vipCard = vipCard;
    this.vipCardBg = vipCardBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_cneter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree under rootView, so the views may be nested at any
   * depth. findViewById returns the first match, so if an ID appears twice, whichever view is
   * found first is bound.
   */
  @NonNull
  public static VipCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.rvVipReward;
      RecyclerView rvVipReward = rootView.findViewById(id);
      if (rvVipReward == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVipReward;
      TextView tvVipReward = rootView.findViewById(id);
      if (tvVipReward == null) {
        break missingId;
      }

      id = R.id.tvVipRewardDesc;
      TextView tvVipRewardDesc = rootView.findViewById(id);
      if (tvVipRewardDesc == null) {
        break missingId;
      }

      // The generic findViewById infers UserView from the assignment. If the view under this ID is
      // some other class, the implicit cast throws a ClassCastException here rather than the
      // NullPointerException below.
      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.vipCard;
      AppCompatImageView vipCard = rootView.findViewById(id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vipCardBg;
      View vipCardBg = rootView.findViewById(id);
      if (vipCardBg == null) {
        break missingId;
      }

      return new VipCenterBinding((ConstraintLayout) rootView, btnUpdate, rvVipReward, toolbar,
          tvVipReward, tvVipRewardDesc, userView, vipCard, vipCardBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
