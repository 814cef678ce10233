/*
 * Ties the choose-at-member activity layout, whose root is a LinearLayout, to an at-all row, a
 * user list, a toolbar and a circular user image. Both inflate overloads end in bind, which
 * resolves the four children by id in order and throws on the first missing one, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChooseAtMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout atAllLayout;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final CircleImageView userImage;

    private ChooseAtMemberBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout llAtAll, @NonNull RecyclerView rvUser,
                                  @NonNull AppToolbar toolbar, @NonNull CircleImageView userImage) {
        this.root = rootView;
        this.atAllLayout = llAtAll;
        this.userList = rvUser;
        this.toolbar = toolbar;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that was handed to bind, not a new inflation.
        return root;
    }

    @NonNull
    public static ChooseAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseAtMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_choose_at_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseAtMemberBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each of the four lookups, so when the block is left it names
            // the first view not found; with llAtAll present and rvUser absent, the message names
            // rvUser.
            id = R.id.llAtAll;
            LinearLayout llAtAll = rootView.findViewById(id);
            if (llAtAll == null) {
                break missingId;
            }

            id = R.id.rvUser;
            RecyclerView rvUser = rootView.findViewById(id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.userImage;
            CircleImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root, matching getRoot's return type; another root
            // type throws ClassCastException.
            return new ChooseAtMemberBinding((LinearLayout) rootView, llAtAll, rvUser, toolbar,
                    userImage);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
