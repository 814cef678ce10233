/*
 * Gives typed access to the ten required child views of the jmui_chat_item_send_text layout, whose
 * root is a LinearLayout: two ImageViews, a UserIconView, an ImageButton, an AppCompatTextView,
 * four TextViews and a second LinearLayout. bind walks the ids in a fixed order, stops at the
 * first missing one, and builds the binding only when all are found. inflate inflates the layout
 * and passes the result to bind, optionally attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

public final class JmuiChatItemSendTextBinding implements ViewBinding {
    @NonNull
    public final ImageView businessHead;
    @NonNull
    public final UserIconView jmuiAvatarIv;
    @NonNull
    public final ImageButton jmuiFailResendIb;
    @NonNull
    public final AppCompatTextView jmuiMsgContent;
    @NonNull
    public final TextView jmuiSendTimeTxt;
    @NonNull
    public final ImageView jmuiSendingIv;
    /**
     * llBusinessCard is its own LinearLayout, distinct from rootView.
     */
    @NonNull
    public final LinearLayout llBusinessCard;
    @NonNull
    public final TextView textReceipt;
    @NonNull
    public final TextView tvNickUser;
    @NonNull
    public final TextView tvUserName;
    /**
     * rootView is the inflated root returned by getRoot; it is not one of the ten children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The parameter order must match the call in bind; several parameters share types (two
     * ImageViews, four TextViews), so a swapped argument compiles but binds the wrong view.
     */
    private JmuiChatItemSendTextBinding(@NonNull LinearLayout linearLayout,
                                        @NonNull ImageView imageView, @NonNull UserIconView userIconView,
                                        @NonNull ImageButton imageButton, @NonNull AppCompatTextView appCompatTextView,
                                        @NonNull TextView textView, @NonNull ImageView imageView2,
                                        @NonNull LinearLayout linearLayout2, @NonNull TextView textView2,
                                        @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.businessHead = imageView;
        this.jmuiAvatarIv = userIconView;
        this.jmuiFailResendIb = imageButton;
        this.jmuiMsgContent = appCompatTextView;
        this.jmuiSendTimeTxt = textView;
        this.jmuiSendingIv = imageView2;
        this.llBusinessCard = linearLayout2;
        this.textReceipt = textView2;
        this.tvNickUser = textView3;
        this.tvUserName = textView4;
    }

    @NonNull
    public static JmuiChatItemSendTextBinding bind(@NonNull View view) {
        // i tracks the id currently searched; if jmui_msg_content is missing, the search stops
        // there and the exception names it even if later views are also missing.
        int i = R.id.business_head;
        ImageView imageView = view.findViewById(R.id.business_head);
        if (imageView != null) {
            i = R.id.jmui_avatar_iv;
            UserIconView userIconView = view.findViewById(R.id.jmui_avatar_iv);
            if (userIconView != null) {
                i = R.id.jmui_fail_resend_ib;
                ImageButton imageButton = view.findViewById(R.id.jmui_fail_resend_ib);
                if (imageButton != null) {
                    i = R.id.jmui_msg_content;
                    AppCompatTextView appCompatTextView = view.findViewById(R.id.jmui_msg_content);
                    if (appCompatTextView != null) {
                        i = R.id.jmui_send_time_txt;
                        TextView textView = view.findViewById(R.id.jmui_send_time_txt);
                        if (textView != null) {
                            i = R.id.jmui_sending_iv;
                            ImageView imageView2 = view.findViewById(R.id.jmui_sending_iv);
                            if (imageView2 != null) {
                                i = R.id.ll_businessCard;
                                LinearLayout linearLayout = view.findViewById(R.id.ll_businessCard);
                                if (linearLayout != null) {
                                    i = R.id.text_receipt;
                                    TextView textView2 = view.findViewById(R.id.text_receipt);
                                    if (textView2 != null) {
                                        i = R.id.tv_nickUser;
                                        TextView textView3 = view.findViewById(R.id.tv_nickUser);
                                        if (textView3 != null) {
                                            i = R.id.tv_userName;
                                            TextView textView4 = view.findViewById(R.id.tv_userName);
                                            if (textView4 != null) {
                                                // The root is cast to LinearLayout here, and any
                                                // other root type throws ClassCastException.
                                                return new JmuiChatItemSendTextBinding((LinearLayout) view, imageView, userIconView, imageButton, appCompatTextView, textView, imageView2, linearLayout, textView2, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, with i naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static JmuiChatItemSendTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JmuiChatItemSendTextBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup viewGroup,
                                                      boolean z) {
        // attachToRoot is false so the parent's params are used without attaching; when z is true,
        // viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.jmui_chat_item_send_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
