package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.i0;
import c.b.j0;

import app.common.R;

import c.o0.c_2;

/**
 * 空视图绑定.
 */
public final class EmptyViewBinding implements c_2 {
    @i0
    private final ConstraintLayout rootView;

    @i0
    public final TextView tvEmpty;

    private EmptyViewBinding(@i0 ConstraintLayout rootView, @i0 TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @i0
    public ConstraintLayout a() {
        return rootView;
    }

    @i0
    public static EmptyViewBinding inflate(@i0 LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @i0
    public static EmptyViewBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached so the parent can supply layout params. It is then added by hand
        // only when requested.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static EmptyViewBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new EmptyViewBinding((ConstraintLayout) rootView, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
