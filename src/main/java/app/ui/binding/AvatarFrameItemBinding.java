/*
 * Binds the views of the item_avatar_frame layout to typed fields, so callers can reach the
 * background, the selection marker, two text views and the user icon without their own lookups.
 * Callers either inflate the layout, which always ends in bind, or pass an existing root straight
 * to bind. bind looks up each child by id in a fixed order and builds the immutable holder only
 * when all five are found; otherwise it throws, naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

/**
 * <p>
 * item_avatar_frame.xml
 **/
public final class AvatarFrameItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView bg;
    @NonNull
    public final AppCompatImageView selectedView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final UserIconView userIconView;

    private AvatarFrameItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg, @NonNull AppCompatImageView selectedView, @NonNull TextView tvName, @NonNull TextView tvType, @NonNull UserIconView userIconView) {
        this.rootView = rootView;
        this.bg = bg;
        this.selectedView = selectedView;
        this.tvName = tvName;
        this.tvType = tvType;
        this.userIconView = userIconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but never attaches, so the parent only supplies layout
        // params; attaching happens below through addView, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_avatar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarFrameItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor to the throw, with
        // id still holding the failed id. For example, if bg and selectedView resolve but tvName
        // does not, the message names tvName and the later ids are never searched.
        missingId:
        {
            id = R.id.bg;
            AppCompatImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.selectedView;
            AppCompatImageView selectedView = rootView.findViewById(id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.userIconView;
            UserIconView userIconView = rootView.findViewById(id);
            if (userIconView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new AvatarFrameItemBinding((ConstraintLayout) rootView, bg, selectedView,
                    tvName, tvType, userIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
