/*
 * Ties the new-friend activity layout to typed fields holding its text label, floating button,
 * list and toolbar. Both inflate overloads build the view tree and pass it to bind, which looks up
 * each child by id and either returns a filled binding or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityNewFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView addPhoneFriendsText;

    @NonNull
    public final FloatingActionButton plusFriendsButton;

    @NonNull
    public final RecyclerView newFriendList;

    @NonNull
    public final AppToolbar toolbar;

    private ActivityNewFriendBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView addPhoneFriends,
                                     @NonNull FloatingActionButton plusFriends,
                                     @NonNull RecyclerView rvNewFriend, @NonNull AppToolbar toolbar) {
        this.root = rootView;
        this.addPhoneFriendsText = addPhoneFriends;
        this.plusFriendsButton = plusFriends;
        this.newFriendList = rvNewFriend;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only to resolve the root's layout params, and attaching is done by
        // hand below, so attachToParent true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_new_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewFriendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so the message names the exact missing view; if
            // addPhoneFriends is found but plusFriends is not, id still holds R.id.plusFriends
            // when the block is left.
            id = R.id.addPhoneFriends;
            TextView addPhoneFriends = rootView.findViewById(id);
            if (addPhoneFriends == null) {
                break missingId;
            }

            id = R.id.plusFriends;
            FloatingActionButton plusFriends = rootView.findViewById(id);
            if (plusFriends == null) {
                break missingId;
            }

            id = R.id.rvNewFriend;
            RecyclerView rvNewFriend = rootView.findViewById(id);
            if (rvNewFriend == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; another root type throws
            // ClassCastException here.
            return new ActivityNewFriendBinding((ConstraintLayout) rootView, addPhoneFriends,
                    plusFriends, rvNewFriend, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
