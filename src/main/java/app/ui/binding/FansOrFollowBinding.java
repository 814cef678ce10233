/*
 * Wraps the fans-or-follow layout, whose root is a LinearLayout, and exposes its user list,
 * refresh layout and toolbar. Both inflate overloads end in bind. bind finds each required view by
 * ID and throws a NullPointerException naming the first one that is absent.
 */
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
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FansOrFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvUserList;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final AppToolbar toolbar;

    private FansOrFollowBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvUserList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.rvUserList = rvUserList;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FansOrFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansOrFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view itself, so bind always receives
        // the layout's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fans_or_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FansOrFollowBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the ID of the missing
        // view for the message below.
        missingId: {
            id = R.id.rvUserList;
            RecyclerView rvUserList = rootView.findViewById(id);
            if (rvUserList == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a LinearLayout.
            return new FansOrFollowBinding((LinearLayout) rootView, rvUserList, smartRefresh,
                    toolbar);
        }
        // getResourceName yields the full package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
