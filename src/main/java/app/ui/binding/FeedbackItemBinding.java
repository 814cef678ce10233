/*
 * Binds one feedback list item whose root is a SwipeMenuLayout, holding its three text rows, two
 * delete-related text views and an inner ConstraintLayout. inflate creates the view tree from
 * item_feedback and passes the root to bind, which looks up six ids in turn and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.SwipeMenuLayout;

/**
 * view binding
 */
public final class FeedbackItemBinding implements ViewBinding {

    /**
     * The root must be a SwipeMenuLayout; bind casts it only after all six lookups succeed, so a
     * missing child is reported before a wrong root type.
     */
    @NonNull
    private final SwipeMenuLayout root;

    @NonNull
    public final TextView btnConfirmDeleteFile;

    @NonNull
    public final TextView btnDeleteFile;

    /**
     * Filled from the id feedBack_Content; this and the next two fields drop the underscore of
     * their layout ids.
     */
    @NonNull
    public final TextView feedBackContent;

    @NonNull
    public final TextView feedBackTime;

    @NonNull
    public final TextView feedBackTitle;

    @NonNull
    public final ConstraintLayout feedMenuLayout;

    private FeedbackItemBinding(@NonNull SwipeMenuLayout rootView,
                                @NonNull TextView btnConfirmDeleteFile,
                                @NonNull TextView btnDeleteFile,
                                @NonNull TextView feedBackContent,
                                @NonNull TextView feedBackTime,
                                @NonNull TextView feedBackTitle,
                                @NonNull ConstraintLayout feedMenuLayout) {
        this.root = rootView;
        this.btnConfirmDeleteFile = btnConfirmDeleteFile;
        this.btnDeleteFile = btnDeleteFile;
        this.feedBackContent = feedBackContent;
        this.feedBackTime = feedBackTime;
        this.feedBackTitle = feedBackTitle;
        this.feedMenuLayout = feedMenuLayout;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is not yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so inflate returns the item root itself; when attachToParent is
        // true the root is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw at the end names the id that came back null. For
        // example, if feedBack_Time is absent, the fourth lookup fails and its name is reported.
        int id;
        id = R.id.btnConfirmDeleteFile;
        TextView btnConfirmDeleteFile = rootView.findViewById(id);
        if (btnConfirmDeleteFile != null) {
            id = R.id.btnDeleteFile;
            TextView btnDeleteFile = rootView.findViewById(id);
            if (btnDeleteFile != null) {
                id = R.id.feedBack_Content;
                TextView feedBackContent = rootView.findViewById(id);
                if (feedBackContent != null) {
                    id = R.id.feedBack_Time;
                    TextView feedBackTime = rootView.findViewById(id);
                    if (feedBackTime != null) {
                        id = R.id.feedBack_Title;
                        TextView feedBackTitle = rootView.findViewById(id);
                        if (feedBackTitle != null) {
                            id = R.id.feedMenuLayout;
                            ConstraintLayout feedMenuLayout = rootView.findViewById(id);
                            if (feedMenuLayout != null) {
                                return new FeedbackItemBinding((SwipeMenuLayout) rootView, btnConfirmDeleteFile, btnDeleteFile, feedBackContent, feedBackTime, feedBackTitle, feedMenuLayout);
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported; the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
