/*
 * Binds the item_select_task_member layout, a LinearLayout root holding a user icon, a selection
 * image and a name, to typed fields. inflate builds the tree detached, attaches it when asked and
 * hands it to bind. bind looks up the three children by id and throws naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class SelectTaskMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imageUserIcon;

    @NonNull
    public final AppCompatImageView imgSelected;

    @NonNull
    public final TextView tvUserName;

    private SelectTaskMemberBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView imageUserIcon, @NonNull AppCompatImageView imgSelected,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imageUserIcon = imageUserIcon;
        this.imgSelected = imgSelected;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTaskMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTaskMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. With attachToParent
        // true the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_select_task_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectTaskMemberBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Breaking out of the block skips the constructor and leaves id on the failing lookup. For
        // example, if imageUserIcon is found but imgSelected is not, the message names
        // imgSelected's resource and tvUserName is never looked up.
        missingId: {
            id = R.id.imageUserIcon;
            ShapeableImageView imageUserIcon = rootView.findViewById(id);
            if (imageUserIcon == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            AppCompatImageView imgSelected = rootView.findViewById(id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // children were found.
            return new SelectTaskMemberBinding((LinearLayout) rootView, imageUserIcon,
                    imgSelected, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
