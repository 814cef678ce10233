package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_feed_back_of_my. The root must be a LinearLayout holding
 * feedSmartRefresh and recyclerFeedBack.
 */
public final class ActivityFeedBackOfMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout feedSmartRefresh;

    @NonNull
    public final RecyclerView recyclerFeedBack;

    private ActivityFeedBackOfMyBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout feedSmartRefresh, @NonNull RecyclerView recyclerFeedBack) {
        this.rootView = rootView;
        this.feedSmartRefresh = feedSmartRefresh;
        this.recyclerFeedBack = recyclerFeedBack;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityFeedBackOfMyBinding bind(@NonNull View rootView) {
        // feedSmartRefresh is checked first. If both views are missing, the message names only
        // feedSmartRefresh.
        int id;
        missingId: {
            id = R.id.feedSmartRefresh;
            // findViewById searches the whole subtree, so recyclerFeedBack may sit inside the
            // refresh layout.
            SmartRefreshLayout feedSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (feedSmartRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerFeedBack;
            RecyclerView recyclerFeedBack = (RecyclerView) rootView.findViewById(id);
            if (recyclerFeedBack == null) {
                break missingId;
            }

            return new ActivityFeedBackOfMyBinding((LinearLayout) rootView, feedSmartRefresh,
                    recyclerFeedBack);
        }

        // The message uses the full resource name, so a missing recycler reports an entry ending
        // in id/recyclerFeedBack.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityFeedBackOfMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static ActivityFeedBackOfMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, then attaches if asked. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feed_back_of_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
