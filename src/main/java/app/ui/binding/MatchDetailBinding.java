/*
 * Collects the views of the fragment_match_detail layout, whose root is a SmartRefreshLayout.
 * Inside it are an AppBarLayout, a CoordinatorLayout, a RecyclerView, an AppCompatSpinner, an
 * AppCompatImageView and a TextView. inflate builds the tree, and bind resolves each child by id
 * in a fixed order, stopping at the first one that is absent. The refresh container is the root
 * itself, cast rather than looked up, so rootView and smartRefresh hold one object. Callers reach
 * the tree through getRoot or the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MatchDetailBinding implements ViewBinding {

    /**
     * Same object as smartRefresh; it is kept separately to back getRoot.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final AppCompatSpinner sortSpinner;

    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final TextView tvTypeTitle;

    private MatchDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout clContent, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatSpinner sortSpinner, @NonNull AppCompatImageView topImage, @NonNull TextView tvTypeTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clContent = clContent;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.sortSpinner = sortSpinner;
        this.topImage = topImage;
        this.tvTypeTitle = tvTypeTitle;
    }

    @NonNull
    public static MatchDetailBinding bind(@NonNull View rootView) {
        // Each step writes its id before the lookup, so on failure id names the first missing
        // view, checked in the order appbar, clContent, recyclerView, sortSpinner, topImage,
        // tvTypeTitle.
        int id = R.id.appbar;
        AppBarLayout appbar = rootView.findViewById(id);
        if(appbar != null) {
            id = R.id.clContent;
            CoordinatorLayout clContent = rootView.findViewById(id);
            if(clContent != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if(recyclerView != null) {
                    // No lookup here: the root is the refresh layout, so id is not updated, and a
                    // root of another type throws ClassCastException instead of the missing-view
                    // error.
                    SmartRefreshLayout smartRefresh = (SmartRefreshLayout)rootView;
                    id = R.id.sortSpinner;
                    AppCompatSpinner sortSpinner = rootView.findViewById(id);
                    if(sortSpinner != null) {
                        id = R.id.topImage;
                        AppCompatImageView topImage = rootView.findViewById(id);
                        if(topImage != null) {
                            id = R.id.tvTypeTitle;
                            TextView tvTypeTitle = rootView.findViewById(id);
                            if(tvTypeTitle != null) {
                                return new MatchDetailBinding(((SmartRefreshLayout)rootView), appbar, clContent, recyclerView, smartRefresh, sortSpinner, topImage, tvTypeTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if recyclerView and sortSpinner exist but topImage does not, id still equals
        // R.id.topImage here and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that attaching happens only through the explicit
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_match_detail, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return MatchDetailBinding.bind(root);
    }
}
