/*
 * Wraps the fragment_home_hot layout, whose FrameLayout root holds a SmartRefreshLayout and a
 * HandleTouchRecyclerView. Unlike the other children, content is not looked up by id: bind casts
 * the root itself, so content and getRoot() are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.recyclerview.HandleTouchRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>
 * fragment_home_hot.xml
 **/
public final class HomeHotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final HandleTouchRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private HomeHotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content, @NonNull HandleTouchRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. When attachToParent is true, the root is added to
        // parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_home_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHotBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Taken before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException rather than the missing-view error.
            FrameLayout content = (FrameLayout) rootView;

            // Only these two ids can fail. If recyclerView is absent the search stops there, and
            // the message names recyclerView even when smartRefresh exists.
            id = R.id.recyclerView;
            HandleTouchRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // rootView is cast again here and yields the same instance as content.
            return new HomeHotBinding((FrameLayout) rootView, content, recyclerView, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
