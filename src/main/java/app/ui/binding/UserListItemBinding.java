/*
 * Binds the item_user_list layout, a ConstraintLayout root with a circular user icon and three
 * text views, to typed fields. inflate creates the tree, optionally adds it to a parent and calls
 * bind. bind looks the four children up by id in a fixed order and returns a complete binding or
 * throws naming the first id not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgUserIcon;

    @NonNull
    public final TextView tvIsFriends;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSign;

    private UserListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgUserIcon, @NonNull TextView tvIsFriends,
            @NonNull TextView tvUserName, @NonNull TextView tvUserSign) {
        this.rootView = rootView;
        this.imgUserIcon = imgUserIcon;
        this.tvIsFriends = tvIsFriends;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. When attachToParent is true the
        // root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserListItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The order of lookups decides which id is reported. With tvIsFriends and tvUserSign both
        // absent, the break happens at tvIsFriends and tvUserSign is never checked.
        missingId: {
            id = R.id.imgUserIcon;
            CircleImageView imgUserIcon = rootView.findViewById(id);
            if (imgUserIcon == null) {
                break missingId;
            }

            id = R.id.tvIsFriends;
            TextView tvIsFriends = rootView.findViewById(id);
            if (tvIsFriends == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserSign;
            TextView tvUserSign = rootView.findViewById(id);
            if (tvUserSign == null) {
                break missingId;
            }

            // The root is cast only after all four views were found, so a wrong root type shows up
            // as ClassCastException rather than the missing-view error.
            return new UserListItemBinding((ConstraintLayout) rootView, imgUserIcon, tvIsFriends,
                    tvUserName, tvUserSign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
