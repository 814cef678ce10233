/*
 * Collects the six id-bearing views of the activity_pre_view_video layout: a next button, a
 * PlayerControlView, two FrameLayouts (fullPlayLayout and normalPlayLayout), a PlayerView and the
 * toolbar. Both inflate overloads go through bind. bind finds each view by id in declaration order
 * and throws a NullPointerException naming the first one it cannot find. The fields are final and
 * set once in the private constructor, so an instance is obtained only from inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.PlayerControlView;
import com.misalia.widget.AppToolbar;

/**
 * This class holds a reference to the views that have IDs in the corresponding layout file.
 */
public final class PreViewVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonNext;

    /**
     * Typed as the PlayerControlView class imported from the app's custom view package, so the
     * view under this id must be of that class for bind's assignment to succeed.
     */
    @NonNull
    public final PlayerControlView controlView;

    @NonNull
    public final FrameLayout fullPlayLayout;

    @NonNull
    public final FrameLayout normalPlayLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final AppToolbar toolbar;

    private PreViewVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonNext, @NonNull PlayerControlView controlView,
            @NonNull FrameLayout fullPlayLayout, @NonNull FrameLayout normalPlayLayout,
            @NonNull PlayerView playerView, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.controlView = controlView;
        this.fullPlayLayout = fullPlayLayout;
        this.normalPlayLayout = normalPlayLayout;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument overload passes a null parent and false, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreViewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually afterwards. The returned
        // binding therefore wraps the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_pre_view_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreViewVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor parameters. On the first null, id still
        // holds that view's id and control jumps to the throw below.
        missingId: {
            id = R.id.buttonNext;
            AppCompatButton buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.controlView;
            PlayerControlView controlView = rootView.findViewById(id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.fullPlayLayout;
            FrameLayout fullPlayLayout = rootView.findViewById(id);
            if (fullPlayLayout == null) {
                break missingId;
            }

            id = R.id.normalPlayLayout;
            FrameLayout normalPlayLayout = rootView.findViewById(id);
            if (normalPlayLayout == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // All six views were found, so the root is cast to ConstraintLayout and the binding is
            // built.
            return new PreViewVideoBinding((ConstraintLayout) rootView, buttonNext, controlView,
                    fullPlayLayout, normalPlayLayout, playerView, toolbar);
        }
        // The message carries the resource name of the failing id, for example the name of
        // controlView if only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
