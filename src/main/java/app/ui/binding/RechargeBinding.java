/*
 * Binds activity_recharge, exposing a FragmentContainerView, an AppToolbar and three TextViews.
 * Both inflate overloads create the tree and pass it to bind, which looks up the five ids in order
 * and throws NullPointerException naming the first one missing; on success the root, cast to
 * ConstraintLayout, is kept for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class RechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView rechargeFragment;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceCount;

  @NonNull
  public final TextView tvCoin;

  private RechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView rechargeFragment, @NonNull AppToolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceCount, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.rechargeFragment = rechargeFragment;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceCount = tvBalanceCount;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and the layout_ attributes of
    // its XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // addView is used instead of inflating with attachToRoot true so that the inflated root, not
    // the parent, is what bind receives; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rechargeFragment;
      // rechargeFragment is found like any other view; bind does not check whether a fragment has
      // been placed in it.
      FragmentContainerView rechargeFragment = rootView.findViewById(id);
      if (rechargeFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceCount;
      TextView tvBalanceCount = rootView.findViewById(id);
      if (tvBalanceCount == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      return new RechargeBinding((ConstraintLayout) rootView, rechargeFragment, toolbar, tvBalance,
          tvBalanceCount, tvCoin);
    }
    // Only one id is ever reported: with toolbar and tvCoin both absent, the message names toolbar
    // since lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
