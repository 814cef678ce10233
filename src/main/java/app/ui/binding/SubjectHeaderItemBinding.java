/*
 * Binds the subject header item from item_subject_header, whose ConstraintLayout root is exposed
 * both as root and as layout and which must contain one AppCompatImageView under the id img.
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

/**
 * view binding
 */
public final class SubjectHeaderItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Not a child view: holds the same object as root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView image;

    private SubjectHeaderItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView img) {
        this.root = rootView;
        this.layout = constraintLayout;
        this.image = img;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubjectHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the header root, which bind then casts; attaching, if
        // requested, happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_subject_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectHeaderItemBinding bind(@NonNull View rootView) {
        // The root is cast before the child lookup, so a root of the wrong type throws
        // ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        int id = R.id.img;
        AppCompatImageView img = rootView.findViewById(id);
        if (img == null) {
            // Resolves the numeric id to its resource name so the exception message shows the id
            // as declared in the layout.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SubjectHeaderItemBinding((ConstraintLayout) rootView,
                constraintLayout,
                img);
    }
}
