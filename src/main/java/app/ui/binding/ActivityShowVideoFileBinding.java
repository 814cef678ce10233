/*
 * Ties the video-file activity layout to typed fields for its replace button, player control view,
 * player view, toolbar and title text. The inflate overloads create the tree and delegate to bind,
 * which resolves the five children in a fixed order and throws on the first one absent, so a
 * returned binding always holds five non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.PlayerControlView;

public final class ActivityShowVideoFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton replaceButton;

    @NonNull
    public final PlayerControlView controlView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    private ActivityShowVideoFileBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton btnReplace,
                                         @NonNull PlayerControlView controlView,
                                         @NonNull PlayerView playerView, @NonNull Toolbar toolbar,
                                         @NonNull TextView tvTitle) {
        this.root = rootView;
        this.replaceButton = btnReplace;
        this.controlView = controlView;
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityShowVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment, leaving the caller to add getRoot() wherever
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowVideoFileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value;
        // attachToParent is handled separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_show_video_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowVideoFileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups go btnReplace, controlView, playerView, toolbar, tvTitle; with both
            // playerView and tvTitle absent, the message names playerView because it is checked
            // first.
            id = R.id.btnReplace;
            MaterialButton btnReplace = rootView.findViewById(id);
            if (btnReplace == null) {
                break missingId;
            }

            id = R.id.controlView;
            PlayerControlView controlView = rootView.findViewById(id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the cast fails with ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityShowVideoFileBinding((ConstraintLayout) rootView, btnReplace,
                    controlView, playerView, toolbar, tvTitle);
        }
        // id still holds the failing lookup's id, which getResourceName converts to a readable
        // name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
