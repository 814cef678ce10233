/*
 * Shows one cartoon's detail screen: a two-tab pager, a collapsing header, a comment input and a
 * reward button. initData reads the cartoon id and the start-tab flag from the intent, and
 * initView depends on both. initView asks the presenter for the cartoon, and the result comes back
 * through showCartoonIfo. showCartoonIfo stores the cartoon in cartoonInfo, fills the header and
 * broadcasts it over EventBus. Tab switches post cartoonInfo again, and the reward check reads it.
 */
package com.misalia.wanxiangapp.ui.home.activity

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.CartoonPagerAdapter
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.custom.dialog.RewardDialog
import com.misalia.wanxiangapp.entitiy.Cartoon
import com.misalia.wanxiangapp.mvp.home.contract.CartoonInfoContract
import com.misalia.wanxiangapp.mvp.home.presenter.CartoonInfoPresenter
import com.misalia.wanxiangapp.ui.home.fragment.CartoonInfoFragment
import com.misalia.wanxiangapp.ui.home.fragment.ChapterFragment
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.ext.load
import app.drawing.showToast

import kotlinx.android.synthetic.main.activity_cartoon_info.*
import org.greenrobot.eventbus.EventBus

/**
 * 漫画的介绍页面，由两个Fragment组成
 * 1介绍部分在CartoonInfoFragment中
 * 2章节部分在ChapterFragment中
 */
class CartoonInfoActivity : BaseMvpActivity<CartoonInfoContract.ICartoonInfoView, CartoonInfoPresenter>(), CartoonInfoContract.ICartoonInfoView {

    private val cartoonInfoFragment by lazy { CartoonInfoFragment.newInstance() }
    /**
     * Because the dialog is built lazily on the first tap, it captures cartoonId after initData
     * has set it.
     */
    private val rewardDialog by lazy { RewardDialog.newInstance(cartoonId, "cartoon", 0) }
    // 为true时打开页面后直接切换到章节页
    private var chapterPage = false
    /**
     * Each lazy value reads preferences only once, so a login or logout during this activity is
     * not picked up.
     */
    private val loginUUID by lazy { PreferenceHelper(this).getString("SP_USER_UUID") }
    private val isLogin by lazy { PreferenceHelper(this).getBoolean("is_login") }

    /**
     * Stays "0" when the intent has no extras.
     */
    var cartoonId: String = "0"
    var cartoonInfo: Cartoon? = null

    override fun getLayoutId(): Int = R.layout.activity_cartoon_info

    override fun initView() {
        val fragments = arrayOf( cartoonInfoFragment, ChapterFragment.newInstance())
        val titles = arrayOf("详情", "章节")
        viewPager.adapter = CartoonPagerAdapter(supportFragmentManager, fragments, titles)

        tabs.setupWithViewPager(viewPager)
        if (chapterPage) {
            tabs.getTabAt(1)?.select()
        }

        // The result is delivered asynchronously to showCartoonIfo.
        presenter.fetchCartoonInfo(cartoonId)
    }

    override fun createPresenter(): CartoonInfoPresenter = CartoonInfoPresenter()

    override fun initData() {
        val extras = intent.extras
        if(extras != null){
            cartoonId = extras.getString("works_id", "0")
            chapterPage = extras.getBoolean("chapter", false)
        }
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v:View?) {
                finish()
            }
        })
        appbar.addOnOffsetChangedListener(object:AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val scrollRange = appBarLayout.getTotalScrollRange()
                // The back icon depends on how far the app bar has collapsed. With a 300px range,
                // an offset of -120 gives 120 < 300, so the white icon shows. An offset of -300
                // means fully collapsed, so the dark icon shows.
                if (Math.abs(verticalOffset) < scrollRange) {
                    toolbar.setNavigationIcon(R.mipmap.back_white)
                } else {
                    toolbar.setNavigationIcon(R.mipmap.back)
                }
            }

        })
        tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabLayout: TabLayout.Tab) {
                // Reposts the cartoon on each tab change. It is still null until the fetch has
                // completed.
                if(cartoonInfo != null){
                    EventBus.getDefault().post(cartoonInfo)
                }
                // The comment bar appears only on the detail tab.
                when (tabLayout.position) {
                    0 -> {
                        cvComment.visibility = View.VISIBLE
                    }
                    1 -> {
                        cvComment.visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tabLayout: TabLayout.Tab) {
            }

            override fun onTabReselected(tabLayout: TabLayout.Tab) {
            }

        })

        // The input is cleared only after the fragment reports that the comment was sent, so a
        // failed send keeps the text.
        cartoonInfoFragment.setOnCommentSentListener {
            etComment.text?.clear()
        }
        etComment.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the action, so the keyboard does nothing further for
                // logged-out users.
                if(!isLogin){
                    showToast(R.string.no_login_tip)
                    return true
                }
                // Accepts either the IME send action or a physical Enter key-down; empty text is
                // silently ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)) {
                    val content = etComment.text.toString()
                    if (content.isNotEmpty()) {
                        cartoonInfoFragment.sendComment(content)
                    }
                }
                return true
            }
        })

        tvReward.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                if(!isLogin){
                    showToast(R.string.no_login_tip)
                    return
                }
                // Compares the cartoon owner's uid with the stored user UUID to stop users from
                // rewarding their own work.
                if(cartoonInfo?.uid == loginUUID){
                    showToast("不能打赏自己的作品")
                }else{
                    rewardDialog.show(supportFragmentManager, RewardDialog.tag())
                }
            }
        })
    }

    /**
     * Contract callback for the fetched cartoon; a null cover loads as an empty string.
     */
    override fun showCartoonIfo(cartoonInfo: Cartoon) {
        this.cartoonInfo = cartoonInfo
        collapsing.title = cartoonInfo.name
        imgCover.load(cartoonInfo.cover ?: "")
        EventBus.getDefault().post(cartoonInfo)
    }
}
