/*
 * Shows one literature work on a collapsing-toolbar screen with two pages, details and chapters,
 * both built from the works id in the launch extras. Comments typed into the bottom bar go to the
 * details page (WorksDetailFragment). The activity gets the cover, title and author id through
 * showWorksInfo, the WorksDetailFragment.WorksInfoListener callback. The author id and the stored
 * login flag gate the reward dialog, so reward clicks before showWorksInfo do nothing. Views
 * assigned in initView are the ones the listeners in bindListeners act on.
 */
package com.misalia.wanxiangapp.ui.home.activity;

import android.os.Bundle;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.adapter.CartoonPagerAdapter;
import com.misalia.wanxiangapp.base.BaseActivity;
import com.misalia.wanxiangapp.custom.dialog.RewardDialog;
import com.misalia.wanxiangapp.ui.home.fragment.ChapterFragment;
import com.misalia.wanxiangapp.ui.home.fragment.WorksDetailFragment;
import com.misalia.wanxiangapp.util.PreferenceHelper;

public class LiteratureActivity extends BaseActivity implements WorksDetailFragment.WorksInfoListener {
    public WorksDetailFragment detailFragment;
    /**
     * Extra key for the works id; the same id is passed to both pages and to the reward dialog.
     */
    public static String EXTRA_WORKS_ID = "works_id";
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView coverImage;
    private EmojiAppCompatEditText commentInput;
    private TextView rewardText;
    private LinearLayout commentLayout;
    private String worksId;
    /**
     * Set from the "chapter" extra; when true the chapter tab is preselected on open.
     */
    private boolean showChapter = false;
    private String authorId;
    private RewardDialog rewardDialog;
    /**
     * Current user's id, read from preferences on the first logged-in reward click and cached
     * after that.
     */
    private String userUuid;
    /**
     * Read once from the "is_login" preference in initView and not refreshed while this screen
     * stays open.
     */
    private boolean loggedIn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literature_chapter_info;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);

        // With no extras, worksId stays null and showChapter stays false, so both fragments are
        // created with a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            worksId = bundle.getString(EXTRA_WORKS_ID);
            showChapter = bundle.getBoolean("chapter", false);
        }

        collapsingToolbar = findViewById(R.id.toolbar_layout);
        TabLayout tabLayout = findViewById(R.id.tableLiterature);
        ViewPager viewPager = findViewById(R.id.viewPagerLiterature);
        coverImage = findViewById(R.id.imageCover);
        commentLayout = findViewById(R.id.commentLinear);
        rewardText = findViewById(R.id.tvReward);
        commentInput = findViewById(R.id.edt_operator_name);
        loggedIn = new PreferenceHelper(this).getBoolean("is_login");
        // Page order matters: index 0 is details and index 1 is chapters, matching the titles
        // array and the position checks used for preselection and for the comment bar.
        detailFragment = WorksDetailFragment.newInstance("3", worksId);
        ChapterFragment chapterFragment = ChapterFragment.newInstance(worksId);
        Fragment[] frames = {
                detailFragment,
                chapterFragment
        };
        String[] titles = {"详情", "章节"};
        CartoonPagerAdapter adapter = new CartoonPagerAdapter(getSupportFragmentManager(), frames, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        if (showChapter) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }

        // Reacts only to tab changes made after it is added; position 1 is the chapter page, per
        // the fragment order above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The comment bar is hidden on the chapter tab
                if (tab.getPosition() == 1) {
                    commentLayout.setVisibility(View.INVISIBLE);
                } else {
                    commentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void bindListeners() {
        // Relies on initView having assigned toolbar, rewardText and commentInput; run before it,
        // these calls would throw a NullPointerException.
        toolbar.setNavigationOnClickListener(this::onBackClick);
        rewardText.setOnClickListener(this::onRewardClick);
        commentInput.setOnEditorActionListener(this::onCommentSubmit);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRewardClick(View v) {

        // A user who is not logged in gets a toast and stops here, before any preference or dialog
        // work.
        if (!loggedIn) {
            Toast.makeText(this, R.string.no_login_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        if (userUuid == null) {
            userUuid = PreferenceHelper.getInstance(this).getString("SP_USER_UUID");
        }

        // The author id arrives later through showWorksInfo; until then the check cannot run.
        if (authorId == null) {
            return;
        }

        // Equal ids mean the current user wrote the work, so the reward is refused with a toast.
        if (authorId.equals(userUuid)) {
            Toast.makeText(this, "不能打赏自己的作品", Toast.LENGTH_SHORT).show();
            return;
        }

        // Built once with the works id and the "literature" type, then reused on later clicks.
        if (rewardDialog == null) {
            rewardDialog = RewardDialog.newInstance(worksId, "literature", 0);
        }

        rewardDialog.show(getSupportFragmentManager(), RewardDialog.getDialogTag());
    }

    private boolean onCommentSubmit(TextView v, int actionId, KeyEvent event) {
        if (!loggedIn) {
            Toast.makeText(this, R.string.no_login_tip, Toast.LENGTH_SHORT).show();
            return true;
        }

        // Acts on the IME send action or a hardware Enter key-down; other actions and the Enter
        // key-up do nothing. True is returned in every case, so the editor's own action handling
        // is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN)) {

            Editable editText = commentInput.getText();
            // Empty text is not sent, but whitespace-only text such as " " is sent as is.
            if (editText != null && !editText.toString().equals("")) {
                detailFragment.sendComment(editText.toString());
                editText.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // After sending, the text is cleared and the soft keyboard is toggled away.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public void showWorksInfo(String cover, String title, String authorId) {
        Glide.with(this)
                .load(cover)
                .into(coverImage);
        collapsingToolbar.setTitle(title);
        this.authorId = authorId;
    }
}
