/*
 * Wraps the activity_system_detail layout, whose LinearLayout root holds one required
 * RecyclerView, rvNotice. inflate delegates to bind, which throws with the id's resource name when
 * rvNotice is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * This class holds a reference to the views that have IDs in the corresponding layout file.
 */
public final class SystemDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvNotice;

    private SystemDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNotice) {
        this.rootView = rootView;
        this.rvNotice = rvNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params, then adds the root to
        // parent when asked.
        View root = inflater.inflate(R.layout.activity_system_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rvNotice is the only required view, so a null here is the only failing case.
            id = R.id.rvNotice;
            RecyclerView rvNotice = rootView.findViewById(id);
            if (rvNotice == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new SystemDetailBinding((LinearLayout) rootView, rvNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
