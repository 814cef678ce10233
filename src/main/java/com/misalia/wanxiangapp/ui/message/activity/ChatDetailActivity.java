/*
 * Drives the settings screen for one JMessage conversation. It is a group chat when the launching
 * Intent carries a nonzero "group_id" and a one-to-one chat otherwise. initViews looks up the
 * views. initData then reads the conversation target, fills the views and attaches the switch
 * listeners last. Clicks, grid taps and switch changes call JMessageClient and report through
 * toasts or by closing the screen. Results from the editor, picker, cropper and selection screens
 * arrive in onActivityResult, while member additions and group notifications pass through two
 * Handler subclasses. Shared state such as groupId, targetId, isGroup, isOwner and groupMembers is
 * set in initData and read by the later handlers.
 */
package com.misalia.wanxiangapp.ui.message.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.misalia.wanxiangapp.MainActivity;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.adapter.GroupMemberGridAdapter;
import com.misalia.wanxiangapp.custom.dialog.ImagePickerDialog;
import com.misalia.wanxiangapp.custom.dialog.LoadingDialog;
import com.misalia.wanxiangapp.custom.dialog.MessageDialog;
import com.misalia.wanxiangapp.custom.view.GroupGridView;
import com.misalia.wanxiangapp.event.MessageEvent;
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity;
import com.misalia.wanxiangapp.ui.user.activity.UserInfoActivity;
import com.misalia.wanxiangapp.util.CropUtil;
import com.misalia.wanxiangapp.util.NickSignActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 私聊与群聊的详情设置页面<br/>
 * <br/>
 * 群聊：查看成员,修改群名及群描述,消息免打扰,屏蔽群消息,清理文件,清空消息记录,退出群聊<br/>
 * <br/>
 * 私聊：消息免打扰,清理文件,清空消息记录,删除好友
 */
