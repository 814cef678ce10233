/*
 * Binds the dialog_pay layout, a ConstraintLayout holding an ImageView, a ListView and a title
 * TextView. inflate inflates the layout detached and optionally adds it to parent before passing
 * the root to bind. bind looks up each child by ID and either returns a binding with all three
 * views present or throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogPayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ListView lvPay;

    @NonNull
    public final TextView tvTitle;

    private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
            @NonNull ListView lvPay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.lvPay = lvPay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false so the root is never added twice; the explicit
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // id always holds the lookup just tried; for example, if imgBack is found but lvPay is
        // not, the break leaves id as R.id.lvPay and the message names that entry.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lvPay;
            ListView lvPay = rootView.findViewById(id);
            if (lvPay == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after all three lookups have succeeded.
            return new DialogPayBinding((ConstraintLayout) rootView, imgBack, lvPay, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
