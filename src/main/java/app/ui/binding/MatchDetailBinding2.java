/*
 * Wraps the match-detail layout, rooted at a LinearLayoutCompat, and exposes its background image,
 * tab strip, toolbar and view pager. Every inflate call ends in bind. bind checks the four views
 * in order (imgBg, tabs, toolbar, viewPager) and stops at the first one that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class MatchDetailBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private MatchDetailBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgBg, @NonNull TabLayout tabs, @NonNull AppToolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind receives this layout's
        // root rather than the parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_match_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup, so breaking out leaves id naming the view
        // that was not found.
        missingId: {
            id = R.id.imgBg;
            AppCompatImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
            return new MatchDetailBinding2((LinearLayoutCompat) rootView, imgBg, tabs, toolbar,
                    viewPager);
        }
        // getResourceName gives the full resource name of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
