/*
 * Binds the forum operation dialog: a LinearLayout root holding a cancel button and six text
 * items. Callers inflate or bind a view and then read the public fields. bind checks all seven
 * children in a fixed order and throws on the first one that is absent, so no field of a built
 * instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogForumOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final TextView tvAddFriend;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvCollection;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvReport;

    private DialogForumOperateBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatButton btnCancel,
                                      @NonNull TextView tvAddFriend,
                                      @NonNull TextView tvChat,
                                      @NonNull TextView tvCollection,
                                      @NonNull TextView tvDel,
                                      @NonNull TextView tvFollow,
                                      @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvAddFriend = tvAddFriend;
        this.tvChat = tvChat;
        this.tvCollection = tvCollection;
        this.tvDel = tvDel;
        this.tvFollow = tvFollow;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, which is the layout root itself.
        return rootView;
    }

    @NonNull
    public static DialogForumOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForumOperateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Adding is done separately below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_forum_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForumOperateBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if tvChat is absent, the btnCancel and tvAddFriend checks pass. id is then
        // set to R.id.tvChat, the lookup returns null, and the break skips construction, so the
        // message names tvChat. tvCollection and the later views are never searched.
        missingId:
        {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tvAddFriend;
            TextView tvAddFriend = rootView.findViewById(id);
            if (tvAddFriend == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = rootView.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvCollection;
            TextView tvCollection = rootView.findViewById(id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tvDel;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvReport;
            TextView tvReport = rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; only the seven children are looked up by id.
            return new DialogForumOperateBinding((LinearLayout) rootView, btnCancel, tvAddFriend,
                    tvChat, tvCollection, tvDel, tvFollow, tvReport);
        }
        // getResourceName turns the id that failed into its package-qualified resource name for
        // the exception text, which is clearer than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
