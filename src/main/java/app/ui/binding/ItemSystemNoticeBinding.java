/*
 * Holds typed references to the six required child views of the item_system_notice layout under a
 * ConstraintLayout root: dirView, imgUserIcon, tvChatInfo, tvDate, tvMessageTip and tvUserName.
 * bind looks each child up by id in a fixed order and throws on the first one missing, so a
 * binding that is built never has a null field. The inflate overloads inflate the layout and
 * delegate to bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSystemNoticeBinding implements ViewBinding {
    @NonNull
    public final View dirView;
    @NonNull
    public final CircleImageView imgUserIcon;
    @NonNull
    public final TextView tvChatInfo;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMessageTip;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The argument order must match the call in bind; four parameters are TextViews, so swapped
     * arguments would still compile but point fields at the wrong views.
     */
    private ItemSystemNoticeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view,
                                    @NonNull CircleImageView circleImageView, @NonNull TextView textView,
                                    @NonNull TextView textView2, @NonNull TextView textView3,
                                    @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.dirView = view;
        this.imgUserIcon = circleImageView;
        this.tvChatInfo = textView;
        this.tvDate = textView2;
        this.tvMessageTip = textView3;
        this.tvUserName = textView4;
    }

    @NonNull
    public static ItemSystemNoticeBinding bind(@NonNull View view) {
        // i always holds the id being searched, so the exception at the end names exactly the view
        // that was missing; for example, if tvDate is absent, i is R.id.tvDate and later views are
        // not searched.
        int i = R.id.dirView;
        View findViewById = view.findViewById(R.id.dirView);
        if (findViewById != null) {
            i = R.id.imgUserIcon;
            CircleImageView circleImageView = view.findViewById(R.id.imgUserIcon);
            if (circleImageView != null) {
                i = R.id.tvChatInfo;
                TextView textView = view.findViewById(R.id.tvChatInfo);
                if (textView != null) {
                    i = R.id.tvDate;
                    TextView textView2 = view.findViewById(R.id.tvDate);
                    if (textView2 != null) {
                        i = R.id.tvMessageTip;
                        TextView textView3 = view.findViewById(R.id.tvMessageTip);
                        if (textView3 != null) {
                            i = R.id.tvUserName;
                            TextView textView4 = view.findViewById(R.id.tvUserName);
                            if (textView4 != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // have been found.
                                return new ItemSystemNoticeBinding((ConstraintLayout) view, findViewById, circleImageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup viewGroup,
                                                  boolean z) {
        // attachToRoot is false so the parent's params are used without attaching; when z is true,
        // viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_system_notice, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
