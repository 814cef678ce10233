/*
 * Holds typed references to every required view of the user wallet screen. The inflate calls
 * create the layout and pass its root to bind. bind looks up eighteen children one after another
 * and builds the holder only when all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id appbar; the constructor parameter keeps that spelling while the field is
   * appBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup; walletTip below is the
   * same.
   */
  @NonNull
  public final View dirView;

  @NonNull
  public final ShapeableImageView imgBg;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final AppCompatImageView ivWalletGif;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View walletTip;

  @NonNull
  public final TextView wxCoin;

  /**
   * Arguments come in the same order bind looks the views up, with the root first.
   */
  private UserWalletBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnRecharge, @NonNull MaterialButton btnWithdraw,
      @NonNull ConstraintLayout clCard, @NonNull View dirView, @NonNull ShapeableImageView imgBg,
      @NonNull ImageView imgMore, @NonNull AppCompatImageView ivWalletGif,
      @NonNull LinearLayout llOption, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvDetails, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View walletTip, @NonNull TextView wxCoin) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.clCard = clCard;
    this.dirView = dirView;
    this.imgBg = imgBg;
    this.imgMore = imgMore;
    this.ivWalletGif = ivWalletGif;
    this.llOption = llOption;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvDetails = tvDetails;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.walletTip = walletTip;
    this.wxCoin = wxCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, if asked, is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the labeled block can name the id whose view
    // was null.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; the first null skips every later
      // lookup.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      MaterialButton btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.dirView;
      View dirView = rootView.findViewById(id);
      if (dirView == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ShapeableImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ivWalletGif;
      AppCompatImageView ivWalletGif = rootView.findViewById(id);
      if (ivWalletGif == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletTip;
      View walletTip = rootView.findViewById(id);
      if (walletTip == null) {
        break missingId;
      }

      id = R.id.wxCoin;
      TextView wxCoin = rootView.findViewById(id);
      if (wxCoin == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new UserWalletBinding((ConstraintLayout) rootView, appbar, btnRecharge, btnWithdraw,
          clCard, dirView, imgBg, imgMore, ivWalletGif, llOption, recycleView, swipeRefresh,
          toolbar, tvBalance, tvDetails, tvTip, tvTitle, walletTip, wxCoin);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
