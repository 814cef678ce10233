/*
 * Holds the avatar and the user-name text of the item_group_user_vertical layout, whose root is a
 * LinearLayout. inflate builds the tree and bind finds both views by id. The binding is returned
 * only when both views exist; otherwise bind throws and names the missing id.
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

/**
 * View binding for the {@code item_group_user_vertical} layout.
 */
public final class ItemGroupUserVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameText;
    private ItemGroupUserVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatarView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates detached and without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemGroupUserVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemGroupUserVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attachment is done separately below, and
        // only when it is asked for.
        View root = inflater.inflate(R.layout.item_group_user_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemGroupUserVerticalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id;
        missingId: {
            // The avatar is looked up first, so when both views are missing the message names the
            // avatar's id.
            id = R.id.imgAvatar;
            CircleImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tvUserName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws on this cast.
            return new ItemGroupUserVerticalBinding((LinearLayout) rootView, avatarView, nameText);
        }
        // This is reached only through a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
