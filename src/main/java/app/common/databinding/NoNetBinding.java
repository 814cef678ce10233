package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.i0;
import c.b.j0;

import app.common.R;

import c.o0.c_2;

/**
 * 无网络绑定.
 */
public final class NoNetBinding implements c_2 {
    @i0
    private final ConstraintLayout rootView;

    @i0
    public final ImageView imgNoNet;

    @i0
    public final ConstraintLayout noNetLayout;

    private NoNetBinding(@i0 ConstraintLayout rootView, @i0 ImageView imgNoNet,
                              @i0 ConstraintLayout noNetLayout) {
        this.rootView = rootView;
        this.imgNoNet = imgNoNet;
        this.noNetLayout = noNetLayout;
    }

    @Override
    @i0
    public ConstraintLayout a() {
        return rootView;
    }

    @i0
    public static NoNetBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0
    public static NoNetBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated unattached and added below only on request. attachToParent with a null parent
        // throws.
        View root = inflater.inflate(R.layout.no_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static NoNetBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.img_no_net;
            ImageView imgNoNet = rootView.findViewById(id);
            if (imgNoNet == null) {
                break missingId;
            }

            // The layout's root is itself noNetLayout, so this field and rootView are the same
            // object and need no lookup.
            ConstraintLayout noNetLayout = (ConstraintLayout) rootView;

            // A root that is not a ConstraintLayout throws ClassCastException.
            return new NoNetBinding((ConstraintLayout) rootView, imgNoNet, noNetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
