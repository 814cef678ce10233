/*
 * Binds the dialog_reward layout: a reward button, an amount EditText, a LinearLayout, four
 * RadioButtons and the RadioGroup rgWxCoin. Callers either inflate, which routes through bind, or
 * bind an existing root. bind looks up all eight children by id before building the holder and
 * throws on the first one missing. The binding only holds references; it sets no listeners and
 * reads no values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * <p>
 * dialog_reward.xml
 **/
public final class RewardDialogBinding implements ViewBinding {
    /**
     * The layout root, separate from the eight child fields and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnReward;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final LinearLayout llCustomMoney;
    @NonNull
    public final RadioButton rbFiftyMoney;
    @NonNull
    public final RadioButton rbFiveMoney;
    @NonNull
    public final RadioButton rbOneMoney;
    @NonNull
    public final RadioButton rbTenMoney;
    @NonNull
    public final RadioGroup rgWxCoin;

    private RewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnReward, @NonNull EditText etMoney, @NonNull LinearLayout llCustomMoney, @NonNull RadioButton rbFiftyMoney, @NonNull RadioButton rbFiveMoney, @NonNull RadioButton rbOneMoney, @NonNull RadioButton rbTenMoney, @NonNull RadioGroup rgWxCoin) {
        this.rootView = rootView;
        this.btnReward = btnReward;
        this.etMoney = etMoney;
        this.llCustomMoney = llCustomMoney;
        this.rbFiftyMoney = rbFiftyMoney;
        this.rbFiveMoney = rbFiveMoney;
        this.rbOneMoney = rbOneMoney;
        this.rbTenMoney = rbTenMoney;
        this.rgWxCoin = rgWxCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // At this step the parent, when given, only supplies layout params; attaching happens next
        // via addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so at a break id names the view that failed. For
        // example, a layout missing ll_custom_money throws after btnReward and etMoney were found,
        // and the radio buttons are never searched.
        missingId:
        {
            id = R.id.btnReward;
            AppCompatButton btnReward = rootView.findViewById(id);
            if (btnReward == null) {
                break missingId;
            }

            id = R.id.etMoney;
            EditText etMoney = rootView.findViewById(id);
            if (etMoney == null) {
                break missingId;
            }

            // Several ids use snake_case while their fields use camelCase; the error message shows
            // the id form, such as ll_custom_money.
            id = R.id.ll_custom_money;
            LinearLayout llCustomMoney = rootView.findViewById(id);
            if (llCustomMoney == null) {
                break missingId;
            }

            // The radio buttons are looked up one by one from the root rather than through
            // rgWxCoin, so each must carry its own id somewhere under the root.
            id = R.id.rb_fifty_money;
            RadioButton rbFiftyMoney = rootView.findViewById(id);
            if (rbFiftyMoney == null) {
                break missingId;
            }

            id = R.id.rb_five_money;
            RadioButton rbFiveMoney = rootView.findViewById(id);
            if (rbFiveMoney == null) {
                break missingId;
            }

            id = R.id.rb_one_money;
            RadioButton rbOneMoney = rootView.findViewById(id);
            if (rbOneMoney == null) {
                break missingId;
            }

            id = R.id.rb_ten_money;
            RadioButton rbTenMoney = rootView.findViewById(id);
            if (rbTenMoney == null) {
                break missingId;
            }

            id = R.id.rgWxCoin;
            RadioGroup rgWxCoin = rootView.findViewById(id);
            if (rgWxCoin == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the cast requires the root to be a
            // ConstraintLayout.
            return new RewardDialogBinding((ConstraintLayout) rootView, btnReward, etMoney,
                    llCustomMoney, rbFiftyMoney, rbFiveMoney, rbOneMoney, rbTenMoney, rgWxCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
