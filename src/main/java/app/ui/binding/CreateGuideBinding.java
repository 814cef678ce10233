/*
 * Binds the layout_create_guide layout to typed references for its ConstraintLayout root, an
 * ImageView and a TextView. inflate builds the tree and always ends in bind, which looks each
 * child up by id and either returns a complete binding or throws.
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

public final class CreateGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tv;

    private CreateGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true the root is
        // added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_create_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGuideBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks past the constructor to the error path with id still holding
        // the id that was not found. For example, if imageView is present but tv is not, id is
        // R.id.tv and the message names that resource.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new CreateGuideBinding((ConstraintLayout) rootView, imageView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
