/*
 * Binds the activity_lottery layout to typed references for its LinearLayoutCompat root and the
 * views inside it, including nine LotteryItemView cells held as separate fields. inflate builds
 * the tree detached, optionally adds it to a parent, then calls bind. bind resolves every view by
 * id in a fixed order and either builds the binding in one constructor call or throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.widget.LotteryItemView;
import com.misalia.widget.AppToolbar;

public final class LotteryActivityBinding implements ViewBinding {
    /**
     * The outer LinearLayoutCompat of the layout; bind casts the passed view to it, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton btnRule;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final AppCompatImageView imgBorderLeft;

    @NonNull
    public final ImageView imgStart;

    /**
     * item1 to item9 are separate fields, each resolved from its own id rather than by index
     * within gridLayout.
     */
    @NonNull
    public final LotteryItemView item1;

    @NonNull
    public final LotteryItemView item2;

    @NonNull
    public final LotteryItemView item3;

    @NonNull
    public final LotteryItemView item4;

    @NonNull
    public final LotteryItemView item5;

    @NonNull
    public final LotteryItemView item6;

    @NonNull
    public final LotteryItemView item7;

    @NonNull
    public final LotteryItemView item8;

    @NonNull
    public final LotteryItemView item9;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvGoRecharge;

    @NonNull
    public final AppCompatTextView tvRecord;

    @NonNull
    public final TextView tvTipCount;

    @NonNull
    public final TextView tvUserPrize;

    @NonNull
    public final TextView tvUserWxCoin;

    /**
     * Every argument is stored as is. bind is the only caller and passes only views it has already
     * checked for null.
     */
    private LotteryActivityBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
            @NonNull MaterialButton btnRule, @NonNull GridLayout gridLayout,
            @NonNull AppCompatImageView imgBorderLeft, @NonNull ImageView imgStart,
            @NonNull LotteryItemView item1, @NonNull LotteryItemView item2,
            @NonNull LotteryItemView item3, @NonNull LotteryItemView item4,
            @NonNull LotteryItemView item5, @NonNull LotteryItemView item6,
            @NonNull LotteryItemView item7, @NonNull LotteryItemView item8,
            @NonNull LotteryItemView item9, @NonNull AppToolbar toolbar,
            @NonNull TextView tvGoRecharge, @NonNull AppCompatTextView tvRecord,
            @NonNull TextView tvTipCount, @NonNull TextView tvUserPrize,
            @NonNull TextView tvUserWxCoin) {
        this.rootView = rootView;
        this.btnRule = btnRule;
        this.gridLayout = gridLayout;
        this.imgBorderLeft = imgBorderLeft;
        this.imgStart = imgStart;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.toolbar = toolbar;
        this.tvGoRecharge = tvGoRecharge;
        this.tvRecord = tvRecord;
        this.tvTipCount = tvTipCount;
        this.tvUserPrize = tvUserPrize;
        this.tvUserWxCoin = tvUserWxCoin;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root has no parent and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params. When
        // attachToParent is true the root is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and the first null breaks out of the block with id still
        // set to that view's id, so only the first missing view is reported even if several are
        // absent. For example, if item1 to item4 resolve and item5 does not, id holds R.id.item5
        // and the later lookups never run.
        missingId: {
            id = R.id.btn_rule;
            MaterialButton btnRule = rootView.findViewById(id);
            if (btnRule == null) {
                break missingId;
            }

            // This is the androidx GridLayout, so the view under this id must be that class or the
            // assignment throws ClassCastException.
            id = R.id.gridLayout;
            GridLayout gridLayout = rootView.findViewById(id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.imgBorderLeft;
            AppCompatImageView imgBorderLeft = rootView.findViewById(id);
            if (imgBorderLeft == null) {
                break missingId;
            }

            id = R.id.img_start;
            ImageView imgStart = rootView.findViewById(id);
            if (imgStart == null) {
                break missingId;
            }

            // Each cell is typed as LotteryItemView by the assignment, so a view of another class
            // under that id throws ClassCastException here rather than returning null.
            id = R.id.item1;
            LotteryItemView item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            LotteryItemView item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            LotteryItemView item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.item4;
            LotteryItemView item4 = rootView.findViewById(id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.item5;
            LotteryItemView item5 = rootView.findViewById(id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.item6;
            LotteryItemView item6 = rootView.findViewById(id);
            if (item6 == null) {
                break missingId;
            }

            id = R.id.item7;
            LotteryItemView item7 = rootView.findViewById(id);
            if (item7 == null) {
                break missingId;
            }

            id = R.id.item8;
            LotteryItemView item8 = rootView.findViewById(id);
            if (item8 == null) {
                break missingId;
            }

            id = R.id.item9;
            LotteryItemView item9 = rootView.findViewById(id);
            if (item9 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_go_recharge;
            TextView tvGoRecharge = rootView.findViewById(id);
            if (tvGoRecharge == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            AppCompatTextView tvRecord = rootView.findViewById(id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tvTipCount;
            TextView tvTipCount = rootView.findViewById(id);
            if (tvTipCount == null) {
                break missingId;
            }

            id = R.id.tv_user_prize;
            TextView tvUserPrize = rootView.findViewById(id);
            if (tvUserPrize == null) {
                break missingId;
            }

            id = R.id.tv_user_wx_coin;
            TextView tvUserWxCoin = rootView.findViewById(id);
            if (tvUserWxCoin == null) {
                break missingId;
            }

            // Reached only when all lookups found a view, so every field passed in is non-null as
            // the annotations declare.
            return new LotteryActivityBinding((LinearLayoutCompat) rootView, btnRule, gridLayout,
                    imgBorderLeft, imgStart, item1, item2, item3, item4, item5, item6, item7, item8,
                    item9, toolbar, tvGoRecharge, tvRecord, tvTipCount, tvUserPrize, tvUserWxCoin);
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
