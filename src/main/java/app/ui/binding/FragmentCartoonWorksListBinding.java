/*
 * Binds a list screen whose root is a SmartRefreshLayout wrapping a RecyclerView. bind looks up
 * only the RecyclerView by id. The refresh layout is the root itself, exposed through both getRoot
 * and smartRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCartoonWorksListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final RecyclerView recycleView;
    /**
     * The same instance as rootView, so calls through either field act on one widget.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private FragmentCartoonWorksListBinding(@NonNull SmartRefreshLayout rootView,
                                            @NonNull RecyclerView recycleView,
                                            @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartoonWorksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartoonWorksListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cartoon_works_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartoonWorksListBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup can fail, so when the exception is thrown it always names recycleView.
        missingId:
        {
            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            // The root must be a SmartRefreshLayout or this cast throws ClassCastException.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            return new FragmentCartoonWorksListBinding((SmartRefreshLayout) rootView, recycleView,
                    smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
