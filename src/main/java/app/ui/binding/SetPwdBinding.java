/*
 * Binds the password-setting screen: a ConstraintLayout root with three password fields, two
 * clickable views, a tip text, an input container and a toolbar. The inflate overloads load the
 * layout and pass its root to bind. bind resolves each of the eight ids in a fixed order. It
 * either builds the binding with every field non-null, or throws a NullPointerException naming the
 * first id it could not resolve.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class SetPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnForgetPwd;

    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final TextInputEditText etNewPwd;

    @NonNull
    public final TextInputEditText etOldPwd;

    @NonNull
    public final TextInputEditText etReNewPwd;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is its only caller. The views arrive in parameter order, which matches the
     * order of the field declarations.
     */
    private SetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnForgetPwd,
            @NonNull AppCompatButton btnSure, @NonNull TextInputEditText etNewPwd,
            @NonNull TextInputEditText etOldPwd, @NonNull TextInputEditText etReNewPwd,
            @NonNull LinearLayout llInput, @NonNull AppToolbar toolbar,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnForgetPwd = btnForgetPwd;
        this.btnSure = btnSure;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
        this.etReNewPwd = etReNewPwd;
        this.llInput = llInput;
        this.toolbar = toolbar;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so the returned view is the layout root itself, which bind needs.
        // Attaching then happens through addView only when asked, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole tree under rootView, including rootView itself. So each view
     * may sit at any depth below the root, not only as a direct child.
     */
    @NonNull
    public static SetPwdBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.btnForgetPwd;
            TextView btnForgetPwd = (TextView) rootView.findViewById(id);
            if (btnForgetPwd == null) {
                break missingId;
            }

            id = R.id.btnSure;
            AppCompatButton btnSure = (AppCompatButton) rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.etNewPwd;
            TextInputEditText etNewPwd = (TextInputEditText) rootView.findViewById(id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.etOldPwd;
            TextInputEditText etOldPwd = (TextInputEditText) rootView.findViewById(id);
            if (etOldPwd == null) {
                break missingId;
            }

            id = R.id.etReNewPwd;
            TextInputEditText etReNewPwd = (TextInputEditText) rootView.findViewById(id);
            if (etReNewPwd == null) {
                break missingId;
            }

            id = R.id.llInput;
            LinearLayout llInput = (LinearLayout) rootView.findViewById(id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // If the view with id toolbar is of another class, this cast throws ClassCastException
            // instead of the missing-view error below.
            AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new SetPwdBinding((ConstraintLayout) rootView, btnForgetPwd, btnSure,
                    etNewPwd, etOldPwd, etReNewPwd, llInput, toolbar, tvTip);
        }
        // Example: if etOldPwd is absent but btnForgetPwd, btnSure and etNewPwd exist, id holds
        // R.id.etOldPwd here. The message ends with that id's resource name, and the views after
        // it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
