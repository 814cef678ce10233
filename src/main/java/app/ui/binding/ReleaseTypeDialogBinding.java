/*
 * Binds the release type dialog layout, giving typed access to its two MaterialButtons and a
 * TextView under a LinearLayout root. inflate loads the layout and passes the root to bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first one missing, so
 * a partial binding is never built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class ReleaseTypeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnReleaseAtDate;

    @NonNull
    public final MaterialButton btnReleaseNow;

    @NonNull
    public final TextView tvCancel;

    private ReleaseTypeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnReleaseAtDate, @NonNull MaterialButton btnReleaseNow,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.btnReleaseAtDate = btnReleaseAtDate;
        this.btnReleaseNow = btnReleaseNow;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and nothing attached. The caller must
        // put getRoot into a dialog or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_release_type, parent, false);
        // addView is called on parent directly, so true with a null parent throws. With false, the
        // parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseTypeDialogBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.btnReleaseAtDate;
            MaterialButton btnReleaseAtDate = (MaterialButton) rootView.findViewById(id);
            if (btnReleaseAtDate == null) {
                break missingId;
            }

            id = R.id.btnReleaseNow;
            MaterialButton btnReleaseNow = (MaterialButton) rootView.findViewById(id);
            if (btnReleaseNow == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root itself is cast, not a looked-up child. It must be a LinearLayout, or this
            // throws ClassCastException even after all three lookups succeed.
            return new ReleaseTypeDialogBinding((LinearLayout) rootView, btnReleaseAtDate,
                    btnReleaseNow, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
