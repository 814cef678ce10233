/*
 * Wraps the views of the fragment_base_create_works_list layout in typed fields. inflate turns the
 * layout into a view tree and hands its root to bind, which looks up a RecyclerView, a
 * SmartRefreshLayout and an AppToolbar by id and builds the holder. bind casts the root to
 * LinearLayout, so it only accepts trees whose root is one. getRoot returns that same root so a
 * caller can place it on screen.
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

public final class CreateWorksListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final AppToolbar toolbar;

    private CreateWorksListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CreateWorksListBinding bind(@NonNull View rootView) {
        // The id variable tracks the lookup in progress, so when a check fails it still holds the
        // id of the first missing view; for example, if the list is found but the refresh layout
        // is not, the message names smartRefresh.
        int id = R.id.recycleView;
        RecyclerView recycleView = rootView.findViewById(id);
        if(recycleView != null) {
            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if(smartRefresh != null) {
                id = R.id.toolbar;
                AppToolbar toolbar = rootView.findViewById(id);
                if(toolbar != null) {
                    return new CreateWorksListBinding(((LinearLayout)rootView), recycleView, smartRefresh, toolbar);
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CreateWorksListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreateWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed at false, so the parent only supplies layout
        // parameters; the explicit addView below attaches when asked, and it needs a non-null
        // parent in that case.
        View root = inflater.inflate(R.layout.fragment_base_create_works_list, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return CreateWorksListBinding.bind(root);
    }
}
