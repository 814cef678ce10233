/*
 * Holds typed references to the views of the activity_group_info layout plus a bindable
 * GroupInfoViewModel, and leaves applying the model to a concrete subclass. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_group_info. Those calls create the concrete binding, which hands its views up
 * through this constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are marked
 * deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.ui.message.viewmodel.GroupInfoViewModel;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RelativeLayout blockLayout;

    @NonNull
    public final AppCompatButton exitGroupButton;

    @NonNull
    public final TextView chatDetailGroupDesc;

    @NonNull
    public final TextView chatDetailGroupName;

    @NonNull
    public final ScrollView chatDetailScroll;

    @NonNull
    public final LinearLayout addUserLayout;

    @NonNull
    public final LinearLayout groupAnnouncementLayout;

    @NonNull
    public final LinearLayout groupDescLayout;

    @NonNull
    public final LinearLayout groupIdLayout;

    @NonNull
    public final LinearLayout groupNameLayout;

    @NonNull
    public final FrameLayout groupQrCodeLayout;

    @NonNull
    public final LinearLayout nickNameLayout;

    @NonNull
    public final RelativeLayout noDisturbLayout;

    @NonNull
    public final RecyclerView groupMemberList;

    @NonNull
    public final SwitchCompat noDisturbSwitch;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView announcementText;

    @NonNull
    public final TextView clearCacheText;

    @NonNull
    public final TextView clearChatMessageText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView groupMemberText;

    @NonNull
    public final TextView memberCountText;

    @NonNull
    public final TextView nameText;

    @Bindable
    public GroupInfoViewModel mViewModel;

    /**
     * Each view argument is stored in a field with a different name: blockRl into blockLayout,
     * btnExitGroup into exitGroupButton, llGroupQrCode into groupQrCodeLayout, chatDetailSv into
     * chatDetailScroll, and so on. Only the argument order ties a view to its field, so a caller
     * passing views by position must keep that order. _localFieldCount is the number of observable
     * slots the concrete binding tracks.
     */
    public ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView addIcon, CircleImageView avatar, RelativeLayout blockRl,
                                       AppCompatButton btnExitGroup, TextView chatDetailGroupDesc, TextView chatDetailGroupName,
                                       ScrollView chatDetailSv, LinearLayout llAddUser, LinearLayout llGroupAnnouncement,
                                       LinearLayout llGroupDesc, LinearLayout llGroupId, LinearLayout llGroupName,
                                       FrameLayout llGroupQrCode, LinearLayout llNickName, RelativeLayout noDisturbRl,
                                       RecyclerView rvGroupMember, SwitchCompat switchNoDisturbSlip, AppToolbar toolbar,
                                       TextView tvAdd, TextView tvAnnouncement, TextView tvClearCache,
                                       TextView tvClearChatMessage, TextView tvDesc, TextView tvGroupMember,
                                       TextView tvMemberCount, TextView tvName) {
        // The superclass takes the local field count here, when the binding is built, to size its
        // table of observed values.
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.avatar = avatar;
        this.blockLayout = blockRl;
        this.exitGroupButton = btnExitGroup;
        this.chatDetailGroupDesc = chatDetailGroupDesc;
        this.chatDetailGroupName = chatDetailGroupName;
        this.chatDetailScroll = chatDetailSv;
        this.addUserLayout = llAddUser;
        this.groupAnnouncementLayout = llGroupAnnouncement;
        this.groupDescLayout = llGroupDesc;
        this.groupIdLayout = llGroupId;
        this.groupNameLayout = llGroupName;
        this.groupQrCodeLayout = llGroupQrCode;
        this.nickNameLayout = llNickName;
        this.noDisturbLayout = noDisturbRl;
        this.groupMemberList = rvGroupMember;
        this.noDisturbSwitch = switchNoDisturbSlip;
        this.toolbar = toolbar;
        this.addText = tvAdd;
        this.announcementText = tvAnnouncement;
        this.clearCacheText = tvClearCache;
        this.clearChatMessageText = tvClearChatMessage;
        this.descText = tvDesc;
        this.groupMemberText = tvGroupMember;
        this.memberCountText = tvMemberCount;
        this.nameText = tvName;
    }

    /**
     * Left to the concrete binding, which decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

    @Nullable
    public GroupInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate; the result is the binding
        // created for this layout id.
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
    }

    /**
     * Meant for a view already inflated from activity_group_info; the default component is used.
     */
    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to choose the binding class, and the cast
        // assumes the view really came from this layout.
        return (ActivityGroupInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_info);
    }
}
