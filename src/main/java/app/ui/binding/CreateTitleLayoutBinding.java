/*
 * Holds the views of the create_title_layout layout, whose root is itself the AppBarLayout, plus a
 * toolbar and two text views. inflate delegates to bind, which checks the three child views by id
 * in a fixed order and throws with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;

public final class CreateTitleLayoutBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private CreateTitleLayoutBinding(@NonNull AppBarLayout rootView,
                                     @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar,
                                     @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens separately below, so a null parent works only when attachToParent is
        // false; otherwise addView throws.
        View root = inflater.inflate(R.layout.create_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root itself is the app bar, so no lookup or null check applies here; a root of
            // another type throws ClassCastException before any id is checked.
            AppBarLayout appBar = (AppBarLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // appBar and the root field are the same object, so getRoot() and appBar return one
            // view.
            return new CreateTitleLayoutBinding((AppBarLayout) rootView, appBar, toolbar, tvRight,
                    tvTitle);
        }
        // id still holds the value set just before the failing lookup, e.g. tv_right when toolbar
        // was found but tv_right was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
