/*
 * Gives typed access to the image pager and toolbar of the activity_image_edit_pre_view layout,
 * whose root is a ConstraintLayout. inflate builds the hierarchy and delegates to bind, which
 * looks up both views and throws, naming the missing view, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

/**
 * This class holds a reference to the views that have IDs in the corresponding layout file.
 */
public final class ImageEditPreViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 imagePager;

    @NonNull
    public final AppToolbar toolbar;

    private ImageEditPreViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 imagePager, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.imagePager = imagePager;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditPreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageEditPreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. The root is added to
        // parent afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_edit_pre_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageEditPreViewBinding bind(@NonNull View rootView) {
        int id;
        // The pager is checked before the toolbar. Whichever lookup fails first leaves its id in
        // id for the error message.
        missingId: {
            id = R.id.imagePager;
            ViewPager2 imagePager = rootView.findViewById(id);
            if (imagePager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Succeeds only when both views exist; the root must be a ConstraintLayout or the cast
            // throws.
            return new ImageEditPreViewBinding((ConstraintLayout) rootView, imagePager, toolbar);
        }
        // Converts the failing id into its resource name so the NullPointerException says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
