/*
 * Binds the no-network layout the same way. inflate produces the tree, and bind finds the image
 * view and returns a binding, or throws a NullPointerException naming the first missing id. The
 * root view is exposed twice, through getRoot and as noNetLayout.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;

/**
 * 无网络绑定.
 */
public final class NoNetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgNoNet;

    @NonNull
    public final ConstraintLayout noNetLayout;

    private NoNetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNoNet,
                              @NonNull ConstraintLayout noNetLayout) {
        this.rootView = rootView;
        this.imgNoNet = imgNoNet;
        this.noNetLayout = noNetLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is used only to build layout parameters here; attaching happens in the next
        // step and needs a non-null parent.
        View root = inflater.inflate(R.layout.no_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoNetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.img_no_net;
            ImageView imgNoNet = rootView.findViewById(id);
            if (imgNoNet == null) {
                break missingId;
            }

            // noNetLayout is the root view itself, not a child found by id, so both fields point
            // to one object and the root must be a ConstraintLayout.
            ConstraintLayout noNetLayout = (ConstraintLayout) rootView;

            return new NoNetBinding((ConstraintLayout) rootView, imgNoNet, noNetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
