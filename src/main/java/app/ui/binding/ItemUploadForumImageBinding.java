/*
 * Holds the views of one item_upload_forum_image cell: a content frame plus the main, delete and
 * play images under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind resolves the four children by id in order and either returns them or throws an
 * exception naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemUploadForumImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgDel;

    @NonNull
    public final ImageView imgPlay;

    private ItemUploadForumImageBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout flContent, @NonNull ImageView img,
                                       @NonNull ImageView imgDel, @NonNull ImageView imgPlay) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.img = img;
        this.imgDel = imgDel;
        this.imgPlay = imgPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadForumImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadForumImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that the cell root is the returned view. The
        // optional manual addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_upload_forum_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadForumImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is recorded before each lookup, so a break leaves it naming the missing view.
            // For example, if imgDel is absent, imgPlay is never searched.
            id = R.id.flContent;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.imgDel;
            ImageView imgDel = rootView.findViewById(id);
            if (imgDel == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            // The cast requires the cell's root to be a ConstraintLayout.
            return new ItemUploadForumImageBinding((ConstraintLayout) rootView, flContent, img,
                    imgDel, imgPlay);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
