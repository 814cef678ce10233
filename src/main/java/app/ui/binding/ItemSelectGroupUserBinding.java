/*
 * Holds the views of one item_select_group_user row: a circular user image and a name text inside
 * a LinearLayout root. inflate builds the layout and hands its root to bind. bind finds both
 * children by id and returns them together, or throws an exception naming the first one it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectGroupUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final TextView userName;

    private ItemSelectGroupUserBinding(@NonNull LinearLayout rootView,
                                      @NonNull CircleImageView userImage, @NonNull TextView userName) {
        this.rootView = rootView;
        this.userImage = userImage;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectGroupUserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row itself is returned. When attachToParent is true it
        // is added to the parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_group_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectGroupUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it names the view that was
            // not found.
            id = R.id.userImage;
            CircleImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemSelectGroupUserBinding((LinearLayout) rootView, userImage, userName);
        }
        // The resource name of the missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
