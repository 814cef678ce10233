/*
 * Wraps the empty-state layout. inflate builds the view tree and optionally adds it to a parent,
 * then bind looks up the single text view and stores it with the root. A missing child throws a
 * NullPointerException that names the resource, so a caller gets either a complete binding or
 * none.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;

/**
 * 空视图绑定.
 */
public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmpty;

    private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attach set to false only shapes the layout parameters and keeps the
        // inflated view as the returned root; the attach happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout, or a
            // ClassCastException is thrown here.
            return new EmptyViewBinding((ConstraintLayout) rootView, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