public class ChatDetailActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /** 会话标题在Intent中的键 */
    public static final String CONV_TITLE_EXTRA = "conv_title";

    private TextView titleView;
    private ImageView avatarView;
    private LinearLayout groupNameLayout, groupDescLayout,myNameLayout,deleteLayout;
    private RelativeLayout clearLayout, blockLayout, avatarLayout;
    private TextView groupNameView, groupDescView, myNameView;
    private GroupGridView memberGrid;
    private GroupMemberGridAdapter memberAdapter;
    private Button addFriendButton;
    private Button deleteGroupButton;
    private Switch noDisturbSwitch, blockSwitch;
    private View memberSplitLine1, memberSplitLine2,blockSplitLine;
    private LinearLayout moreMembersLayout;
    /**
     * Shared by the clear-history and clean-files prompts. Each prompt resets the title, message
     * and both buttons before create(), so one builder serves both.
     */
    MessageDialog.MessageDialogBuilder alertDialog;

    /**
     * Filled only by the asynchronous getUserInfo callback in initData, so it stays null in group
     * mode and until that callback succeeds.
     */
    private Long targetUserId;//聊天对象的UserId
    /**
     * Set when showClearHistoryDialog deletes the messages. isHistoryCleared returns it when
     * onActivityResult forwards a result to the caller.
     */
    private boolean historyCleared;

    /**
     * Both handlers are built during field initialization, so they bind to the Looper of the
     * thread constructing the activity. Messages posted to them run there, not on the thread that
     * posted them.
     */
    private final MemberAddHandler memberHandler = new MemberAddHandler(ChatDetailActivity.this);
    private GroupChangeHandler groupHandler = new GroupChangeHandler(ChatDetailActivity.this);
    /**
     * In group mode initData replaces this with the group's member list. In one-to-one mode it
     * stays empty, so getMemberCount returns 0 there.
     */
    private List<UserInfo> groupMembers = new ArrayList<UserInfo>();
    private UserInfo targetUser;
    private int[] indexOrder = new int[] { 2, 1, 0, 3 };
    /**
     * Number of leading grid positions that map to real members; onItemClick ignores taps at or
     * past this index. It is capped at 39 once a group has more than 40 members, and set to 1 in
     * one-to-one mode for the partner's cell.
     */
    private int visibleMemberCount;
    private String myUserName;
    /**
     * Read from the "mTargetId" extra; it selects the single conversation in one-to-one mode.
     */
    private String targetId;// 用户名（JMessage的username）
    /**
     * Falls back to targetId when the partner has no nickname.
     */
    private String targetNickname;// 用户昵称
    /**
     * Zero, which is also the default for a missing "group_id" extra, selects one-to-one mode in
     * initData.
     */
    private long groupId;
    private String groupName;
    private String groupDesc;
    private boolean isGroup = false;
    /**
     * True only when the group owner's username equals the current user's. It gates the name,
     * description and avatar edits in onClick.
     */
    private boolean isOwner = false;
    /**
     * Written only by the asynchronous getUserInfo callback. Until that reply arrives, onItemClick
     * treats the partner as a non-friend.
     */
    private boolean isFriend;
    Intent nickIntent;
    private GroupInfo groupInfo;

    private ImagePickerDialog photoPicker;
    /**
     * Each network operation that shows a loading dialog creates a new one here, so the field
     * refers to the dialog of the most recent operation.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shown and dismissed around the no-disturb and block switch requests.
     */
    private LoadingDialog settingDialog;
    private ProgressDialog progressDialog;
    /**
     * File returned by the cropper; case 3 in onActivityResult decodes and uploads it.
     */
    private File tempPhotoFile;//临时照片文件
    /**
     * Set only when the partner's getUserInfo call succeeds and an avatar file exists.
     */
    private String targetAvatarPath;//头像地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // Registers this activity so JMessage calls onEvent; onDestroy undoes the registration.
        JMessageClient.registerEventReceiver(this);
        // initViews must run first because initData writes into the views it looks up.
        initViews();
        initData();
    }

    /**
     * 该方法初始化数据
     */
    public void initData() {
        //获取数据
        Intent intent = getIntent();
        // A missing extra yields 0, which the branch below treats as a one-to-one chat.
        groupId = intent.getLongExtra("group_id", 0);
        targetId = intent.getStringExtra("mTargetId");
        //获取我的信息
        UserInfo myInfo = JMessageClient.getMyInfo();
        // getMyInfo is used without a null check, so a logged-in JMessage user is a precondition
        // for opening this screen.
        String myNickName = myInfo.getNickname();
        myUserName = myInfo.getUserName();
        if (groupId != 0) {//群聊信息
            titleView.setText("群组信息");//设置标题
            isGroup = true;
            // The group conversation must already exist locally. Its target info supplies the
            // members, owner, name, description and avatars.
            groupInfo = (GroupInfo) JMessageClient.getGroupConversation(groupId).getTargetInfo();
            groupMembers = groupInfo.getGroupMembers();
            String groupOwner = groupInfo.getGroupOwner();
            groupName = groupInfo.getGroupName();//群组名称
            groupDesc = groupInfo.getGroupDescription();//群组描述
            // The small avatar is decoded from its local file first. If a large avatar file also
            // exists, it replaces the small one below.
            if (groupInfo.getAvatarFile() != null && groupInfo.getAvatarFile().exists()) {//群组头像
                avatarView.setImageBitmap(BitmapFactory.decodeFile(groupInfo.getAvatarFile().getAbsolutePath()));
            }
            if (groupInfo.getBigAvatarFile() != null && groupInfo.getBigAvatarFile().exists()) {
                String bigAvatarBitmap = groupInfo.getBigAvatarFile().getAbsolutePath();
                if(bigAvatarBitmap != null) {//大头像
                    avatarView.setImageBitmap(BitmapFactory.decodeFile(groupInfo.getBigAvatarFile().getAbsolutePath()));
                } else {//没有获取到大图头像则尝试从网络获取
                    JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
                        @Override
                        public void gotResult(int status, String desc, GroupInfo groupInfo) {
                            if (status == 0) {
                                groupInfo.getBigAvatarBitmap(new GetAvatarBitmapCallback() {
                                    @Override
                                    public void gotResult(int status, String desc, Bitmap bitmap) {
                                        if (status == 0) {
                                            avatarView.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            // A null or empty name shows the placeholder text. The field keeps the raw value read
            // above, and openNickEdit later passes that value to the editor.
            if (TextUtils.isEmpty(groupName)) {//群名

                groupNameView.setText(getString(R.string.unnamed));//设置群组名称
            } else {

                groupNameView.setText(groupName);
                setGroupName(groupName);
            }

            if (TextUtils.isEmpty(groupDesc)) {//描述

                groupDescView.setText(getString(R.string.undesc));
            } else {

                groupDescView.setText(groupDesc);
                setGroupDesc(groupDesc);
            }

            // Ownership is decided by comparing usernames; a null owner leaves isOwner false.
            if (groupOwner != null && groupOwner.equals(myUserName)) {//群主权限

                isOwner = true;
            }

            myNameView.setText(myNickName);
            setBlockState(groupInfo.isGroupBlocked());
            // setupMemberGrid already passes isOwner to the new adapter; setOwner repeats it on
            // the finished adapter.
            setupMemberGrid();
            if (memberAdapter != null) {
                memberAdapter.setOwner(isOwner);
            }
            // More than 13 members reveals the "more members" row: 14 members show it, 13 hide it.
            if (groupMembers.size() > 13) {
                moreMembersLayout.setVisibility(View.VISIBLE);
            } else {
                moreMembersLayout.setVisibility(View.GONE);
            }
        } else {//私聊
            titleView.setText("聊天设置");//设置标题
            // The single conversation for targetId must exist locally, since its target info is
            // cast and used without a check.
            targetUser = (UserInfo)JMessageClient.getSingleConversation(targetId).getTargetInfo();
            // JMessage reports no-disturb as an int, where 1 means on.
            noDisturbSwitch.setChecked(targetUser.getNoDisturb() == 1 ? true : false);

            // The grid holds one cell for the partner, so onItemClick responds only at position 0.
            visibleMemberCount = 1;
            memberAdapter = new GroupMemberGridAdapter(this, targetId, "");//加载数据
            memberGrid.setAdapter(memberAdapter);
            memberGrid.setOnItemClickListener(this);
            // The buttons are chosen from the locally cached target. The getUserInfo reply below
            // only updates the isFriend field.
            setFriendState(targetUser.isFriend());
            hideSplitLines();//隐藏群组成员的群描述视图等中间视图
            setMoreMembersVisible(false);//隐藏查看更多成员
            //获取用户信息
            JMessageClient.getUserInfo(targetId, new GetUserInfoCallback() {
                @Override
                public void gotResult(int code, String desc, UserInfo targetInfo) {
                    if (code == 0) {
                        isFriend = targetInfo.isFriend();
                        targetNickname = targetInfo.getNickname();
                        targetUserId = targetInfo.getUserID();
                        if(TextUtils.isEmpty(targetNickname)) {
                            targetNickname = targetId;
                        }
                        File croppedFile = targetInfo.getAvatarFile();
                        if(croppedFile != null) {
                            targetAvatarPath = croppedFile.getAbsolutePath();
                        }
                    }
                }
            });
        }
        // groupInfo is null in one-to-one mode, so only group chats reload both switches from the
        // group settings here.
        if (groupInfo != null) {
            blockSwitch.setChecked(groupInfo.isGroupBlocked() == 1 ? true : false);
            noDisturbSwitch.setChecked(groupInfo.getNoDisturb() == 1 ? true : false);
        }
        // Listeners are attached after every programmatic setChecked above, so loading the initial
        // state sends no update requests to the server.
        noDisturbSwitch.setOnCheckedChangeListener(this);
        blockSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * 该方法初始化控件
     */
    private void initViews() {
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The window flag above keeps the screen out of screenshots. The root child fits system
        // windows, so the content is padded below the status bar despite the full-screen layout
        // flag set next.
        View c = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (c != null) {
            c.setFitsSystemWindows(true);
        }

        //绘制状态栏为透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // On API 23 and later the visibility flags are replaced: LAYOUT_STABLE is dropped and
        // LIGHT_STATUS_BAR adds dark icons on the transparent bar. Older versions cannot draw dark
        // icons, so the bar is painted gray.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else {
            getWindow().setStatusBarColor(Color.GRAY);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.tv_title);
        blockLayout = (RelativeLayout) findViewById(R.id.block_rl);
        avatarView = (ImageView) findViewById(R.id.iv_groupAvatar);
        memberGrid = (GroupGridView) findViewById(R.id.chat_detail_group_gv);

        moreMembersLayout = (LinearLayout) findViewById(R.id.tv_moreGroup);

        memberSplitLine1 = findViewById(R.id.all_member_split_line1);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_groupAvatar);
        groupNameLayout = (LinearLayout) findViewById(R.id.group_name_ll);
        groupNameView = (TextView) findViewById(R.id.chat_detail_group_name);
        memberSplitLine2 = findViewById(R.id.all_member_split_line2);
        groupDescLayout = (LinearLayout) findViewById(R.id.group_desc_ll);
        groupDescView = (TextView) findViewById(R.id.chat_detail_group_desc);
        noDisturbSwitch = (Switch) findViewById(R.id.no_disturb_slip_btn);
        blockSwitch = (Switch) findViewById(R.id.block_slip_btn);
        // Created once and reused: settingDialog by the switch requests, alertDialog by both
        // confirmation prompts.
        settingDialog = new LoadingDialog(this);
        alertDialog = new MessageDialog.MessageDialogBuilder(this);

        blockSplitLine = findViewById(R.id.block_split_line);

        clearLayout = (RelativeLayout) findViewById(R.id.clear_rl);
        myNameLayout = (LinearLayout) findViewById(R.id.group_my_name_ll);
        myNameView = (TextView) findViewById(R.id.chat_detail_my_name);
        deleteLayout = (LinearLayout) findViewById(R.id.group_chat_del_ll);
        addFriendButton = (Button) findViewById(R.id.chat_detail_add_friend);
        deleteGroupButton = (Button) findViewById(R.id.chat_detail_del_group);

        // The row and button clicks go to onClick, which dispatches by view id. Toolbar navigation
        // finishes without setting a result, unlike onBackPressed.
        deleteGroupButton.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        groupNameLayout.setOnClickListener(this);
        groupDescLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // This first switch serves every user. Ids it does not list fall to default and are
        // handled, if at all, by the owner-only switch below.
        switch (v.getId()) {

            case R.id.clear_rl://清理文件
                showCleanFilesDialog();
                break;
            case R.id.group_chat_del_ll://清空聊天記錄
                showClearHistoryDialog();
                break;
            case R.id.chat_detail_del_group://退群/删除好友
                exitOrRemoveContact();
                break;
            case R.id.chat_detail_add_friend:
                startActivity(new Intent(this, ApplyAddFriendActivity.class).putExtra("mTargetId", targetId));
                break;
            default:
                break;
        }

        //群主权限
        if(isOwner){
            switch (v.getId()) {
                case R.id.group_desc_ll:
                    // Type 2 opens the description editor and type 1 the name editor; see
                    // openNickEdit.
                    openNickEdit(groupId, 2);
                    break;
                case R.id.group_name_ll:
                    openNickEdit(groupId, 1);
                    break;
                case R.id.rl_groupAvatar:
                    // Created once, so onActivityResult reads the camera file from this instance.
                    if (photoPicker == null) {
                        photoPicker = ImagePickerDialog.newInstance(null, 1);
                    }
                    photoPicker.show(getSupportFragmentManager(), "");
                    break;
            }
        }
    }

    /**
     * Asks for confirmation, then deletes every stored message of the current conversation and
     * sets historyCleared, so a result forwarded later can report it.
     */
    private void showClearHistoryDialog()
    {
        alertDialog.setTitle(R.string.appDialogTip);
        alertDialog.setMessage(R.string.appDialogTipMessage);
        alertDialog.setPositiveButton(R.string.appDialogConfirm,(dialog,which)->{
            Conversation conv;
            if (isGroup) {
                conv = JMessageClient.getGroupConversation(groupId);
            } else {
                conv = JMessageClient.getSingleConversation(targetId);
            }
            // When no local conversation exists, nothing is deleted and the flag stays false; the
            // success toast is shown either way.
            if (conv != null) {
                conv.deleteAllMessage();
                historyCleared = true;
            }
            showToast("清空成功");
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(R.string.appDialogCancel,(dialog,which)->{
            dialog.dismiss();
        });
        alertDialog.create().show();
    }

    /**
     * Starts the editor with request code 72 and passes the current name or description to
     * pre-fill it; the integer flags differ by edit type. The answer comes back in
     * onActivityResult, where result code 70 carries a new description and 72 a new name.
     */
    public void  openNickEdit(long groupId, int editableType) {
        nickIntent = new Intent(this, NickSignActivity.class);
        if (editableType == 1) {
            nickIntent.setFlags(73);
            nickIntent.putExtra("group_name", groupName);
        } else {
            nickIntent.setFlags(71);
            nickIntent.putExtra("group_desc", groupDesc);
        }
        startActivityForResult(nickIntent, 72);
    }

    /**
     * After confirmation, walks every message of the current conversation and deletes the local
     * file behind each image or file message. The messages themselves stay, so only the cached
     * media is removed.
     */
    private void showCleanFilesDialog(){
        alertDialog.setTitle(R.string.appDialogTip);
        alertDialog.setMessage("确认清理？");
        alertDialog.setPositiveButton(R.string.appDialogConfirm,(dialog,which)->{
            Message message;
            MessageContent messageContent;
            List list;
            // The group and one-to-one branches run the same scan; only the one-to-one branch also
            // removes a copy in the receive folder.
            if (isGroup)
            {

                Conversation groupConv = JMessageClient.getGroupConversation(groupId);
                list = groupConv.getAllMessage();
                for (int i = 0; i < list.size(); i++) {

                    message = (Message) list.get(i);
                    messageContent = message.getContent();
                    // Content types other than image and file are skipped, and a message with a
                    // null or empty local path has nothing to delete.
                    if (messageContent.getContentType() == ContentType.image) {

                        String path = ((ImageContent) messageContent).getLocalPath();
                        if (!TextUtils.isEmpty(path)) {

                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    else if (messageContent.getContentType() == ContentType.file)
                    {
                        FileContent fileContent = (FileContent) messageContent;
                        String path = fileContent.getLocalPath();
                        if (!TextUtils.isEmpty(path)) {

                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }

                Toast.makeText(getApplicationContext(), "清理成功", Toast.LENGTH_LONG).show();

            }
            else
            {

                Conversation singleConv = JMessageClient
                        .getSingleConversation(targetId);
                list = singleConv.getAllMessage();
                for (int i = 0; i < list.size(); i++) {

                    message = (Message) list.get(i);
                    messageContent = message.getContent();
                    if (messageContent.getContentType() == ContentType.image) {

                        String path = ((ImageContent) messageContent)
                                .getLocalPath();
                        if (!TextUtils.isEmpty(path)) {

                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    } else if (messageContent.getContentType() == ContentType.file)
                    {

                        FileContent fileContent = (FileContent) messageContent;
                        String path = fileContent.getLocalPath();
                        if (!TextUtils.isEmpty(path)) {

                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                                // The second copy is deleted only when its name resolves inside
                                // the receive folder. A name such as "../a.txt" canonicalizes
                                // outside the folder and is left alone.
                                File recvDir = new File("sdcard/JChatDemo/recvFiles/");
                                File otherFile = new File("sdcard/JChatDemo/recvFiles/" + fileContent.getFileName());
                                if (isInsideFolder(recvDir, otherFile)) {
                                    otherFile.delete();
                                }
                            }
                        }
                    }
                }

                Toast.makeText(getApplicationContext(), "清理成功", Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(R.string.appDialogCancel,(dialog,which)->{
            dialog.dismiss();
        });
        alertDialog.create().show();
    }

    /**
     * Compares canonical paths, which resolve ".", ".." and symbolic links. Example: folder "/s/r"
     * gives the base "/s/r/", so "/s/r/a.txt" matches while "/s/rx/a.txt" does not; the appended
     * separator stops a sibling folder that shares the prefix. An IOException from either path
     * returns false, so the file is kept.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * activity跳转控制
     */
    @Override
    public void onBackPressed() {
        // Result code 15 is set before finishing so the caller receives it; the empty Intent
        // carries no extras.
        Intent intent = new Intent();
        setResult(15, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * 群聊时退出群组，私聊时将对方从好友列表中移除
     */
    private void exitOrRemoveContact() {
        // A new loading dialog stays up until the server replies.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        if (isGroup) {//退群

            // On success, DELETECONVERSATION is posted on the EventBus before the local group
            // conversation is deleted, and then the screen closes. On failure the screen stays
            // open and shows a toast.
            JMessageClient.exitGroup(groupId, new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (status == 0) {
                        Conversation conv = JMessageClient.getGroupConversation(groupId);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.DELETECONVERSATION, ""));
                        JMessageClient.deleteGroupConversation(groupId);
                        finish();
                    } else {
                        Toast.makeText(getApplication(), "退出失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {//删除好友
            // After a successful removal, the user is also taken off the blacklist (with no
            // callback), then deleteConversationAndExit deletes the conversation and opens the
            // main screen.
            targetUser.removeFromFriendList(new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    loadingDialog.dismiss();
                    if (status == 0) {
                        List<String> list = new ArrayList<String>();
                        list.add(targetUser.getUserName());
                        JMessageClient.delUsersFromBlacklist(list, null);
                        Toast.makeText(getApplication(), "移除好友", Toast.LENGTH_SHORT).show();
                        deleteConversationAndExit();
                    } else {
                        Toast.makeText(getApplication(), "移除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 删除联系人后，删除与其的会话并回到主页。
     */
    public void deleteConversationAndExit(){
        // Identifies the conversation by username plus app key. It posts the event with a null
        // payload, deletes the conversation and starts MainActivity; this activity is not finished
        // here.
        Conversation conv = JMessageClient.getSingleConversation(targetUser.getUserName(), targetUser.getAppKey());
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.DELETECONVERSATION, null));
        JMessageClient.deleteSingleConversation(targetUser.getUserName(), targetUser.getAppKey());
        startActivity(new Intent(ChatDetailActivity.this, MainActivity.class));
    }

    /*
     * 更新群名
     */
    public void setGroupName(String name) {
        groupName = name;
    }

    /*
     * 更新群简介
     */
    public void setGroupDesc(String desc) {
        groupDesc = desc;
    }

    /**
     * Builds the group adapter from groupMembers. Groups over 40 members expose only the first 39
     * positions as members: 50 members give 39, exactly 40 give 40. The transparent selector
     * removes the tap highlight, and the grid is made non-focusable.
     */
    private void setupMemberGrid() {
        memberAdapter = new GroupMemberGridAdapter(this, groupMembers, isOwner);
        if (groupMembers.size() > 40)
            visibleMemberCount = 39;
        else {
            visibleMemberCount = groupMembers.size();

        }
        memberGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        memberGrid.setOnItemClickListener(this);
        memberGrid.setAdapter(memberAdapter);
        memberGrid.setFocusable(false);
    }

    /**
     * Called in group mode. It reveals the block row and its divider and maps JMessage's int flag,
     * where 1 means blocked, onto the switch.
     */
    public void setBlockState(int state) {
        blockLayout.setVisibility(View.VISIBLE);
        blockSplitLine.setVisibility(View.VISIBLE);
        blockSwitch.setChecked(state == 1 ? true : false);
    }

    /**
     * Called in one-to-one mode. It shows either the delete button, relabelled for removing the
     * friend, or the add-friend button, and hides the group-only name, avatar and my-name rows.
     */
    public void setFriendState(boolean isFriend) {
        if (isFriend) {
            deleteGroupButton.setVisibility(View.VISIBLE);
            addFriendButton.setVisibility(View.GONE);
        } else {
            addFriendButton.setVisibility(View.VISIBLE);
            deleteGroupButton.setVisibility(View.GONE);
        }
        groupNameLayout.setVisibility(View.GONE);
        avatarLayout.setVisibility(View.GONE);
        groupNameLayout.setVisibility(View.GONE);
        myNameLayout.setVisibility(View.GONE);
        deleteGroupButton.setText("删除好友");
    }

    /**
     * Hides the group description row and the member divider lines in one-to-one chats.
     */
    public void hideSplitLines() {

        memberSplitLine1.setVisibility(View.GONE);
        memberSplitLine2.setVisibility(View.GONE);
        groupDescLayout.setVisibility(View.GONE);
    }

    public void setMoreMembersVisible(boolean isEnable) {
        if (isEnable){

            moreMembersLayout.setVisibility(View.VISIBLE);
        } else{

            moreMembersLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (isGroup) {

            // Positions at or past visibleMemberCount are not member cells and open nothing.
            if (position < visibleMemberCount) {

                // Your own cell opens your profile screen; any other member's cell opens that
                // member's home page.
                if (groupMembers.get(position).getUserName().equals(myUserName)){//查看个人信息
                    intent.setClass(this, UserInfoActivity.class);
                } else {//查看其他用户信息
                    UserInfo userInfo = groupMembers.get(position);
                    intent.setClass(this, UserHomeActivity.class);
                    Bundle data = new Bundle();
                    // The home page takes the username with underscores turned into hyphens:
                    // "a1_b2_c3" becomes "a1-b2-c3".
                    data.putString("user_uuid", userInfo.getUserName().replace("_", "-"));
                    intent.putExtras(data);
                }
                startActivity(intent);

            } else if (position == visibleMemberCount + 1) {
                boolean owner = isOwner;
            }
        }
        else
        {
            // In one-to-one mode only position 0, the partner, responds. The "IS" extra is added
            // only when isFriend is already true, and the screen opens with request code 16.
            if (position < visibleMemberCount) {

                if (isFriend) {

                    intent.putExtra("IS",true);
                    intent.setClass(ChatDetailActivity.this, FriendPersonalActivity.class);

                } else {

                    intent.setClass(ChatDetailActivity.this, FriendPersonalActivity.class);
                }
                intent.putExtra("mTargetId",targetId);
                startActivityForResult(intent,16);

            }
        }
    }

    /**
     * Drops names already in groupMembers: [a, b] with a already present leaves [b]. If nothing
     * remains, it returns without showing a dialog. Otherwise the list is posted to memberHandler
     * as message 2048, which adds the names to this group or, in one-to-one mode, creates a new
     * group.
     */
    public void addMembers(ArrayList<String> addUserArray) {
        ArrayList<String> operatedList = new ArrayList<String>();
        for (String userName : addUserArray) {

            if (isNotMember(userName)) {

                operatedList.add(userName);
            }
        }

        if (operatedList.size() > 0) {

            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            android.os.Message message = memberHandler.obtainMessage();
            message.what = 2048;
            message.obj = operatedList;
            message.sendToTarget();
        }
    }

    /**
     * 给群聊增加成员
     * @param operatedArray 被操作的用户ID
     */
    private void addGroupMembers(ArrayList<String> operatedArray) {
        // Adds the names on the server. The reply dismisses the loading dialog opened by
        // addMembers; on success refreshMembers recomputes the visible count and refreshes the
        // adapter.
        JMessageClient.addGroupMembers(groupId, operatedArray, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                loadingDialog.dismiss();
                if (status == 0) {
                    refreshMembers();
                } else {
                    Toast.makeText(getApplication(), "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void updateGroupNameField(String newName) {
        this.groupName = newName;
    }

    public void refreshMembers() {

        // Same cap as setupMemberGrid: 41 or more members give 39 visible positions, and up to 40
        // are all shown.
        visibleMemberCount = groupMembers.size() > 40 ? 39 : groupMembers.size();
        memberAdapter.refresh();
    }

    /**
     * Linear scan by username; a null list makes every name count as a non-member.
     */
    private boolean isNotMember(String userName) {

        if (groupMembers != null) {

            for (UserInfo info : groupMembers) {

                if (info.getUserName().equals(userName)) {

                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Dispatches by switch id. Each request shows a toast on success and, on failure, sets the
        // switch back to its previous state.
        switch (buttonView.getId()) {

            case R.id.block_slip_btn:
                // Sent as 1 or 0 through groupInfo, which is non-null only in group mode, the only
                // mode where the block row is shown.
                groupInfo.setBlockGroupMessage(isChecked ? 1 : 0, new BasicCallback() {

                    @Override
                    public void gotResult(int status, String desc) {
                        settingDialog.dismiss();
                        if (status == 0) {
                            if (isChecked) {
                                Toast.makeText(getApplication(), "群消息屏蔽成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplication(), "已移除群消息屏蔽", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (isChecked) {
                                blockSwitch.setChecked(false);
                            } else {
                                blockSwitch.setChecked(true);
                            }
                        }
                    }
                });
                break;
            case R.id.no_disturb_slip_btn:
                // The setting dialog stays up until the server answers.
                settingDialog.show();
                if (isGroup) {
                    groupInfo.setNoDisturb(isChecked ? 1 : 0, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            settingDialog.dismiss();
                            if (status == 0) {
                                if (isChecked) {
                                    Toast.makeText(getApplication(), "成功加入免打扰", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplication(), "已移除免打扰", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (isChecked) {
                                    noDisturbSwitch.setChecked(false);
                                } else {
                                    noDisturbSwitch.setChecked(true);
                                }
                            }
                        }
                    });
                } else {
                    // Inside this listener the switch's current state equals isChecked, so the
                    // partner's flag is sent as 1 when no-disturb is being turned on.
                    targetUser.setNoDisturb(noDisturbSwitch.isChecked()?1:0,new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            settingDialog.dismiss();
                            if (status == 0) {
                                if (isChecked) {
                                    Toast.makeText(getApplication(), "成功加入免打扰", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplication(), "已移除免打扰", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (isChecked) {
                                    noDisturbSwitch.setChecked(false);
                                } else {
                                    noDisturbSwitch.setChecked(true);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Adds one user to the current group and refreshes the grid on success; the loading dialog
     * closes on either outcome.
     */
    private void addMember(final UserInfo info) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ArrayList<String> noAdminUserNames = new ArrayList<>();
        noAdminUserNames.add(info.getUserName());
        JMessageClient.addGroupMembers(groupId, noAdminUserNames, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                loadingDialog.dismiss();
                if (status == 0) {
                    refreshMembers();
                } else {
                    Toast.makeText(getApplication(), "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates an unnamed group with an empty description, then adds the chat partner and the
     * chosen user. On success it creates the local group conversation, posts CREATECONVERSATION
     * and opens the new group chat. If either step fails, the dialog closes and a toast specific
     * to that step appears.
     */
    private void createGroupWithUser(final String userName) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        JMessageClient.createGroup("", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int status, String desc, final long groupId) {
                if (status == 0) {

                    final ArrayList<String> list = new ArrayList<String>();
                    list.add(targetId);
                    list.add(userName);
                    JMessageClient.addGroupMembers(groupId, list, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (status == 0) {
                                Conversation conv = Conversation.createGroupConversation(groupId);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.CREATECONVERSATION, ""));
                                openGroupChat(groupId, conv.getTitle(), list.size());
                            } else {
                                Toast.makeText(getApplication(), "创建群组时添加成员失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(getApplication(), "创建群组失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same two-step flow as createGroupWithUser, but adds exactly the given names. The partner is
     * a member only if the caller put them in the list.
     */
    private void createGroupWithMembers(final ArrayList<String> userNames) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        JMessageClient.createGroup("", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int status, String desc, final long groupId) {

                if (status == 0) {

                    JMessageClient.addGroupMembers(groupId, userNames, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (status == 0) {

                                Conversation conv = Conversation.createGroupConversation(groupId);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.CREATECONVERSATION, ""));
                                openGroupChat(groupId, conv.getTitle(), userNames.size());
                            } else {

                                Toast.makeText(getApplication(), "创建群组时添加成员失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(getApplication(), "创建群组失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * With CLEAR_TOP, if ChatActivity is already in the task, the activities above it are closed.
     * membersCount is passed as one more than the value given: two names give 3.
     */
    public void openGroupChat(long groupId, String title, int membersCount) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("fromGroup", true);
        intent.putExtra("membersCount", membersCount + 1);
        intent.putExtra("group_id", groupId);

        intent.putExtra(CONV_TITLE_EXTRA, title);

        intent.setClass(ChatDetailActivity.this, ChatActivity.class);
        ChatDetailActivity.this.startActivity(intent);
        finish();
    }

    /**
     * For a group, returns groupName; when it is empty, the conversation title is first copied
     * into groupName so later calls reuse it. For a one-to-one chat, it reads the conversation
     * title on every call.
     */
    public String getConversationTitle() {
        if (isGroup) {

            if (TextUtils.isEmpty(groupName)) {

                groupName = JMessageClient.getGroupConversation(groupId).getTitle();
            }
            return groupName;

        } else {

            return JMessageClient.getSingleConversation(targetId).getTitle();
        }
    }

    public int getMemberCount() {
        return groupMembers.size();
    }

    public GroupMemberGridAdapter getMemberAdapter() {
        return memberAdapter;
    }

    /**
     * 包括群名，群简介的修改
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. The result-code switch and the request-code switch
        // below both run on the same result, so one return can trigger both.
        if (data != null) {
            Bundle mBundle = data.getExtras();

            // A progress dialog is created for every result with data, but it is shown only for
            // the name and description updates.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在修改");
            switch (resultCode) {
                case 70:
                    progressDialog.show();
                    // Description updates are sent even when empty; only names are checked for
                    // emptiness.
                    final String newDesc = mBundle.getString("group_desc_key");
                    JMessageClient.updateGroupDescription(groupId, newDesc, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            progressDialog.dismiss();
                            if (status == 0) {

                                groupDescView.setText(newDesc);
                            }
                            else {

                                showToast("输入不合法");
                            }
                        }
                    });
                    break;
                case 72:

                    progressDialog.show();
                    // This local groupName shadows the field; updateGroupNameField copies it
                    // across once the server accepts it.
                    final String groupName = mBundle.getString("group_name_key");
                    if (TextUtils.isEmpty(groupName)){

                        progressDialog.dismiss();
                        showToast("输入不能是空");
                    }
                    else{

                        JMessageClient.updateGroupName(groupId, groupName, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {
                                progressDialog.dismiss();
                                if (status == 0) {

                                    groupNameView.setText(groupName);
                                    updateGroupNameField(groupName);
                                } else {

                                    showToast("输入不合法");
                                }
                            }
                        });
                    }

                    break;
            }

            // Requests 0 (camera) and 1 (gallery) both hand the image to the cropper and keep the
            // returned file in tempPhotoFile.
            switch (requestCode) {
                case 0://点击头像拍照
                    // photoPicker must be the same instance that took the photo, since
                    // getPhotoFile reads that camera file.
                    if (photoPicker.getPhotoFile() != null) {
                        tempPhotoFile = CropUtil.Companion.startCrop(this, photoPicker.getPhotoFile(),
                            3, null, 1, 1);
                    }
                    break;
                case 1://从相册中选择照片

                    // Only the first selected path is used.
                    List<String> paths = Matisse.obtainPathResult(data);
                    File file = new File(paths.get(0));
                    tempPhotoFile = CropUtil.Companion.startCrop(this, file,
                        3, null, 1,1);
                    break;
                case 2:
                    // Forwards result 15 with the cleared-history flag and the current title, but
                    // only when the returning screen asks to go back to the chat.
                    if (data.getBooleanExtra("returnChatActivity", false)) {
                        data.putExtra("deleteMsg", isHistoryCleared());
                        data.putExtra("name", getConversationTitle());
                        setResult(15, data);
                        finish();
                    }
                    break;
                case 3:
                    // Needs tempPhotoFile from an earlier crop in this activity instance. The
                    // preview is shown before the upload, and the screen closes whether the upload
                    // succeeds or fails.
                    avatarView.setImageBitmap(BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath()));
                    JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
                        @Override
                        public void gotResult(int status, String desc, GroupInfo groupInfo) {
                            if (status == 0) {
                                groupInfo.updateAvatar(tempPhotoFile, "", new BasicCallback() {
                                    @Override
                                    public void gotResult(int status, String desc) {
                                        if (status == 0) {
                                            showToast("更新成功");
                                            finish();
                                        } else {
                                            showToast("更新失败");
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                showToast("修改失败");
                            }
                        }
                    });

                    break;
                case 10://群组名修改成功返回
                    setGroupName(data.getStringExtra("resultName"));
                    break;
                case 21:
                    refreshMembers();
                    break;
                case 30:

                    // A missing or empty selection adds nothing.
                    ArrayList<String> selectList = data.getStringArrayListExtra("SelectedUser");

                    if (selectList != null && selectList.size() != 0) {

                        addMembers(selectList);//增加群组成员
                    }
                    break;
            }
        }
    }

    /**
     * Called through the JMessage registration made in onCreate; only event-notification messages
     * are handled. For member-added notices, it fetches each new user and redraws the grid after
     * each successful fetch. Every notification then posts message 3004 with the message's group
     * id to groupHandler.
     */
    public void onEvent(cn.jpush.im.android.api.event.MessageEvent event) {
        final Message msg = event.getMessage();
        if (msg.getContentType() == ContentType.eventNotification) {

            EventNotificationContent.EventNotificationType type =
                    ((EventNotificationContent) msg.getContent()).getEventNotificationType();
            switch (type) {
                case group_member_added:
                    List<String> userNames = ((EventNotificationContent) msg.getContent()).getUserNames();
                    for (String userName : userNames) {

                        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
                            @Override
                            public void gotResult(int status, String desc, UserInfo userInfo) {

                                if (status == 0){

                                    memberAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            android.os.Message message = groupHandler.obtainMessage();
            message.what = 3004;
            Bundle groupBundle = new Bundle();
            // The target info is cast to GroupInfo, so these notifications are expected to come
            // from group conversations.
            groupBundle.putLong("group_id", ((GroupInfo) msg.getTargetInfo()).getGroupID());
            message.setData(groupBundle);
            message.sendToTarget();
        }
    }

    /**
     * Example: a notice for group 42 refreshes this screen only while groupId is 42; a notice for
     * any other group is ignored.
     */
    public void onGroupUpdated(long groupId) {
        if (this.groupId == groupId) {

            refreshMembers();
        }
    }

    public boolean isHistoryCleared() {

        return historyCleared;
    }

    /**
     * Holds the activity weakly and skips the update once it has been collected. Only message 3004
     * is acted on.
     */
    private class GroupChangeHandler extends Handler {
        private WeakReference<ChatDetailActivity> reference;

        GroupChangeHandler(ChatDetailActivity activity) {
            reference = new WeakReference<ChatDetailActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatDetailActivity activity = reference.get();
            if ((activity != null) && (msg.what == 3004)) {
                Bundle groupBundle = msg.getData();
                long groupId = groupBundle.getLong("group_id", 0);
                onGroupUpdated(groupId);
            }
        }
    }

    private class MemberAddHandler extends Handler {
        private final WeakReference<ChatDetailActivity> reference;

        public MemberAddHandler(ChatDetailActivity activity) {
            this.reference = new WeakReference<ChatDetailActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatDetailActivity activity = reference.get();
            if (activity != null) {
                switch (msg.what) {
                    //添加群成员或创建群
                    case 2048:
                        // Message 2048 carries a list of usernames. In group mode they are added
                        // to the current group. Otherwise the dialog from addMembers is closed
                        // first, so createGroupWithMembers can show its own.
                        ArrayList<String> selectedUser = (ArrayList<String>) msg.obj;
                        if (activity.isGroup) {
                            activity.addGroupMembers(selectedUser);
                        } else {
                            if (activity.loadingDialog != null) {
                                activity.loadingDialog.dismiss();
                            }
                            ChatDetailActivity.this.createGroupWithMembers(selectedUser);
                        }
                        break;
                    // Message 2049 carries one UserInfo. In one-to-one mode, choosing yourself or
                    // the partner is ignored, because createGroupWithUser adds the partner itself
                    // and the chosen user would be a duplicate.
                    case 2049:
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }

                        UserInfo userInfo = (UserInfo)msg.obj;
                        if (activity.isGroup) {
                            ChatDetailActivity.this.addMember(userInfo);
                        } else {
                            if (userInfo.getUserName().equals(activity.myUserName) ||
                                    userInfo.getUserName().equals(activity.targetId)) /*当前用户加为群成员，为无效操作*/ {
                                return;
                            }
                            ChatDetailActivity.this.createGroupWithUser(userInfo.getUserName());
                        }
                        break;
                }
            }
        }
    }

    public void showToast(String toast) {

        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so JMessage stops calling onEvent on this
        // activity.
        JMessageClient.unRegisterEventReceiver(this);
    }
}
