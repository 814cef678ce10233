/*
 * Holds the single text input of the dialog_edit_project_name layout: inflate builds the tree and
 * passes its root to bind, which finds etName and wraps it together with the root, cast to
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;

public final class EditProjectNameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText etName;

    private EditProjectNameBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etName) {
        this.rootView = rootView;
        this.etName = etName;
    }

    @NonNull
    public static EditProjectNameBinding bind(@NonNull View rootView) {
        // With a single lookup there is no running id variable; a null result means the tree lacks
        // etName, and that id is reported in the exception.
        TextInputEditText etName = rootView.findViewById(R.id.etName);
        if(etName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.etName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root passed to bind to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        return new EditProjectNameBinding(((FrameLayout)rootView), etName);
    }

    @NonNull
    public static EditProjectNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditProjectNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView, so a true value with a null
        // parent fails there; bind runs on the new root either way.
        View root = inflater.inflate(R.layout.dialog_edit_project_name, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return EditProjectNameBinding.bind(root);
    }
}
