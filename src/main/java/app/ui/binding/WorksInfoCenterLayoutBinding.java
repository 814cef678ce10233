/*
 * Exposes the seven looked-up child views of the works-info-center layout, plus the root
 * ConstraintLayout, as final fields. inflate creates the layout detached and passes it to bind,
 * which looks up each required child by id in order and throws a NullPointerException naming the
 * first missing one, so no field of a built binding is null. contentLayout is not looked up: it is
 * the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;

public final class WorksInfoCenterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox ckCollection;

    /**
     * Same object as rootView, taken from the root in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLookCount;

    /**
     * Typed as a MaterialButton; the cast in bind requires that type.
     */
    @NonNull
    public final MaterialButton tvReport;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UserView userView;

    /**
     * Private, so only bind calls this, after every lookup has succeeded.
     */
    private WorksInfoCenterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox ckCollection, @NonNull ConstraintLayout contentLayout,
            @NonNull ExpandTextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvLookCount, @NonNull MaterialButton tvReport,
            @NonNull TextView tvTitle, @NonNull UserView userView) {
        this.rootView = rootView;
        this.ckCollection = ckCollection;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLookCount = tvLookCount;
        this.tvReport = tvReport;
        this.tvTitle = tvTitle;
        this.userView = userView;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static WorksInfoCenterLayoutBinding bind(@NonNull View rootView) {
        // Always holds the id last searched for, so the message after a break names the missing
        // view.
        int id;
        missingId: {
            id = R.id.ckCollection;
            CheckBox ckCollection = (CheckBox) rootView.findViewById(id);
            if (ckCollection == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it can never trigger the missing-view
            // exception; a root that is not a ConstraintLayout fails here with ClassCastException
            // before the later lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tvContent;
            ExpandTextView tvContent = (ExpandTextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLookCount;
            TextView tvLookCount = (TextView) rootView.findViewById(id);
            if (tvLookCount == null) {
                break missingId;
            }

            id = R.id.tvReport;
            MaterialButton tvReport = (MaterialButton) rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userView;
            UserView userView = (UserView) rootView.findViewById(id);
            if (userView == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once, from the earlier cast, as
            // contentLayout.
            return new WorksInfoCenterLayoutBinding((ConstraintLayout) rootView, ckCollection,
                    contentLayout, tvContent, tvDate, tvLookCount, tvReport, tvTitle, userView);
        }

        // For example, if tvReport is absent, id is still R.id.tvReport and its resource name ends
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static WorksInfoCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent and nothing attached.
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static WorksInfoCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the root the parent's layout
        // params; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.works_info_center_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through bind, so freshly inflated layouts get the same missing-view checks.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root, which is the same object as contentLayout.
        return rootView;
    }

}
