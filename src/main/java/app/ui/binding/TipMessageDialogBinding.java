/*
 * Holds the views of the dialog_tip_message layout under a ConstraintLayout root: a
 * MaterialCardView, an ImageView, an AppCompatTextView, a MaterialButton and a plain View. inflate
 * builds the tree, and bind resolves each view by id, stopping at the first absent one and
 * reporting its resource name. The content field is the root itself, cast rather than looked up,
 * so rootView and content refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;

public final class TipMessageDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View auxiliaryLine;

    @NonNull
    public final MaterialButton btnSure;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView imgTop;

    @NonNull
    public final AppCompatTextView tvMessage;

    private TipMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View auxiliaryLine, @NonNull MaterialButton btnSure, @NonNull MaterialCardView card, @NonNull ConstraintLayout content, @NonNull ImageView imgTop, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.auxiliaryLine = auxiliaryLine;
        this.btnSure = btnSure;
        this.card = card;
        this.content = content;
        this.imgTop = imgTop;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static TipMessageDialogBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on failure it names the first missing view; for
        // example, with auxiliaryLine and btnSure found but card absent, the message names card.
        int id = R.id.auxiliaryLine;
        // Typed as a plain View, so a view of any class with this id passes the check.
        View auxiliaryLine = rootView.findViewById(id);
        if(auxiliaryLine != null) {
            id = R.id.btnSure;
            MaterialButton btnSure = rootView.findViewById(id);
            if(btnSure != null) {
                id = R.id.card;
                MaterialCardView card = rootView.findViewById(id);
                if(card != null) {
                    // Taken from the root by cast rather than by id, so id stays at R.id.card; a
                    // root that is not a ConstraintLayout throws ClassCastException here.
                    ConstraintLayout content = (ConstraintLayout)rootView;
                    id = R.id.imgTop;
                    ImageView imgTop = rootView.findViewById(id);
                    if(imgTop != null) {
                        id = R.id.tvMessage;
                        AppCompatTextView tvMessage = rootView.findViewById(id);
                        if(tvMessage != null) {
                            return new TipMessageDialogBinding(((ConstraintLayout)rootView), auxiliaryLine, btnSure, card, content, imgTop, tvMessage);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the id held in id
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TipMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TipMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachment is requested it is done by addView after inflation, so parent must be
        // non-null in that case; otherwise parent only guides the layout parameters.
        View root = inflater.inflate(R.layout.dialog_tip_message, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return TipMessageDialogBinding.bind(root);
    }
}
