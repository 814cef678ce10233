/*
 * Holds the views of the activity_apply_add_friend layout: a LinearLayout root with a toolbar, a
 * text input layout and its edit text, each kept as a final field. Both inflate overloads end in
 * bind, which finds each view by id and then either builds the holder or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityApplyAddFriendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolbar appBar;
    @NonNull
    public final TextInputEditText etContent;
    @NonNull
    public final TextInputLayout inputLayout;

    private ActivityApplyAddFriendBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppToolbar appBar, @NonNull TextInputEditText etContent,
                                          @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.etContent = etContent;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching is done below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_apply_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyAddFriendBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the missing view's id;
        // when several views are absent, the first in the order appbar, etContent, inputLayout is
        // the one reported.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppToolbar appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.etContent;
            TextInputEditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all three
            // views were found.
            return new ActivityApplyAddFriendBinding((LinearLayout) rootView, appBar, etContent,
                    inputLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
