/*
 * Holds the views of the fragment_create_album_detail layout: a LinearLayout root with a
 * RecyclerView, a SmartRefreshLayout and two MaterialToolbars. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds the four views by id in a fixed order and either
 * builds the holder or throws with the resource name of the first missing one.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCreateAlbumDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialToolbar toolbarAction;

    private FragmentCreateAlbumDetailBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
                                             @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarAction) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
        this.toolbarAction = toolbarAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView below throws.
        View root = inflater.inflate(R.layout.fragment_create_album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAlbumDetailBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break leaves the missing view's id behind for the
        // message.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // toolbar and toolbarAction are separate ids and both are required; if either is
            // absent, bind throws.
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarAction;
            MaterialToolbar toolbarAction = rootView.findViewById(id);
            if (toolbarAction == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; this line is reached only after all four
            // lookups succeed.
            return new FragmentCreateAlbumDetailBinding((LinearLayout) rootView, recyclerView,
                    smartRefresh, toolbar, toolbarAction);
        }
        // E.g. if smartRefresh is missing, recyclerView has passed, the toolbars are never
        // checked, and smartRefresh's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
