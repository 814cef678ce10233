/*
 * Wraps the comment input layout, a send button and a text field inside a ConstraintLayout root,
 * so callers get typed, non-null view references. Both inflate paths end in bind, which looks up
 * each child by id and throws as soon as one is absent. A constructed instance therefore always
 * holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnSendComment;
    @NonNull
    public final AppCompatEditText editOperatorName;

    /**
     * The same object as the root. bind casts the root view instead of looking this one up by id.
     */
    @NonNull
    public final ConstraintLayout inputCommentLayout;

    private CommentInputBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton btnSendComment,
                                @NonNull AppCompatEditText editOperatorName,
                                @NonNull ConstraintLayout inputCommentLayout) {
        this.rootView = rootView;
        this.btnSendComment = btnSendComment;
        this.editOperatorName = editOperatorName;
        this.inputCommentLayout = inputCommentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the parent only supplies layout params and attaching
        // happens on the next line. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.comment_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentInputBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view not
        // found. The button is checked before the text field, so it is the one reported if both
        // are absent.
        missingId:
        {
            id = R.id.btnSendComment;
            MaterialButton btnSendComment = rootView.findViewById(id);
            if (btnSendComment == null) {
                break missingId;
            }

            id = R.id.editOperatorName;
            AppCompatEditText editOperatorName = rootView.findViewById(id);
            if (editOperatorName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            ConstraintLayout inputCommentLayout = (ConstraintLayout) rootView;

            return new CommentInputBinding((ConstraintLayout) rootView, btnSendComment,
                    editOperatorName, inputCommentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
