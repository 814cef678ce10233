/*
 * Lets the user pick friends and create a public group with them. onCreateView sets up the list,
 * the adapter and the selection listener, then loads the friend list into the shared users list.
 * Select and unselect events keep selectedUsers in step. Tapping the floating button with at least
 * one selection opens a confirm dialog, and its positive action goes through
 * GroupCreateConfirmAction to onCreateConfirmed and createGroup. That creates the group, adds the
 * chosen members, opens ChatActivity on the new group and finishes the host activity.
 */
package app.group.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.adapter.SelecteUserAdapate;
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity;

import app.ui.dialog.DialogBuilder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectUserFragment extends Fragment implements View.OnClickListener {

    private TextView noUserText;
    /**
     * Passed to the adapter; loadFriends appends to it and then calls notifyDataSetChanged.
     */
    private List<UserInfo> users = new ArrayList<UserInfo>();
    private SelecteUserAdapate adapter;
    /**
     * Usernames in selection order; remove drops only the first matching entry.
     */
    private List<String> selectedUsers;
    private FloatingActionButton createButton;
    private ProgressBar progressBar;

    public SelectUserFragment() {
    }

    /**
     * Two chained calls: create the group, then add members to the id it returns. The progress bar
     * stays visible until one of them ends.
     */
    private void createGroup() {
        progressBar.setVisibility(View.VISIBLE);
        // Name and description come from string resources, so every group is created with the same
        // ones.
        JMessageClient.createPublicGroup(getString(R.string.groupName), getString(R.string.groupDescribe), new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, long l) {
                if(i == 0) {
                    // On a non-zero status here, the progress bar is hidden and nothing else
                    // happens.
                    JMessageClient.addGroupMembers(l, selectedUsers, new BasicCallback() {
                        @Override
                        public void gotResult(int i, final String s) {

                            progressBar.setVisibility(View.INVISIBLE);
                            if(i==0) {
                                Intent intent = new Intent(getContext(), ChatActivity.class);
                                Bundle bundle = new Bundle();
                                // ChatActivity reads these two extras to open the new group's
                                // conversation, so the keys must match what it reads.
                                bundle.putBoolean("is_group",true);
                                bundle.putLong("group_id", l);
                                intent.putExtras(bundle);
                                selectedUsers.clear();
                                startActivity(intent);
                                // requireNonNull throws if the fragment is no longer attached when
                                // the reply arrives.
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                    });
                }else {
                    // A failed creation shows the SDK's message text in a toast.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), s,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends the friend list on success; otherwise the outcome is shown in the no-user text.
     */
    private void loadFriends() {
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                // Success with an empty list falls to the last branch and shows the no-user text.
                if(i==0 && list.size()>0) {
                    noUserText.setVisibility(View.INVISIBLE);
                    users.addAll(list);
                    adapter.notifyDataSetChanged();
                }else if(i == 871310) {
                    noUserText.setText("网络连接已断开，请检查网络");
                }else {
                    noUserText.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    public static SelectUserFragment newInstance(int columnCount) {
        SelectUserFragment fragment = new SelectUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_group_select_user, container, false);
        noUserText  = view.findViewById(R.id.textNoUser);
        createButton =  view.findViewById(R.id.floatUserTab);
        // Must exist before the selection listener or onClick can run, so it is created here
        // before the button and listener are wired.
        selectedUsers = new ArrayList<>();
        progressBar = view.findViewById(R.id.progress);
        RecyclerView userList =  view.findViewById(R.id.rvUserList);
        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelecteUserAdapate(users, null, getContext(), true);
        userList.setAdapter(adapter);
        createButton.setOnClickListener(this);
        // Called after the adapter is set, because its callback calls notifyDataSetChanged on that
        // adapter.
        loadFriends();
        adapter.setOnSelectListener(new SelecteUserAdapate.OnSelectListener() {
            @Override
            public void onUnselect(String username) {
                selectedUsers.remove(username);
            }

            @Override
            public void onSelect(String username) {
                selectedUsers.add(username);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.floatUserTab) {
            // Creation needs at least one selected friend; with none, a toast is shown instead of
            // the dialog.
            if(selectedUsers.size()>=1) {
                DialogBuilder builder = new DialogBuilder(requireContext());
                builder.setTitle("提示");
                builder.setMessage("是否创建？");
                builder.setPositiveButton("确定", new GroupCreateConfirmAction(this));
                builder.setNegativeButton("取消", null);
                builder.build().show();
            }else {
                Toast.makeText(getContext(), "至少选择一个朋友", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Public so GroupCreateConfirmAction can reach it; it returns the Unit-typed value of
     * onCreateClick.
     */
    public Unit onCreateConfirmed(View it) {
        return onCreateClick(it);
    }


    /**
     * Starts group creation; the value returned is null.
     */
    private Unit onCreateClick(View it) {
        createGroup();
        return null;
    }
}
