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

/**
 * View binding for layout_works_type_guide. The textView field maps to view id tv, not to an id
 * named textView.
 */
public final class LayoutWorksTypeGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private LayoutWorksTypeGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static LayoutWorksTypeGuideBinding bind(@NonNull View rootView) {
        // Lookups run in order: imageView, then tv. If imageView is missing, tv is never checked,
        // and the message names imageView.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                // The textView field comes from R.id.tv, so an id change in the layout must be
                // matched here.
                id = R.id.tv;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    return new LayoutWorksTypeGuideBinding((ConstraintLayout) rootView, imageView,
                            textView);
                }
            }
            break missingId;
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static LayoutWorksTypeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static LayoutWorksTypeGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards if asked. A null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_works_type_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
