/*
 * Binds the dialog_base layout: a ConstraintLayout root holding a close button, a title TextView,
 * a ViewStub for dialog-specific content and a plain View. inflate inflates the layout without
 * attaching it and hands its root to bind. bind finds each child by ID and stops at the first one
 * absent, reporting it by resource name. The content field and getRoot return the same root
 * object, so callers may use either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogBaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final ConstraintLayout content;

    /**
     * A ViewStub replaces itself in its parent when inflated, so after that this field refers to a
     * view that is no longer in the tree.
     */
    @NonNull
    public final ViewStub dialogContent;

    /**
     * Typed only as View, so bind accepts any view class that carries this ID.
     */
    @NonNull
    public final View dirView;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnClose, @NonNull ConstraintLayout content,
            @NonNull ViewStub dialogContent, @NonNull View dirView,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.content = content;
        this.dialogContent = dialogContent;
        this.dirView = dirView;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for LayoutParams; when attachToParent is true it must be
        // non-null, because it is dereferenced on the next line.
        View root = inflater.inflate(R.layout.dialog_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Lookups run in a fixed order: btnClose, dialogContent, dirView, tvDialogTitle. If
        // btnClose and tvDialogTitle are both absent, the break leaves id at R.id.btnClose, so
        // only that one is reported.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // The root view itself is the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // bind expects the stub itself, so it should run before the stub is inflated; once
            // inflated, the stub has left the hierarchy.
            id = R.id.dialogContent;
            ViewStub dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dirView;
            View dirView = rootView.findViewById(id);
            if (dirView == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // rootView is cast twice, here and for contentLayout above, so the private root and
            // the public content field hold the same ConstraintLayout.
            return new DialogBaseBinding((ConstraintLayout) rootView, btnClose, contentLayout,
                    dialogContent, dirView, tvDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
