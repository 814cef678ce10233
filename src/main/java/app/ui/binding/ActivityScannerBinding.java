package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.zxing.view.ViewfinderView;

/**
 * View binding for activity_scanner. Snake-case layout ids such as scanner_album map to camel-case
 * fields, and the root must be a FrameLayout.
 */
public final class ActivityScannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView scannerAlbum;

    @NonNull
    public final SurfaceView scannerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewfinderView viewfinderContent;

    private ActivityScannerBinding(@NonNull FrameLayout rootView, @NonNull TextView scannerAlbum,
            @NonNull SurfaceView scannerView, @NonNull Toolbar toolbar,
            @NonNull ViewfinderView viewfinderContent) {
        this.rootView = rootView;
        this.scannerAlbum = scannerAlbum;
        this.scannerView = scannerView;
        this.toolbar = toolbar;
        this.viewfinderContent = viewfinderContent;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {
        // Lookups run in order: scanner_album, scanner_view, toolbar, viewfinder_content. The
        // first absent one is reported.
        int id;
        missingId: {
            id = R.id.scanner_album;
            TextView scannerAlbum = (TextView) rootView.findViewById(id);
            if (scannerAlbum == null) {
                break missingId;
            }

            id = R.id.scanner_view;
            // Must be a SurfaceView. A different view type with this id throws ClassCastException.
            SurfaceView scannerView = (SurfaceView) rootView.findViewById(id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the androidx Toolbar. A view of another toolbar class with this id fails the
            // cast.
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewfinder_content;
            ViewfinderView viewfinderContent = (ViewfinderView) rootView.findViewById(id);
            if (viewfinderContent == null) {
                break missingId;
            }

            return new ActivityScannerBinding((FrameLayout) rootView, scannerAlbum, scannerView,
                    toolbar, viewfinderContent);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only when attachToParent is true. parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
