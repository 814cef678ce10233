/*
 * Holds the two text views of the dialog_image_upload_type layout under its ConstraintLayout root.
 * inflate inflates the layout and hands the root to bind, which finds tvCamera and then tvPhoto
 * and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogImageUploadTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvPhoto;

    private DialogImageUploadTypeBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView tvCamera, @NonNull TextView tvPhoto) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent throws at addView, since attaching is
        // done here and not by the inflater.
        View root = inflater.inflate(R.layout.dialog_image_upload_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageUploadTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the code after the labeled block can name the
        // view that caused the break.
        int id;
        missingId:
        {
            id = R.id.tvCamera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvPhoto;
            TextView tvPhoto = rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }

            // Reached only when both views exist; the cast requires the root to be a
            // ConstraintLayout.
            return new DialogImageUploadTypeBinding((ConstraintLayout) rootView, tvCamera,
                    tvPhoto);
        }
        // E.g. a root lacking tvCamera reports that id, and tvPhoto is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
