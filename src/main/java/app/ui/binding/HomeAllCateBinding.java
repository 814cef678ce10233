/*
 * Holds typed references to the title, the tab strip with its card and the ViewPager2 of the
 * home_all_cate layout. These are found once by id so callers need no repeated lookups. The
 * inflate overloads build the tree and then delegate to bind. bind throws if any required view is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

/**
 * View binding for the {@code home_all_cate} layout.
 */
public final class HomeAllCateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView cvTabs;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;
    private HomeAllCateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvTabs, @NonNull TabLayout tabs, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cvTabs = cvTabs;
        this.tabs = tabs;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static HomeAllCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Passing parent with attachToRoot set to false lets the inflater build layout params from
     * parent. The view is then added by hand only when attachToParent is true.
     */
    @NonNull
    public static HomeAllCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_all_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Looks the views up in a fixed order and stops at the first one that is missing. id still
     * holds that view's id when control leaves the block.
     */
    @NonNull
    public static HomeAllCateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id;
        // Each break skips the constructor and falls through to the throw, so a binding is only
        // built when all four views exist.
        missingId: {
            id = R.id.cvTabs;
            MaterialCardView cvTabs = rootView.findViewById(id);
            if (cvTabs == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new HomeAllCateBinding((ConstraintLayout) rootView, cvTabs, tabs, tvTitle,
                    viewPager);
        }
        // The resource name of the missing view goes into the message. With cvTabs absent, for
        // example, it names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
