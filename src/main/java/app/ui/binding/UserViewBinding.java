/*
 * Binds the user_view layout, whose children are inflated straight into a supplied parent: a
 * follow toggle, a user name, a signature text and a user icon. inflate adds the layout to the
 * parent and then binds the parent itself, so the binding's root is the caller's container. bind
 * finds the four children by id in order and throws an exception naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

import java.util.Objects;

public final class UserViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatToggleButton toggleBtnFollow;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final TextView tvUserSign;

    @NonNull
    public final UserIconView userIconView;

    private UserViewBinding(@NonNull View rootView, @NonNull AppCompatToggleButton toggleBtnFollow,
                           @NonNull AppCompatTextView tvUserName, @NonNull TextView tvUserSign,
                           @NonNull UserIconView userIconView) {
        this.rootView = rootView;
        this.toggleBtnFollow = toggleBtnFollow;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
        this.userIconView = userIconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required: it receives the inflated children and becomes the root of the
        // binding.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to the parent.
        inflater.inflate(R.layout.user_view, parent);
        // Binds the parent rather than the inflated view, so the lookups below search the parent's
        // whole subtree.
        return bind(parent);
    }

    @NonNull
    public static UserViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so on a break it names the missing view. For example,
            // if tvUserSign is absent, userIconView is never searched.
            id = R.id.toggleBtnFollow;
            AppCompatToggleButton toggleBtnFollow = rootView.findViewById(id);
            if (toggleBtnFollow == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserSign;
            TextView tvUserSign = rootView.findViewById(id);
            if (tvUserSign == null) {
                break missingId;
            }

            id = R.id.userIconView;
            UserIconView userIconView = rootView.findViewById(id);
            if (userIconView == null) {
                break missingId;
            }

            // No cast is applied, so any View whose subtree contains the four ids can serve as the
            // root.
            return new UserViewBinding(rootView, toggleBtnFollow, tvUserName, tvUserSign,
                    userIconView);
        }
        // The resource name of the missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
