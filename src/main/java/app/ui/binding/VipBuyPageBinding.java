/*
 * Binds the activity_vip_buy_page layout: a ConstraintLayout root with a toolbar, a UserView, a
 * card image and its background, two RecyclerViews, four TextViews, a LinearLayout and a
 * MaterialButton. inflate produces the layout and passes the root to bind. bind finds the twelve
 * children in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first id it cannot find. The layout ids (btnPay, lvBottom, rvSetMeal and so on) differ from the
 * field names, so the id-to-field mapping lives in bind and the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VipBuyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView setMealList;

  @NonNull
  public final RecyclerView vipRewardList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTipText;

  @NonNull
  public final TextView vipRewardText;

  @NonNull
  public final UserView userView;

  @NonNull
  public final AppCompatImageView vipCardImage;

  /**
   * Typed as plain View, so a view of any class with the vipCardBg id satisfies the lookup.
   */
  @NonNull
  public final View vipCardBackground;

  /**
   * The two RecyclerView parameters and the four TextView parameters share types. Swapping them
   * here or in bind compiles but binds the wrong view.
   */
  private VipBuyPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull LinearLayout lvBottom, @NonNull RecyclerView rvSetMeal,
      @NonNull RecyclerView rvVipReward, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvOpenVip, @NonNull TextView tvPrice, @NonNull TextView tvPriceTip,
      @NonNull TextView tvVipReward, @NonNull UserView userView, @NonNull AppCompatImageView vipCard,
      @NonNull View vipCardBg) {
    this.rootView = rootView;
    this.payButton = btnPay;
    this.bottomLayout = lvBottom;
    this.setMealList = rvSetMeal;
    this.vipRewardList = rvVipReward;
    this.toolbar = toolbar;
    this.openVipText = tvOpenVip;
    this.priceText = tvPrice;
    this.priceTipText = tvPriceTip;
    this.vipRewardText = tvVipReward;
    this.userView = userView;
    this.vipCardImage = vipCard;
    this.vipCardBackground = vipCardBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; addView below does the
    // attaching, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_vip_buy_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnPay;
      // findViewById is generic, so a view with this id but a different type throws
      // ClassCastException at the assignment, not at the null check.
      MaterialButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.lvBottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rvSetMeal;
      RecyclerView setMealList = rootView.findViewById(id);
      if (setMealList == null) {
        break missingId;
      }

      id = R.id.rvVipReward;
      RecyclerView vipRewardList = rootView.findViewById(id);
      if (vipRewardList == null) {
        break missingId;
      }

      // The toolbar id is also used by CreateProjectFragmentBinding. findViewById searches only
      // this root and its descendants, so the two layouts do not interfere.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView openVipText = rootView.findViewById(id);
      if (openVipText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView priceTipText = rootView.findViewById(id);
      if (priceTipText == null) {
        break missingId;
      }

      id = R.id.tvVipReward;
      TextView vipRewardText = rootView.findViewById(id);
      if (vipRewardText == null) {
        break missingId;
      }

      id = R.id.userView;
      // UserView is resolved like any other child; a view with this id of another class fails at
      // the assignment.
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.vipCard;
      AppCompatImageView vipCardImage = rootView.findViewById(id);
      if (vipCardImage == null) {
        break missingId;
      }

      id = R.id.vipCardBg;
      View vipCardBackground = rootView.findViewById(id);
      if (vipCardBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Argument order must stay
      // aligned with the constructor.
      return new VipBuyPageBinding((ConstraintLayout) rootView, payButton, bottomLayout,
          setMealList, vipRewardList, toolbar, openVipText, priceText, priceTipText, vipRewardText,
          userView, vipCardImage, vipCardBackground);
    }
    // Only the first failure is reported. If both btnPay and vipCardBg are missing, the message
    // names btnPay, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
