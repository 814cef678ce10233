/*
 * Holds the views of the jpush_webview_layout screen: a web view, a back button, an image, a
 * progress bar, and a title bar with its text, all under a FullScreenView root. inflate builds the
 * layout and passes its root to bind. bind treats that root as actionbarLayout and finds the six
 * children by id in order. It returns a binding with all of them, or throws an exception naming
 * the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.ui.FullScreenView;

import com.misalia.wanxiangapp.R;

public final class JpushWebviewBinding implements ViewBinding {
    @NonNull
    private final FullScreenView rootView;

    /**
     * The same object as rootView: bind sets both fields from the layout root.
     */
    @NonNull
    public final FullScreenView actionbarLayout;

    @NonNull
    public final WebView fullWebView;

    @NonNull
    public final ImageButton imgRichpushBtnBack;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final ProgressBar pushPrograssBar;

    @NonNull
    public final RelativeLayout rlRichpushTitleBar;

    @NonNull
    public final TextView tvRichpushTitle;

    private JpushWebviewBinding(@NonNull FullScreenView rootView,
            @NonNull FullScreenView actionbarLayout, @NonNull WebView fullWebView,
            @NonNull ImageButton imgRichpushBtnBack, @NonNull ImageView imgView,
            @NonNull ProgressBar pushPrograssBar, @NonNull RelativeLayout rlRichpushTitleBar,
            @NonNull TextView tvRichpushTitle) {
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.fullWebView = fullWebView;
        this.imgRichpushBtnBack = imgRichpushBtnBack;
        this.imgView = imgView;
        this.pushPrograssBar = pushPrograssBar;
        this.rlRichpushTitleBar = rlRichpushTitleBar;
        this.tvRichpushTitle = tvRichpushTitle;
    }

    @Override
    @NonNull
    public FullScreenView getRoot() {
        return rootView;
    }

    @NonNull
    public static JpushWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpushWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the FullScreenView root is what gets bound. Attaching is
        // done by hand afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpushWebviewBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view exception.
        FullScreenView actionbarLayout = (FullScreenView) rootView;
        int id;
        missingId: {
            // id is stored before each lookup, so after a break it holds the id of the first view
            // that is absent.
            id = R.id.fullWebView;
            WebView fullWebView = rootView.findViewById(id);
            if (fullWebView == null) {
                break missingId;
            }

            id = R.id.imgRichpushBtnBack;
            ImageButton imgRichpushBtnBack = rootView.findViewById(id);
            if (imgRichpushBtnBack == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.pushPrograssBar;
            ProgressBar pushPrograssBar = rootView.findViewById(id);
            if (pushPrograssBar == null) {
                break missingId;
            }

            id = R.id.rlRichpushTitleBar;
            RelativeLayout rlRichpushTitleBar = rootView.findViewById(id);
            if (rlRichpushTitleBar == null) {
                break missingId;
            }

            id = R.id.tvRichpushTitle;
            TextView tvRichpushTitle = rootView.findViewById(id);
            if (tvRichpushTitle == null) {
                break missingId;
            }

            // Passes the root twice: once as the root and once as actionbarLayout.
            return new JpushWebviewBinding((FullScreenView) rootView, actionbarLayout, fullWebView,
                    imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar,
                    tvRichpushTitle);
        }
        // The missing id's resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
