/*
 * Holds direct references to the views of the fragment_create_tag layout: a TextInputEditText, a
 * RecyclerView and an AppToolbar under a LinearLayoutCompat root. Either inflate builds the layout
 * and passes its root to bind, or a caller hands bind a root it already has. bind resolves each
 * child by ID once, so later code reads the public fields instead of searching the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class CreateTagBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputEditText etTagName;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppToolbar toolbar;

    private CreateTagBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputEditText etTagName, @NonNull RecyclerView rv,
            @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.etTagName = etTagName;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root with the parent's
        // LayoutParams without adding it; the attach happens just below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateTagBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // A break skips the return and lands on the throw, with id still set to the failed lookup;
        // if etTagName exists but rv does not, id equals R.id.rv and the message names that entry.
        missingId: {
            id = R.id.etTagName;
            TextInputEditText etTagName = rootView.findViewById(id);
            if (etTagName == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
            return new CreateTagBinding((LinearLayoutCompat) rootView, etTagName, rv, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
