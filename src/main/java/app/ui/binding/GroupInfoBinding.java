/*
 * Connects the group-info screen's views to a GroupInfoViewModel through the androidx data-binding
 * runtime. The constructor maps the inflated tree into a slot array, hands most views to the
 * parent binding, keeps four extra views of its own and marks everything dirty. Setting the view
 * model, or a change in one of its four observed LiveData values, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views tied to them, while clicks on the two switches come back through onItemClick and go to the
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.ViewBindingsKt;
import app.ui.click.PositionClickListener;
import com.misalia.wanxiangapp.ui.message.viewmodel.GroupInfoViewModel;

import cn.jpush.im.android.api.model.GroupInfo;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupInfoBinding extends ActivityGroupInfoBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Views held by this class rather than passed to the parent binding, filled from slots 0, 10,
     * 12 and 5 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText2;
    @NonNull
    private final SwitchCompat mboundView121;
    @NonNull
    private final TextView groupIdText;
    /**
     * Both listeners are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback347;
    @Nullable
    private final View.OnClickListener mCallback346;
    /**
     * One bit per source of change: 0x1 description, 0x2 avatar path, 0x4 name, 0x8 nickname, 0x10
     * view model replaced, 0x20 full invalidation. Starting at -1, with every bit set, makes a
     * binding pending even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Gives each plain-id view its slot, 14 to 29, in the array mapBindings builds; slots 0 to
        // 13 are the ones the constructor reads for the other views, such as bindings[0] for the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 14);
        viewsWithIds.put(R.id.chat_detail_sv, 15);
        viewsWithIds.put(R.id.tvGroupMember, 16);
        viewsWithIds.put(R.id.rvGroupMember, 17);
        viewsWithIds.put(R.id.llAddUser, 18);
        viewsWithIds.put(R.id.addIcon, 19);
        viewsWithIds.put(R.id.tvAdd, 20);
        viewsWithIds.put(R.id.llGroupId, 21);
        viewsWithIds.put(R.id.llGroupQrCode, 22);
        viewsWithIds.put(R.id.llNickName, 23);
        viewsWithIds.put(R.id.llGroupAnnouncement, 24);
        viewsWithIds.put(R.id.tvAnnouncement, 25);
        viewsWithIds.put(R.id.no_disturb_rl, 26);
        viewsWithIds.put(R.id.block_rl, 27);
        viewsWithIds.put(R.id.tvClearCache, 28);
        viewsWithIds.put(R.id.tvClearChatMessage, 29);
    }

    public GroupInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 30-entry array, one more than the highest slot
        // index 29, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds));
    }

    private GroupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4,
                (ImageView) bindings[19],
                (CircleImageView) bindings[1],
                (RelativeLayout) bindings[27],
                (AppCompatButton) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (ScrollView) bindings[15],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[6],
                (FrameLayout) bindings[22],
                (LinearLayout) bindings[23],
                (RelativeLayout) bindings[26],
                (RecyclerView) bindings[17],
                (SwitchCompat) bindings[11],
                (AppToolbar) bindings[14],
                (TextView) bindings[20],
                (TextView) bindings[25],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );

        // Clearing the tags removes the binding markers on these views once they have been mapped
        // into fields.
        avatar.setTag(null);
        exitGroupButton.setTag(null);
        descText.setTag(null);
        nameText.setTag(null);
        groupDescLayout.setTag(null);
        groupNameLayout.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText2 = (TextView) bindings[10];
        this.nameText2.setTag(null);
        this.mboundView121 = (SwitchCompat) bindings[12];
        this.mboundView121.setTag(null);
        this.groupIdText = (TextView) bindings[5];
        this.groupIdText.setTag(null);
        noDisturbSwitch.setTag(null);

        chatDetailGroupDesc.setTag(null);
        memberCountText.setTag(null);
        chatDetailGroupName.setTag(null);

        setRootTag(root);

        // The source ids 2 and 1 here match the cases in onItemClick: 1 goes to onNoDisturbClick
        // and 2 to onBlockClick.
        this.mCallback347 = new PositionClickListener(this, 2);
        this.mCallback346 = new PositionClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings refreshes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click is ignored when no view model is set, and any sourceId other than 1 or 2 matches
        // no case and does nothing.
        switch (sourceId) {
            case 1: {
                GroupInfoViewModel viewModel = this.mViewModel;
                boolean variableUsed = (viewModel != null ? true : false);
                if (variableUsed) {
                    viewModel.onNoDisturbClick();
                }
                break;
            }
            case 2: {
                GroupInfoViewModel viewModel = this.mViewModel;
                boolean variableUsed = (viewModel != null ? true : false);
                if (variableUsed) {
                    viewModel.onBlockClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x20 alone is enough because every mask
            // tested in executeBindings includes it, so every block runs.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is recognised; it is routed to setViewModel and reported as set,
        // while any other id is left alone and returns false.
        if (14 == variableId) {
            setViewModel((GroupInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // description, 1 avatar, 2 name, 3 nickname. An unknown slot returns false, reporting no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeDesc((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeAvatarPath((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeNickName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        // Only fieldId 0 marks the description dirty; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarPath(MutableLiveData<String> ViewModelAvatarPath, int fieldId) {
        // Sets 0x2, so only the avatar image is reloaded on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
        // Sets 0x4, which refreshes both name text views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNickName(MutableLiveData<String> ViewModelNickName, int fieldId) {
        // Sets 0x8, which refreshes only nameText2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that lands while views are
        // being set adds fresh bits and is bound on a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below keeps its default when viewModel is null, so a binding without a view
        // model shows null texts, unchecked switches, group id 0 and a member count of 0.
        GroupInfoViewModel viewModel = this.mViewModel;
        String nickNameViewModelGetNickNameF = null;
        long groupIdViewModelGetGroupId = 0;
        String nameViewModelGetNameF = null;
        boolean viewModelCheckAdminFirst = false;
        boolean viewModelCheckAdmin = false;
        String descViewModelGetDescF = null;
        GroupInfo groupInfo = null;
        String exitButtonText = null;
        String avatarPathViewModelGetAvatarPathF = null;
        String conversationIDText = null;
        String memberCountString = null;
        boolean viewModelIsGroupBlocked = false;
        boolean groupInfoNoDisturb = false;
        boolean viewModelNotAdmin = false;
        int viewModelGetMemberCount = 0;

        // 0x3f covers all six bits. If only the description changed, flags are 0x1, so only the
        // 0x31 blocks run and only descText and chatDetailGroupDesc are set.
        if ((dirtyFlags & 0x3f) != 0) {


            // 0x30 means the view model was replaced or everything was invalidated; owner status,
            // group id, member count and the two switch states come from plain getters, not
            // LiveData, so they refresh only on these bits.
            if ((dirtyFlags & 0x30) != 0) {

                if (viewModel != null) {
                    // checkAdmin() is read once for the layouts and once for the button
                    viewModelCheckAdminFirst = viewModel.isGroupOwner();
                    viewModelCheckAdmin = viewModel.isGroupOwner();
                }

                if ((dirtyFlags & 0x30) != 0) {
                    dirtyFlags |= viewModelCheckAdmin ? 0x80L : 0x40L;
                }


                viewModelNotAdmin = !viewModelCheckAdminFirst;

                // An owner gets the dissolve_group label and anyone else the group_exit_btn label,
                // resolved through exitGroupButton's resources.
                int exitButtonTextRes = 0;
                if (viewModelCheckAdmin) {
                    exitButtonTextRes = R.string.dissolve_group;
                } else {
                    exitButtonTextRes = R.string.group_exit_btn;
                }
                exitButtonText = exitGroupButton.getResources().getString(
                        exitButtonTextRes);
                if (viewModel != null) {

                    groupIdViewModelGetGroupId = viewModel.getGroupId();
                }
                // The group id becomes plain decimal text, for example 10245 gives "10245".
                conversationIDText = String.valueOf(
                        groupIdViewModelGetGroupId);
                if (viewModel != null) {

                    // read viewModel.getMemberCount()
                    viewModelGetMemberCount = viewModel.getMemberCount();
                }
                // The member count is the format argument of group_member_count, so a count of 12
                // is substituted into that string.
                memberCountString =
                        memberCountText.getResources().getString(
                                R.string.group_member_count, viewModelGetMemberCount);

                if (viewModel != null) {

                    groupInfo = viewModel.getGroupInfo();
                }

                int groupInfoGetNoDisturbViewModelApi = 0;
                int groupInfoIsGroupBlockedViewModelApi = 0;
                // Without group info both values stay 0; only an exact value of 1 turns a switch
                // on, so 0 or 2 both leave it unchecked.
                if (groupInfo != null) {
                    groupInfoGetNoDisturbViewModelApi = groupInfo.getNoDisturb();
                    groupInfoIsGroupBlockedViewModelApi = groupInfo.isGroupBlocked();
                }
                groupInfoNoDisturb = (groupInfoGetNoDisturbViewModelApi == 1);
                viewModelIsGroupBlocked = (groupInfoIsGroupBlockedViewModelApi == 1);
            }

            // Each LiveData block runs on its own bit and also on 0x10 or 0x20, so its slot is
            // registered against the current view model's LiveData whenever the model may have
            // changed.
            if ((dirtyFlags & 0x31) != 0) {
                LiveData<String> viewModelDesc = null;

                if (viewModel != null) {
                    // read viewModel.getGroupDescription()
                    viewModelDesc = viewModel.getGroupDescription();
                }
                // Slot 0 here is the localFieldId that onFieldChange maps back to onChangeDesc.
                updateLiveDataRegistration(0, viewModelDesc);

                // A LiveData with no value yet yields null, and the text views are then set to
                // null.
                if (viewModelDesc != null) {
                    // read viewModel.getGroupDescription().getValue()
                    descViewModelGetDescF = (String) viewModelDesc.getValue();
                }
            }

            if ((dirtyFlags & 0x32) != 0) {
                LiveData<String> viewModelAvatarPath = null;

                if (viewModel != null) {
                    // read viewModel.getGroupAvatar()
                    viewModelAvatarPath = viewModel.getGroupAvatar();
                }
                updateLiveDataRegistration(1, viewModelAvatarPath);

                if (viewModelAvatarPath != null) {
                    // read viewModel.getGroupAvatar().getValue()
                    avatarPathViewModelGetAvatarPathF = (String) viewModelAvatarPath.getValue();
                }
            }

            if ((dirtyFlags & 0x34) != 0) {
                LiveData<String> viewModelName = null;

                if (viewModel != null) {
                    // read viewModel.getGroupName()
                    viewModelName = viewModel.getGroupName();
                }
                updateLiveDataRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.getGroupName().getValue()
                    nameViewModelGetNameF = (String) viewModelName.getValue();
                }
            }

            if ((dirtyFlags & 0x38) != 0) {
                LiveData<String> viewModelNickName = null;

                if (viewModel != null) {
                    // read viewModel.getGroupNickname()
                    viewModelNickName = viewModel.getGroupNickname();
                }
                updateLiveDataRegistration(3, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.getGroupNickname().getValue()
                    nickNameViewModelGetNickNameF = (String) viewModelNickName.getValue();
                }
            }
        }

        // The avatar is reloaded only when its path or the view model changed; a null path is
        // passed through as it is.
        if ((dirtyFlags & 0x32) != 0) {

            ViewBindingsKt.loadImage(this.avatar, avatarPathViewModelGetAvatarPathF,
                    null
                    , null,
                    false, R.mipmap.ic_launcher);
        }

        // Worked case: after setViewModel the flags are 0x10, which passes this test and the four
        // LiveData tests but not 0x20, so the click listeners stay as they were.
        if ((dirtyFlags & 0x30) != 0) {

            TextViewBindingAdapter.setText(this.exitGroupButton, exitButtonText);
            ViewBindingsKt.setGone(this.
                    groupDescLayout, viewModelNotAdmin);
            ViewBindingsKt.setGone(this.
                    groupNameLayout, viewModelNotAdmin);
            // The switch from slot 12 shows the blocked state and the one from slot 11 the
            // no-disturb state.
            CompoundButtonBindingAdapter.setChecked(this.mboundView121, viewModelIsGroupBlocked);
            TextViewBindingAdapter.setText(this.groupIdText, conversationIDText);

            CompoundButtonBindingAdapter.setChecked(this.noDisturbSwitch,
                    groupInfoNoDisturb);
            TextViewBindingAdapter.setText(this.memberCountText, memberCountString);

        }

        if ((dirtyFlags & 0x31) != 0) {

            TextViewBindingAdapter.setText(this.descText, descViewModelGetDescF);
            TextViewBindingAdapter.setText(this.chatDetailGroupDesc, descViewModelGetDescF);
        }

        if ((dirtyFlags & 0x34) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameViewModelGetNameF);
            TextViewBindingAdapter.setText(this.chatDetailGroupName, nameViewModelGetNameF);
        }

        if ((dirtyFlags & 0x38) != 0) {

            TextViewBindingAdapter.setText(this.nameText2, nickNameViewModelGetNickNameF);
        }
        // Listeners are attached only on full invalidation, since both are final and never change
        // for the life of the binding.
        if ((dirtyFlags & 0x20) != 0) {

            this.mboundView121.setOnClickListener(mCallback347);

            this.noDisturbSwitch.setOnClickListener(mCallback346);
        }
    }

    @Override
    public void setViewModel(@Nullable GroupInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets 0x10 rather than 0x20, so the data is refreshed without reattaching listeners;
            // notifyPropertyChanged(14) uses the same id that setVariable accepts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
