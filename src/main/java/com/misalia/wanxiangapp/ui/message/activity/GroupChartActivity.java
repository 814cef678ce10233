/*
 * Hosts two fragments in one container, a group info page and a friend list, and switches between
 * them from a launch extra and the options menu. onCreate sets up the window and toolbar, then
 * passes both fragments with R.id.groupUserContainer to the fragmentManager obtained from j(). It
 * then calls showFragment with one of them, chosen by the "chatFragment" extra. Later, the menu
 * items call showFragment again and retitle the toolbar.
 */
package com.misalia.wanxiangapp.ui.message.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.message.fragment.FriendListFragment;
import com.misalia.wanxiangapp.ui.message.fragment.GroupInfoFragment;

public class GroupChartActivity extends e {

    Toolbar toolbar;
    /**
     * Both fragments are created with the activity and kept for its lifetime, so every switch
     * reuses the same two instances.
     */
    GroupInfoFragment groupFragment = new GroupInfoFragment();
    FriendListFragment friendListFragment = new FriendListFragment();
    p fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored; fresh ones are added to the container below.
        super.onCreate(null);
        setContentView(R.layout.activity_chart_user_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        viewGroup();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().setStatusBarColor(Color.GRAY);
        }
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("群聊");
        Intent intent=getIntent();
        Long groupId=intent.getLongExtra("group_id",0);
        // True picks the friend list first; false or a missing extra picks the group page.
        boolean showChat=intent.getBooleanExtra("chatFragment",false);
        a(toolbar);

        fragmentManager=j();
        // Both fragments are passed against the same container id, friend list first then group
        // page, in one chain of calls ending with i().
        fragmentManager.a()
                .a(R.id.groupUserContainer,friendListFragment)
                .a(R.id.groupUserContainer,groupFragment)
                .i();
        if(showChat){
            showFragment(friendListFragment);
        }else{
            showFragment(groupFragment);
        }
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
    /**
     * Runs three separate chains on fragmentManager: with groupFragment, then friendListFragment,
     * then the passed fragment, so the requested one is always handled last. Passing either field
     * works the same way.
     */
    public void showFragment(Fragment fragment){

      fragmentManager.a().b(groupFragment).i();
      fragmentManager.a().b(friendListFragment).i();
      fragmentManager.a().c(fragment).i();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu inflated from R.menu.group_manger visible.
        getMenuInflater().inflate(R.menu.group_manger,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item switches the page and sets a matching toolbar title; any other item
        // changes nothing here before the superclass call.
        switch (item.getItemId()){
            case R.id.startGroupChat:
                showFragment(friendListFragment);
                toolbar.setTitle("好友列表");
                break;
            case R.id.lookGroup:
                showFragment(groupFragment);
                toolbar.setTitle("群聊");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
