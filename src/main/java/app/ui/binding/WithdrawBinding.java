/*
 * Binds the activity_withdraw layout, a ConstraintLayout root with fourteen required children: a
 * button, a plain View, a LinearLayout, two RecyclerViews, an AppToolbar and eight TextViews.
 * inflate inflates the layout detached, optionally adds it to parent and passes the root to bind.
 * bind resolves each child by ID in declaration order and stops at the first one absent, naming it
 * in a NullPointerException. On success, every public field is non-null and fixed for the life of
 * the binding, so callers read views directly instead of calling findViewById again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class WithdrawBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnWidthDraw;

    /**
     * Declared as a bare View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View dirView;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final RecyclerView rvPayType;

    @NonNull
    public final RecyclerView rvWithDraw;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceCount;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvPlayType;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvWithDraw;

    /**
     * Private, so instances come only from bind, after all fourteen views have been found
     * non-null.
     */
    private WithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnWidthDraw, @NonNull View dirView,
            @NonNull LinearLayout llAccount, @NonNull RecyclerView rvPayType,
            @NonNull RecyclerView rvWithDraw, @NonNull AppToolbar toolbar,
            @NonNull TextView tvAccount, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceCount, @NonNull TextView tvCoin,
            @NonNull TextView tvPlayType, @NonNull TextView tvRule, @NonNull TextView tvTip,
            @NonNull TextView tvWithDraw) {
        this.rootView = rootView;
        this.btnWidthDraw = btnWidthDraw;
        this.dirView = dirView;
        this.llAccount = llAccount;
        this.rvPayType = rvPayType;
        this.rvWithDraw = rvWithDraw;
        this.toolbar = toolbar;
        this.tvAccount = tvAccount;
        this.tvBalance = tvBalance;
        this.tvBalanceCount = tvBalanceCount;
        this.tvCoin = tvCoin;
        this.tvPlayType = tvPlayType;
        this.tvRule = tvRule;
        this.tvTip = tvTip;
        this.tvWithDraw = tvWithDraw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching is controlled by attachToParent alone; in that
        // case parent must be non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // The fourteen lookups run in the order listed, and a break leaves id at the failing one.
        // If tvCoin is the first missing view, the nine lookups before it succeed, id equals
        // R.id.tvCoin, and tvPlayType through tvWithDraw are never searched.
        missingId: {
            id = R.id.btnWidthDraw;
            AppCompatButton btnWidthDraw = rootView.findViewById(id);
            if (btnWidthDraw == null) {
                break missingId;
            }

            id = R.id.dirView;
            View dirView = rootView.findViewById(id);
            if (dirView == null) {
                break missingId;
            }

            id = R.id.llAccount;
            LinearLayout llAccount = rootView.findViewById(id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.rvPayType;
            RecyclerView rvPayType = rootView.findViewById(id);
            if (rvPayType == null) {
                break missingId;
            }

            id = R.id.rvWithDraw;
            RecyclerView rvWithDraw = rootView.findViewById(id);
            if (rvWithDraw == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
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

            id = R.id.tvPlayType;
            TextView tvPlayType = rootView.findViewById(id);
            if (tvPlayType == null) {
                break missingId;
            }

            id = R.id.tvRule;
            TextView tvRule = rootView.findViewById(id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvWithDraw;
            TextView tvWithDraw = rootView.findViewById(id);
            if (tvWithDraw == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order; with eight TextViews and
            // two RecyclerViews sharing types, a swap would still compile but would bind fields to
            // the wrong views. The cast also throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new WithdrawBinding((ConstraintLayout) rootView, btnWidthDraw, dirView, llAccount,
                    rvPayType, rvWithDraw, toolbar, tvAccount, tvBalance, tvBalanceCount, tvCoin,
                    tvPlayType, tvRule, tvTip, tvWithDraw);
        }
        // getResourceName gives the package:type/entry form, so the message identifies the view by
        // its layout name rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
