/*
 * Wraps the registration layout, rooted at a ConstraintLayout. It exposes the account, code and
 * password inputs, the confirm checkbox, the register button and the surrounding text and toolbar
 * views. Every inflate call ends in bind, which looks up each required view in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. clLayout is the root itself
 * rather than a child, so it is never looked up and can never be reported missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class RegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed publicly as clLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRegister;

    @NonNull
    public final CheckBox ckIsConfirm;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final TextInputEditText etAccount;

    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputEditText etPassword;

    /**
     * Typed as a text view, not an image view, so callers must treat it as an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView imgLogo;

    @NonNull
    public final TextInputLayout inputAccount;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final TextInputLayout referInputText;

    @NonNull
    public final TextView registerAgreement;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvGoLogin;

    /**
     * Called only from bind after every lookup has succeeded, so none of the arguments is null.
     */
    private RegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRegister, @NonNull CheckBox ckIsConfirm,
            @NonNull ConstraintLayout clLayout, @NonNull TextInputEditText etAccount,
            @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPassword,
            @NonNull AppCompatTextView imgLogo, @NonNull TextInputLayout inputAccount,
            @NonNull LinearLayout llCode, @NonNull TextInputLayout referInputText,
            @NonNull TextView registerAgreement, @NonNull Toolbar toolbar,
            @NonNull TextView tvGetCode, @NonNull TextView tvGoLogin) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.ckIsConfirm = ckIsConfirm;
        this.clLayout = clLayout;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.imgLogo = imgLogo;
        this.inputAccount = inputAccount;
        this.llCode = llCode;
        this.referInputText = referInputText;
        this.registerAgreement = registerAgreement;
        this.toolbar = toolbar;
        this.tvGetCode = tvGetCode;
        this.tvGoLogin = tvGoLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand afterwards, so bind
        // receives the layout's own root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields. id is set before each one, so a break leaves it
        // naming the first missing view.
        missingId: {
            id = R.id.btnRegister;
            AppCompatButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.ckIsConfirm;
            CheckBox ckIsConfirm = rootView.findViewById(id);
            if (ckIsConfirm == null) {
                break missingId;
            }

            // The root doubles as clLayout. It is cast, not searched for, so this step needs no ID
            // and cannot break out.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.etAccount;
            TextInputEditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etCode;
            TextInputEditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            // The lookup is typed to AppCompatTextView, matching the field.
            AppCompatTextView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.inputAccount;
            TextInputLayout inputAccount = rootView.findViewById(id);
            if (inputAccount == null) {
                break missingId;
            }

            id = R.id.llCode;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.referInputText;
            TextInputLayout referInputText = rootView.findViewById(id);
            if (referInputText == null) {
                break missingId;
            }

            id = R.id.registerAgreement;
            TextView registerAgreement = rootView.findViewById(id);
            if (registerAgreement == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvGoLogin;
            TextView tvGoLogin = rootView.findViewById(id);
            if (tvGoLogin == null) {
                break missingId;
            }

            // rootView is cast again here, so the root field and clLayout both refer to the same
            // view.
            return new RegisterBinding((ConstraintLayout) rootView, btnRegister, ckIsConfirm,
                    clLayout, etAccount, etCode, etPassword, imgLogo, inputAccount, llCode,
                    referInputText, registerAgreement, toolbar, tvGetCode, tvGoLogin);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
