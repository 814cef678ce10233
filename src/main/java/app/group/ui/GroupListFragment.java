/*
 * Lists groups in a RecyclerView, using JMessageClient to fetch group ids and then each group's
 * info. loadGroups runs on every onResume and on every MessageEvent that EventBus delivers on the
 * main thread. It clears the shared groups list, collects each successful info reply into it, and
 * installs a new adapter once every lookup has replied. EventBus registration happens in
 * onCreateView, guarded against double registration, and is removed in onDestroy.
 */
package app.group.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.adapter.SelecteUserAdapate;
import com.misalia.wanxiangapp.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment extends Fragment {

    private TextView noGroupText;
    private SelecteUserAdapate adapter;
    private RecyclerView groupList;
    /**
     * Filled by the info callbacks and handed to each new adapter; loadGroups clears it at the
     * start of every load.
     */
    private List<GroupInfo> groups = new ArrayList<GroupInfo>();

    public GroupListFragment() {
    }

    public static GroupListFragment newInstance(int columnCount) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Two rounds of asynchronous calls: the id list first, then one info request per id. The views
     * change only inside the callbacks.
     */
    public void loadGroups() {
        groups.clear();
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int i, String s, List<Long> list) {
                // A non-zero status from the id request leaves the views as they are.
                if(i==0) {
                    // the adapter is only set once every group's info has arrived
                    final int[] total = {list.size()};
                    // With no ids there are no lookups, so only the no-group text is shown.
                    if(list.size()>0) {
                        for (Long l : list) {
                            JMessageClient.getGroupInfo(l, new GetGroupInfoCallback() {
                                @Override
                                public void gotResult(int i, String s, GroupInfo groupInfo) {
                                    // Every lookup counts down, so with three ids
                                    // the list appears after the third reply.
                                    total[0]--;
                                    // A failed lookup still counts down but adds nothing, so one
                                    // bad group cannot stop the list from appearing.
                                    if(i==0) {
                                        groups.add(groupInfo);
                                    }
                                    if (total[0] == 0) {
                                        // The text is hidden when the countdown ends, whether or
                                        // not any lookup succeeded.
                                        noGroupText.setVisibility(View.INVISIBLE);
                                        adapter = new SelecteUserAdapate(null, groups, getContext(), false);
                                        groupList.setAdapter(adapter);
                                        // A refresh from the adapter reruns the whole two-round
                                        // load.
                                        adapter.setOnRefreshListener(() -> refresh());
                                    }
                                }
                                private void refresh() {
                                    loadGroups();
                                }
                            });
                        }
                    }else {
                        noGroupText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_group_list, container, false);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy, so registering again without this check would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        groupList = (RecyclerView) view.findViewById(R.id.groupList);
        noGroupText  = view.findViewById(R.id.textNoGroup);
        groupList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs loadGroups on the UI thread, where its callbacks later change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(MessageEvent<String> emssage) {
        loadGroups();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads the list, so groups created elsewhere show up.
        loadGroups();
    }
}
