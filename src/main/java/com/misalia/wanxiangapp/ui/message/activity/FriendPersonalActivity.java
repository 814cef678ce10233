/*
 * Shows a chat contact's profile and lets the user change per-contact settings through the
 * JMessage IM client. onCreate sets up a transparent status bar and the views, then loadUserInfo
 * fetches the UserInfo for the "mTargetId" extra. When it arrives, the name, note, switches and
 * avatar are filled in, and only then are the two switch listeners attached. Row taps open the
 * note editor, clear chat history, delete the friend or open reporting; the confirmations reuse
 * one MessageDialog builder. mUserInfo is shared by these handlers and stays null until the fetch
 * succeeds.
 */
package com.misalia.wanxiangapp.ui.message.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.dialog.LoadingDialog;
import com.misalia.wanxiangapp.custom.dialog.MessageDialog;
import com.misalia.wanxiangapp.ui.common.activity.ReportUserActiviy;
import com.misalia.wanxiangapp.util.NickSignActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用户详情
 */

public class FriendPersonalActivity extends e implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Request code for the note editor; onActivityResult applies a returned note only when the
     * request code equals it.
     */
    public static final int REQUEST_CODE_NOTE = 23;
    /**
     * Key under which the note editor returns the new note name in its result extras.
     */
    public static final String EXTRA_FRIEND_PERSONAL = "friendPersonal";
    private ImageView imageFriend;
    private TextView username;
    private TextView description;
    private TextView deleteFriend;
    private String mTargetId;
    /**
     * Set only when getUserInfo succeeds; the switch listeners are attached after this, and
     * onActivityResult checks it for null.
     */
    private UserInfo mUserInfo;
    private String noteName;//备注名
    private Switch no_disturb_slip_btn;//免打扰
    /**
     * The launch intent itself, reused to start the note editor and report screens, so extras from
     * launch such as mTargetId travel along with it.
     */
    private Intent intent;
    private Switch blakList;//黑名单
    private MessageDialog.MessageDialogBuilder dialogBuilder;
    private LoadingDialog mLoadingDialog;
    /**
     * Target's user name with every underscore replaced by a hyphen, e.g. "a_b" becomes "a-b";
     * this form is what the report screen receives.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_personal);
        initWindow();
        initData();
    }

    private void initWindow() {

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Runs after setContentView, so the inflated root already exists to take
        // fitsSystemWindows.
        viewGroup();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // On API 23 and above the visibility flags are replaced, not merged: LAYOUT_STABLE from
        // the call above is dropped and the light status bar flag is set. Older versions get a
        // gray bar instead, since that flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().setStatusBarColor(Color.GRAY);
        }

        intent = getIntent();
        dialogBuilder = new MessageDialog.MessageDialogBuilder(this);
        mLoadingDialog = new LoadingDialog(this);
        mTargetId = intent.getStringExtra("mTargetId");
        imageFriend = findViewById(R.id.imagefrieds);
        username = findViewById(R.id.username);
        no_disturb_slip_btn = findViewById(R.id.no_disturb_slip_btn);//免打扰
        LinearLayout notes = findViewById(R.id.SettingNotes);//备注名称
        description = findViewById(R.id.description);
        blakList = findViewById(R.id.blakList);//黑名单
        deleteFriend = findViewById(R.id.deleteFriend);
        LinearLayout clear_message = findViewById(R.id.clear_message);//清空消息
        LinearLayout Report = findViewById(R.id.Report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        notes.setOnClickListener(this);
        deleteFriend.setOnClickListener(this);
        clear_message.setOnClickListener(this);
        Report.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void viewGroup() {
        ViewGroup content = findViewById(android.R.id.content);
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
        }
    }

    private void loadUserInfo() {
        //根据targetId获取用户信息，并将用户信息展示在该界面的控件中
        JMessageClient.getUserInfo(mTargetId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String msg, final UserInfo userINFO) {
                // Status 0 is success; any other status only shows the network tip and leaves
                // mUserInfo and the views unchanged.
                if (status == 0) {
                    mUserInfo = userINFO;
                    if (mUserInfo.isFriend()) {
                        // The delete entry is made visible only for friends; for others it keeps
                        // the visibility from the layout.
                        deleteFriend.setVisibility(View.VISIBLE);
                    }
                    userName = userINFO.getUserName();

                    String UserName = userName.replace("_", "-");
                    userName = UserName;
                    noteName = mUserInfo.getNotename();
                    if (noteName != null) {
                        username.setText(noteName);
                    }
                    username.setText("昵称：" + userINFO.getNickname());
                    description.setText(userINFO.getNotename());
                    // Switch states are restored before the listeners are attached below, so
                    // restoring them does not send any update requests.
                    no_disturb_slip_btn.setChecked(mUserInfo.getNoDisturb() == 1);
                    blakList.setChecked(mUserInfo.getBlacklist() == 1);
                    blakList.setOnCheckedChangeListener(FriendPersonalActivity.this);
                    no_disturb_slip_btn.setOnCheckedChangeListener(FriendPersonalActivity.this);
                    // The avatar arrives in a second asynchronous callback, after the text fields
                    // are filled.
                    userINFO.getAvatarBitmap(new GetAvatarBitmapCallback() {
                        @Override
                        public void gotResult(int status, String msg, Bitmap bitmap) {
                            imageFriend.setImageBitmap(bitmap);
                        }
                    });
                } else {
                    showToast(getString(R.string.not_net_tip));
                }
            }
        });
    }

    private void initData() {
        loadUserInfo();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // The one dialogBuilder serves both confirmations, so title, message and both buttons are
        // set again each time before create.
        switch (v.getId()) {
            //设置备注名称
            case R.id.SettingNotes:
                // The current note is passed in for editing, and the edited result comes back to
                // onActivityResult under REQUEST_CODE_NOTE.
                intent.setClass(this, NickSignActivity.class);
                intent.putExtra("noteName", noteName);
                intent.setFlags(REQUEST_CODE_NOTE);
                startActivityForResult(intent, REQUEST_CODE_NOTE);
                break;
            case R.id.clear_message:
                dialogBuilder.setTitle(R.string.appDialogTip);
                dialogBuilder.setMessage(R.string.appDialogTipMessage);
                dialogBuilder.setPositiveButton(R.string.appDialogConfirm, this::clearChatHistory);
                dialogBuilder.setNegativeButton(R.string.appDialogCancel, FriendPersonalActivity::dismissDialogOnCancel);
                dialogBuilder.create().show();
                break;

            //删除好友
            case R.id.deleteFriend:
                // Uses the friendship flag from the UserInfo loaded at start; non-friends get a
                // toast instead of the dialog.
                if (mUserInfo.isFriend()) {
                    dialogBuilder.setTitle(R.string.appDialogTip);
                    dialogBuilder.setMessage(R.string.del_friend);
                    dialogBuilder.setPositiveButton(R.string.appDialogConfirm, this::removeFriend);
                    dialogBuilder.setNegativeButton(R.string.appDialogCancel, FriendPersonalActivity::dismissDialog);
                    dialogBuilder.create().show();

                } else {
                    showToast("请到他/她的个人主页添加好友");
                }
                break;

            //举报
            case R.id.Report:
                intent.setClass(this, ReportUserActiviy.class);
                // The report screen receives the hyphenated userName, not mTargetId.
                intent.putExtras(ReportUserActiviy.buildArguments("6", null, userName));
                startActivity(intent);
                break;
        }
    }

    //移除好友回调
    private void removeFriend(final DialogInterface dialog, int which) {

        // Removal runs asynchronously; on success the button text changes to the add label and the
        // dialog closes, while on failure only a toast shows and the dialog stays open.
        mUserInfo.removeFromFriendList(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    showToast(getString(R.string.tost_delSucc));
                    deleteFriend.setText("添加好友");
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.tost_delSuccs));
                }
            }
        });
    }

    /**
     * Negative-button handler that only closes the dialog; it is static because it touches no
     * activity state.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    //清空消息
    private void clearChatHistory(DialogInterface dialog, int which) {
        // Without a local conversation there is nothing to delete, yet the success toast is still
        // shown.
        Conversation conversation = JMessageClient.getSingleConversation(mTargetId);

        if (conversation != null) {
            conversation.deleteAllMessage();
        }
        showToast(getString(R.string.appDialogEmptySucc));
        dialog.dismiss();
    }

    private static void dismissDialogOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry no data intent are ignored.
        if (data != null) {
            final String noteName = Objects.requireNonNull(data.getExtras()).getString(EXTRA_FRIEND_PERSONAL);
            // The note is applied only when the request code matches, a note string was returned
            // and the user info has loaded.
            if (requestCode == REQUEST_CODE_NOTE && noteName != null && mUserInfo != null) {
                //调用极光更新备注名方法
                mUserInfo.updateNoteName(noteName, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // Code 0 updates the shown note; 805003 and every other code each show
                        // their own failure toast.
                        switch (responseCode) {
                            case 0:
                                description.setText(noteName);
                                showToast(getString(R.string.tost_UpdateNote));
                                break;
                            case 805003:
                                showToast(getString(R.string.tost_NotFriends));
                                break;
                            default:
                                showToast(getString(R.string.tost_Changefailed));
                                break;
                        }
                    }
                });
            }
        }
    }


    //免打扰和黑名单设置
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle sends one request; the switch keeps its new position even when the request
        // fails, and only a toast reports the result.
        switch (buttonView.getId()) {
            case R.id.no_disturb_slip_btn:
                if (isChecked) {
                    //调用极光设置免打扰方法，setNoDisturb传入1表示免打扰，-1表示取消免打扰
                    mUserInfo.setNoDisturb(1, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                showToast("添加免打扰");
                            } else {
                                showToast("添加失败");
                            }
                        }
                    });
                } else {
                    mUserInfo.setNoDisturb(-1, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                showToast("移除免打扰");
                            } else {
                                showToast("移除失败");
                            }
                        }
                    });
                }
                break;

            //添加或移除黑名单
            case R.id.blakList:
                // The blacklist calls take a list, so the single target id is wrapped in one; the
                // loading dialog is dismissed on both success and failure.
                mLoadingDialog.show();
                List<String> friendSet = new ArrayList<>();
                friendSet.add(mTargetId);
                if (isChecked) {
                    JMessageClient.addUsersToBlacklist(friendSet, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            mLoadingDialog.dismiss();
                            if (responseCode == 0) {
                                showToast("添加黑名单");
                            } else {
                                showToast("添加失败");
                            }
                        }
                    });
                } else {
                    JMessageClient.delUsersFromBlacklist(friendSet, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            mLoadingDialog.dismiss();
                            if (responseCode == 0) {
                                showToast("移除黑名单");
                            } else {
                                showToast("移除失败");
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Short toast helper shared by the click handlers and the SDK callbacks above.
     */
    public void showToast(final String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }
}
