/*
 * Wraps the item_default_cover layout. inflate builds the view tree and passes its root to bind.
 * bind finds the cover image and the title by id and returns a binding that holds them and the
 * root, or throws an exception naming the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemDefaultCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView tvTitle;

    private ItemDefaultCoverBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView imageCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout is built standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultCoverBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root rather
        // than the parent, then adds it by hand when asked. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_default_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultCoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it holds the id of the first
            // view that was not found.
            id = R.id.imageCover;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemDefaultCoverBinding((ConstraintLayout) rootView, imageCover, tvTitle);
        }
        // Turns the missing id into its resource name, in the form package:id/entry, and uses it
        // in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
