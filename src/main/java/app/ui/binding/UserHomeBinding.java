/*
 * Gives typed access to the activity_user_home layout: a TabLayout, a Toolbar, a TextView, an
 * ImageView, a UserIconView, a ViewPager and an AppCompatImageView under a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which looks up the seven child views by id
 * in a fixed order. The first missing view stops the chain and becomes a NullPointerException
 * carrying its resource name. Otherwise the holder is built with the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class UserHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ImageView userBg;

    @NonNull
    public final UserIconView userIconView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final AppCompatImageView vipIcon;

    private UserHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvUserName, @NonNull ImageView userBg, @NonNull UserIconView userIconView, @NonNull ViewPager viewPager, @NonNull AppCompatImageView vipIcon) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvUserName = tvUserName;
        this.userBg = userBg;
        this.userIconView = userIconView;
        this.viewPager = viewPager;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static UserHomeBinding bind(@NonNull View rootView) {
        // Lookups run tabs, toolbar, tvUserName, userBg, userIconView, viewPager, vipIcon; id is
        // reassigned before each one, so it holds the id being checked whenever a check fails.
        int id = R.id.tabs;
        TabLayout tabs = rootView.findViewById(id);
        if (tabs != null) {
            id = R.id.toolbar;
            // Typed as the AppCompat Toolbar; a view with this id of another class fails the cast
            // at this assignment rather than the null check.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                id = R.id.tvUserName;
                TextView tvUserName = rootView.findViewById(id);
                if (tvUserName != null) {
                    id = R.id.userBg;
                    ImageView userBg = rootView.findViewById(id);
                    if (userBg != null) {
                        id = R.id.userIconView;
                        UserIconView userIconView = rootView.findViewById(id);
                        if (userIconView != null) {
                            id = R.id.viewPager;
                            ViewPager viewPager = rootView.findViewById(id);
                            if (viewPager != null) {
                                id = R.id.vipIcon;
                                AppCompatImageView vipIcon = rootView.findViewById(id);
                                if (vipIcon != null) {
                                    // Reached only when all seven lookups succeed; the cast
                                    // requires a LinearLayout root.
                                    return new UserHomeBinding((LinearLayout)rootView, tabs, toolbar, tvUserName, userBg, userIconView, viewPager, vipIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if userIconView is found but viewPager is not, id equals R.id.viewPager and the
        // exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // parent layout parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done separately below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_home, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return UserHomeBinding.bind(root);
    }
}
