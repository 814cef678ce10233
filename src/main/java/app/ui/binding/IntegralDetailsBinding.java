/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView, a SmartRefreshLayout and an
 * AppToolbar. inflate builds the view tree from activity_integral_details and hands it to bind,
 * which looks each view up by ID and wraps them in a holder of final fields whose root comes back
 * from getRoot.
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

public final class IntegralDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final AppToolbar toolbar;

    private IntegralDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and adds the view itself when asked; parent must be
     * non-null in that case, or addView throws NullPointerException.
     */
    @NonNull
    public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_integral_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup, so after a break the exception names the first missing
     * view; the root itself must be a LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static IntegralDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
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

            return new IntegralDetailsBinding((LinearLayout) rootView, recycleView, smartRefresh, toolbar);
        }
        // getResourceName supplies the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
