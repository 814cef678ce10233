/*
 * Holds the views of the dialog_works_share_tip layout: a FrameLayout root, a background view, a
 * button row with cancel and share buttons, and a message text. bind checks five child ids in
 * order and throws naming the first one absent. The content field needs no lookup because it is
 * the root itself. Both inflate overloads route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogWorksShareTipBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bg;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnShare;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayoutCompat llButtons;
    @NonNull
    public final TextView tvMessage;

    private DialogWorksShareTipBinding(@NonNull FrameLayout rootView, @NonNull View bg,
                                       @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnShare,
                                       @NonNull FrameLayout content, @NonNull LinearLayoutCompat llButtons,
                                       @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.content = content;
        this.llButtons = llButtons;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorksShareTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorksShareTipBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; when attachToParent is true it must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.dialog_works_share_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorksShareTipBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the message after the block names the view that
        // failed.
        int id;
        missingId:
        {
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatButton btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            // content is the root cast to FrameLayout, not a child, so it cannot be missing; a
            // root of another type throws ClassCastException here, after bg and both buttons were
            // already found.
            FrameLayout content = (FrameLayout) rootView;

            id = R.id.llButtons;
            LinearLayoutCompat llButtons = rootView.findViewById(id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // rootView and content refer to the same FrameLayout, so getRoot() and content return
            // one view.
            return new DialogWorksShareTipBinding((FrameLayout) rootView, bg, btnCancel, btnShare,
                    content, llButtons, tvMessage);
        }
        // E.g. with llButtons absent, the message names llButtons: bg, btnCancel and btnShare
        // passed, and tvMessage was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
