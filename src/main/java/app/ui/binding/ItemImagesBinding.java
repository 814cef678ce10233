/*
 * Wraps the item_images layout: a ConstraintLayout root and a required child image with id img,
 * with the root exposed both as layout and through getRoot. inflate builds the view tree and bind
 * checks that the image exists before a binding is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemImagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemImagesBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.imageView = appCompatImageView;
    }

    @NonNull
    public static ItemImagesBinding bind(@NonNull View view) {
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        AppCompatImageView appCompatImageView = view.findViewById(R.id.img);
        if (appCompatImageView != null) {
            return new ItemImagesBinding((ConstraintLayout) view, constraintLayout, appCompatImageView);
        }
        // A missing img view is reported by its resource name instead of producing a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img)));
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the view is inflated without parent layout params and is not attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup,
                                            boolean z) {
        // attachToRoot is false so the parent's layout params are applied without adding the view;
        // when z is true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_images, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
