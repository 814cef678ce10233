/*
 * Wraps an inflated medal-achievement layout and exposes its six required child views as final
 * fields, next to the root ConstraintLayout. Callers either inflate the layout through inflate,
 * which always passes the new view to bind, or hand an existing view to bind directly. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a constructed binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.widget.AppToolbar;

public final class ActivityMedalAchievementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the id bg, not under an id matching the field name.
     */
    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvMedalCount;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final UserIconView userIconView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityMedalAchievementBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView background, @NonNull RecyclerView recyclerView,
            @NonNull AppToolbar toolbar, @NonNull TextView tvMedalCount,
            @NonNull AppCompatTextView tvUserName, @NonNull UserIconView userIconView) {
        this.rootView = rootView;
        this.background = background;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvMedalCount = tvMedalCount;
        this.tvUserName = tvUserName;
        this.userIconView = userIconView;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityMedalAchievementBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, so after a break it names exactly the view
        // that was absent.
        int id;
        // Any break leaves this block without building a binding and falls through to the
        // exception below; only the final return exits normally.
        missingId: {
            id = R.id.bg;
            AppCompatImageView background = (AppCompatImageView) rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMedalCount;
            TextView tvMedalCount = (TextView) rootView.findViewById(id);
            if (tvMedalCount == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.userIconView;
            UserIconView userIconView = (UserIconView) rootView.findViewById(id);
            if (userIconView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // when all six children were found.
            return new ActivityMedalAchievementBinding((ConstraintLayout) rootView, background,
                    recyclerView, toolbar, tvMedalCount, tvUserName, userIconView);
        }

        // For example, if the toolbar is absent, id still equals R.id.toolbar, and that id's full
        // resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityMedalAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent and nothing attached.
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static ActivityMedalAchievementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching; attaching happens below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_medal_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through bind, so freshly inflated layouts get the same missing-view checks.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
