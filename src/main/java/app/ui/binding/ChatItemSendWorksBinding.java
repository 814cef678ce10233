/*
 * Wraps the layout for a sent shared-works chat row, keeping its root LinearLayout and five child
 * views so callers reach them without repeated lookups. Both inflate overloads inflate
 * R.layout.jmui_chat_item_send_works and pass the root to bind. bind finds every child by ID and
 * is the only caller of the private constructor, so each field of a returned binding refers to a
 * view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ShareWorksView;
import com.misalia.wanxiangapp.custom.view.UserIconView;

/**
 * IM聊天界面发送作品ViewBinding。
 */
public final class ChatItemSendWorksBinding
implements ViewBinding{@NonNull
private final LinearLayout rootView;
@NonNull
public final UserIconView jmuiAvatarIv;
@NonNull
public final ImageButton jmuiFailResendIb;
@NonNull
public final TextView jmuiSendTimeTxt;
@NonNull
public final ShareWorksView shareWorksView;
@NonNull
public final TextView textReceipt;
private ChatItemSendWorksBinding(@NonNull LinearLayout rootView,@NonNull UserIconView jmuiAvatarIv,@NonNull ImageButton jmuiFailResendIb,@NonNull TextView jmuiSendTimeTxt,@NonNull ShareWorksView shareWorksView,@NonNull TextView textReceipt){this.rootView=rootView;this.jmuiAvatarIv=jmuiAvatarIv;this.jmuiFailResendIb=jmuiFailResendIb;this.jmuiSendTimeTxt=jmuiSendTimeTxt;this.shareWorksView=shareWorksView;this.textReceipt=textReceipt;}
/**
 * Returns the LinearLayout that bind cast from the view it was given.
 */
@Override
@NonNull
public LinearLayout getRoot() {return rootView;}
/**
 * Inflates with no parent, so the root is not attached and gets no layout params from a container.
 */
@NonNull
public static ChatItemSendWorksBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater,null,false);}
/**
 * Passes attachToRoot false so the parent only supplies layout params during inflation, then calls
 * addView itself when attachToParent is true; that case needs a non-null parent.
 */
@NonNull
public static ChatItemSendWorksBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {View root=inflater.inflate(R.layout.jmui_chat_item_send_works,parent,false);if(attachToParent) {parent.addView(root);}return bind(root);}
/**
 * Looks up the five views in declared order and stops at the first null. Each step sets id before
 * findViewById, so breaking out of the labelled block leaves id holding the absent view's ID. For
 * example, if jmui_send_time_txt is missing, the first two lookups succeed, the last two never
 * run, and the NullPointerException message ends with that view's full resource name. The root
 * must be a LinearLayout for the final cast.
 */
@NonNull
public static ChatItemSendWorksBinding bind(@NonNull View rootView) {int id;missingId:{id=R.id.jmui_avatar_iv;UserIconView jmuiAvatarIv=rootView.findViewById(id);if(jmuiAvatarIv==null) {break missingId;}id=R.id.jmui_fail_resend_ib;ImageButton jmuiFailResendIb=rootView.findViewById(id);if(jmuiFailResendIb==null) {break missingId;}id=R.id.jmui_send_time_txt;TextView jmuiSendTimeTxt=rootView.findViewById(id);if(jmuiSendTimeTxt==null) {break missingId;}id=R.id.share_works_view;ShareWorksView shareWorksView=rootView.findViewById(id);if(shareWorksView==null) {break missingId;}id=R.id.text_receipt;TextView textReceipt=rootView.findViewById(id);if(textReceipt==null) {break missingId;}return new ChatItemSendWorksBinding((LinearLayout)rootView,jmuiAvatarIv,jmuiFailResendIb,jmuiSendTimeTxt,shareWorksView,textReceipt);}String name=rootView.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(name));}}
