/*
 * Holds the avatar, the name and the percentage text of the item_project_member layout, whose root
 * is a LinearLayoutCompat. Both inflate overloads end in bind. bind looks up the three views by id
 * in a fixed order and builds the binding only when all are found. The first missing view causes a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

/**
 * View binding for the {@code item_project_member} layout.
 */
public final class ItemProjectMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView percentageText;
    private ItemProjectMemberBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeableImageView avatarView, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView percentageText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.percentageText = percentageText;
    }
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() { return rootView; }

    /**
     * Uses no parent and no attachment, so the root is created with no layout params from a
     * container.
     */
    @NonNull
    public static ItemProjectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemProjectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create matching layout params. The explicit addView
        // that follows is what actually attaches the root.
        View root = inflater.inflate(R.layout.item_project_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemProjectMemberBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id;
        // Order matters for the error message: with both tvName and tvPercentage missing, only
        // tvName is reported, because the search stops at the first gap.
        missingId: {
            id = R.id.imgUserIcon;
            ShapeableImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tvName;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tvPercentage;
            AppCompatTextView percentageText = rootView.findViewById(id);
            if (percentageText == null) {
                break missingId;
            }
            // The root must be a LinearLayoutCompat, or this cast throws.
            return new ItemProjectMemberBinding((LinearLayoutCompat) rootView, avatarView, nameText,
                    percentageText);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
