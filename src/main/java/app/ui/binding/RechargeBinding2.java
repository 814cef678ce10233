/*
 * Binds the fragment_recharge layout's recharge button and recycler view to final fields. inflate
 * resolves to bind, which looks up the two children by id, button first, and only then builds the
 * holder around the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * <p>
 * fragment_recharge.xml
 **/
public final class RechargeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnRecharge;
    @NonNull
    public final RecyclerView rvRecharge;

    private RechargeBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRecharge, @NonNull RecyclerView rvRecharge) {
        this.rootView = rootView;
        this.btnRecharge = btnRecharge;
        this.rvRecharge = rvRecharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a container and the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The button is looked up first; if both views are absent, the error names btnRecharge
            // and rvRecharge is never searched.
            id = R.id.btnRecharge;
            AppCompatButton btnRecharge = rootView.findViewById(id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.rvRecharge;
            RecyclerView rvRecharge = rootView.findViewById(id);
            if (rvRecharge == null) {
                break missingId;
            }

            return new RechargeBinding2((ConstraintLayout) rootView, btnRecharge, rvRecharge);
        }
        // Reached only by a break, when id holds the id whose lookup returned null; the
        // NullPointerException carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
