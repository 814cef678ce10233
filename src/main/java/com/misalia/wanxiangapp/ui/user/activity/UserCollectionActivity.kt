/*
 * Shows the current user's collection screen: a header with background, avatar, name and sign
 * taken from the intent extras, and a tab pager with one tab per category that has works.
 * onContentReady copies the extras into the fields, and initViews reads those fields to fill the
 * header, so the extras must be read before the views are built. initViews then starts the count
 * request through UserCollectionViewModel, whose LiveData leads to setupTabs or onResultChanged.
 * initData links the app bar's scroll offset to updateToolbarAppearance, which fades the toolbar
 * in and toggles its title as the header collapses.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import app.extensions.dpToPx
import app.extensions.getThemeColor
import com.misalia.wanxiangapp.AppClient
import app.glide.ImageLoader
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.TabPagerAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.user.fragment.UserCollectionTabFragment
import com.misalia.wanxiangapp.ui.user.viewmodel.UserCollectionViewModel
import app.iap.DisplayUtils
import app.util.ext.showToast
import kotlinx.android.synthetic.main.activity_user_collection.*
import java.io.File
import kotlin.math.abs

/**
 * 我的收藏
 */
class UserCollectionActivity : BaseActivity() {

    /**
     * Header fields start as the defaults set in init and are overwritten in onContentReady only
     * when extras are present.
     */
    private var userIcon: String
    private var userName: String
    private var userSign: String
    private var userBgCover: String
    /**
     * Applied to both the user name and the sign in initViews; defaults to white.
     */
    private var textColor: Int

    /**
     * Each entry is display title, category id and category key; the key is matched against the
     * works-count map, and this list's order is the tab order. It is lazy so getString runs only
     * once the activity has its resources.
     */
    private val cateInfoList: ArrayList<Triple<String, String, String>> by lazy {
        arrayListOf(Triple(getString(R.string.cartoon), "1", "cartoon"),
                Triple(getString(R.string.literature), "3", "literature"),
                Triple(getString(R.string.music), "2", "music"),
                Triple(getString(R.string.video), "4", "video"),
                Triple(getString(R.string.photography), "55", "photography"),
                Triple(getString(R.string.illustration), "56", "illustration"))
    }

    init {
        userIcon = ""
        userName = ""
        userSign = ""
        userBgCover = ""
        textColor = Color.WHITE
    }

    /**
     * 创建tab
     */
    private fun setupTabs(worksCountMap: HashMap<String, Int>) {
        /*过滤出含有的内容*/
        val dataList = worksCountMap.filter {
            // Zero counts are dropped, so {cartoon=3, music=0, video=2} keeps cartoon and video,
            // and the tabs come out in cateInfoList order as cartoon, video.
            it.value != 0
        }

        // Arrays are sized by the non-zero keys, but only keys that appear in cateInfoList are
        // written into them.
        val cartoonSize = dataList.keys.size
        val titles = Array(cartoonSize) { "" }//名称
        val ids = Array(cartoonSize) { "" }//id
        val cates = Array(cartoonSize) { "" }//类别
        // Next free slot in the arrays; at the end it is the number of matched categories.
        var Index = 0
        cateInfoList.forEach { v ->
            if (dataList.keys.contains(v.third)) {
                titles[Index] = v.first
                ids[Index] = v.second
                cates[Index] = v.third
                Index++
            }
        }
        // No known category has works, so the empty-state view replaces the pager and its tab
        // strip.
        if (Index == 0) {
            mNoWorks!!.visibility = View.VISIBLE
            tabs_viewPager!!.visibility = View.GONE
            tabs_viewPager_layout!!.visibility = View.GONE
        } else {
            tabs_viewPager!!.visibility = View.VISIBLE
            mNoWorks!!.visibility = View.GONE

            // One fragment per matched category, built from the category key rather than the
            // numeric id.
            val fragments = Array(Index) { UserCollectionTabFragment.newInstance(cates[it]) }
            val tabPagerAdapter = TabPagerAdapter(supportFragmentManager,
                    fragments, titles)
            tabs_viewPager!!.adapter = tabPagerAdapter
            // The tab strip takes its labels from the adapter's titles.
            tab_layout!!.setupWithViewPager(tabs_viewPager!!)
        }


    }

    private fun onAppBarOffsetChanged(tc: Int, ni: Drawable?, oc: Int, sc: Int, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Posting defers the toolbar update to a later pass of the UI thread instead of running it
        // inside the offset callback.
        mAppBarLayout!!.post {
            updateToolbarAppearance(appBarLayout, verticalOffset, tc, ni, oc, sc)
        }
    }

    /**
     * 更新顶部栏目
     */
    private fun updateToolbarAppearance(appBarLayout: AppBarLayout, verticalOffset: Int, tc: Int, ni: Drawable?, oc: Int, sc: Int) {
        val toolbarColor: Int
        val totalScrollRange = appBarLayout.totalScrollRange
        // Collapse fraction from 0 (expanded) to 1 (fully collapsed); the offset runs from 0 down
        // to -totalScrollRange, e.g. offset -100 with range 400 gives 0.25.
        val value: Float = abs(verticalOffset) / totalScrollRange.toFloat()
        toolbarColor = tc
        // Alpha follows the fraction, so 0.25 gives alpha 63 and full collapse gives an opaque
        // toolbar.
        val backgroundColor = ColorUtils.setAlphaComponent(toolbarColor, (255 * (value)).toInt())
        mToolbar!!.setBackgroundColor(backgroundColor)


        // Past 20% collapse the title appears; the empty-title check makes the tint, status bar
        // and card changes run once per crossing rather than on every offset.
        if (value > 0.2) {
            if (mToolbar!!.title == null || mToolbar!!.title.isEmpty()) {
                if (ni != null) {
                    DrawableCompat.setTint(ni, oc)
                }
                mToolbar!!.title = "我的收藏"
                setStatusBarLight(true)
                mCardView!!.cardElevation = 0f
            }
            // Only at full collapse does the tab strip get elevation and the toolbar color, so it
            // reads as part of the bar; any other fraction resets it once.
            if (value == 1f) {
                tabs_viewPager_layout!!.elevation = 4.dpToPx().toFloat()
                tabs_viewPager_layout!!.setBackgroundColor(toolbarColor)
            } else if (tabs_viewPager_layout!!.elevation != 0f) {
                tabs_viewPager_layout!!.elevation = 0.dpToPx().toFloat()
                tabs_viewPager_layout!!.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            // Below the threshold the collapsed look is undone, again only once, by testing for a
            // non-empty title.
            if (mToolbar!!.title != null && !mToolbar!!.title.isEmpty()) {
                if (ni != null) {
                    DrawableCompat.setTint(ni, sc)
                }
                setStatusBarLight(false)
                mToolbar!!.title = ""
            }

            // Card elevation drops to 0 at the 0.2 crossing but comes back only when the header is
            // fully expanded.
            if (value == 0f) {
                mCardView!!.cardElevation = 2.dpToPx().toFloat()
            }
        }

        // Reset on every update so the header keeps drawing behind the status bar.
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun onNavigationClick(v: View?) {
        onBackPressed()
    }

    private fun onWorksCountChanged(list: HashMap<String, Int>) {
        setupTabs(list)
    }

    /**
     * Code "000" shows the same empty state as setupTabs; "100" shows the error view plus a toast
     * when a message exists; other codes change nothing.
     */
    private fun onResultChanged(result: Result<*>) {
        if (result.code == "000") {
            mNoWorks!!.visibility = View.VISIBLE
            tabs_viewPager!!.visibility = View.GONE
            tabs_viewPager_layout!!.visibility = View.GONE
        } else if (result.code == "100") {
            showErrorView()
            result.mes?.let { it1 -> showToast(this, it1) }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_collection
    }

    /**
     * Missing keys fall back to "" or white, and a null intent or bundle leaves the init defaults
     * in place.
     */
    override fun onContentReady() {

        intent?.apply {
            extras?.apply {

                /*头像*/
                userIcon = getString("user_icon", "")

                /*用户名*/
                userName = getString("user_name", "")

                /*简介*/
                userSign = getString("user_sign", "")

                /*背景*/
                userBgCover = getString("user_bg", "")

                /*文字颜色*/
                textColor = getInt("text_color", Color.WHITE)
            }
        }

    }

    override fun initData() {
        mToolbar!!.setNavigationOnClickListener { v: View? ->
            onNavigationClick(v)
        }


        // Colors and the navigation icon are fetched once here and captured by the offset listener
        // below.
        val toolbarColor = ContextCompat.getColor(this, R.color.colorToolbar)
        val drawable = mToolbar!!.navigationIcon


        val onColor = getThemeColor(R.attr.colorOnSurface)
        val surfaceColor = getThemeColor(R.attr.colorSurface)

        // Fires on every scroll step of the app bar, including the first layout.
        mAppBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(toolbarColor, drawable, onColor, surfaceColor, appBarLayout, verticalOffset)
        })
    }

    override fun initViews() {
        // Top padding equal to the status bar height keeps the toolbar content below it, which
        // goes with shouldFitSystemWindows returning false.
        mToolbar?.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)

        setStatusBarLight(false)

        /*加载背景*/
        var toLoadThumbnailUrl: String? = userBgCover
        // A value equal to UrlConstant.imgUrlValue counts as having no image.
        toLoadThumbnailUrl = if (toLoadThumbnailUrl == UrlConstant.imgUrlValue) null else toLoadThumbnailUrl
        // From here the URL is non-null, so an absent image is just an empty string.
        toLoadThumbnailUrl = toLoadThumbnailUrl ?: ""

        // Only a value starting with "http" is loaded; anything else, including empty, shows the
        // default background.
        if (toLoadThumbnailUrl.isNotEmpty() && toLoadThumbnailUrl.startsWith("http")) {
            if (toLoadThumbnailUrl.isEmpty()) {
                userBg.setImageResource(R.drawable.default_user_bg)
            } else if (toLoadThumbnailUrl.startsWith("http")) {

                // Loading is skipped when the view's activity is already destroyed; a non-activity
                // context loads without that check.
                if (userBg.context is Activity) {
                    if (!(userBg.context as Activity).isDestroyed) {
                        ImageLoader.getManager(userBg.context)
                                .load(toLoadThumbnailUrl)
                                .placeholder(R.drawable.default_user_bg)
                                .error(R.drawable.default_user_bg)
                                .dontAnimate().into(userBg)
                    }
                } else {
                    ImageLoader.getManager(userBg.context)
                            .load(toLoadThumbnailUrl)
                            .placeholder(R.drawable.default_user_bg)
                            .error(R.drawable.default_user_bg)
                            .dontAnimate().into(userBg)
                }


            } else {
                if (userBg.context is Activity) {
                    if (!(userBg.context as Activity).isDestroyed) {
                        ImageLoader.getManager(userBg.context)
                                .load(File(toLoadThumbnailUrl))
                                .placeholder(R.drawable.default_user_bg)
                                .error(R.drawable.default_user_bg)
                                .dontAnimate().into(userBg)
                    }
                } else {
                    ImageLoader.getManager(userBg.context)
                            .load(File(toLoadThumbnailUrl))
                            .placeholder(R.drawable.default_user_bg)
                            .error(R.drawable.default_user_bg)
                            .dontAnimate().into(userBg)
                }

            }
        } else {
            userBg.setImageResource(R.drawable.default_user_bg)
        }


        /*加载头像*/
        var toLoadThumbnailUrl1: String? = userIcon
        // Same rule as the background: a value equal to UrlConstant.imgUrlValue counts as no
        // avatar.
        toLoadThumbnailUrl1 = if (toLoadThumbnailUrl1 == UrlConstant.imgUrlValue) null else toLoadThumbnailUrl1
        toLoadThumbnailUrl1 = toLoadThumbnailUrl1 ?: ""

        // Avatar follows the background's rules, with img_load while loading and the launcher icon
        // on error or when there is no http URL.
        if (toLoadThumbnailUrl1.isNotEmpty() && toLoadThumbnailUrl1.startsWith("http")) {
            if (toLoadThumbnailUrl1.isEmpty()) {
                imgUserIcon.setImageResource(R.mipmap.ic_launcher)
            } else if (toLoadThumbnailUrl1.startsWith("http")) {

                if (imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        ImageLoader.getManager(imgUserIcon.context)
                                .load(toLoadThumbnailUrl1)
                                .placeholder(R.drawable.img_load)
                                .error(R.mipmap.ic_launcher)
                                .dontAnimate().into(imgUserIcon)
                    }
                } else {
                    ImageLoader.getManager(imgUserIcon.context)
                            .load(toLoadThumbnailUrl1)
                            .placeholder(R.drawable.img_load)
                            .error(R.mipmap.ic_launcher)
                            .dontAnimate().into(imgUserIcon)
                }

            } else {
                if (imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        ImageLoader.getManager(imgUserIcon.context).load(File(toLoadThumbnailUrl1)).placeholder(R.drawable.img_load).error(R.mipmap.ic_launcher).dontAnimate().into(imgUserIcon)
                    }
                } else {
                    ImageLoader.getManager(imgUserIcon.context).load(File(toLoadThumbnailUrl1)).placeholder(R.drawable.img_load).error(R.mipmap.ic_launcher).dontAnimate().into(imgUserIcon)
                }

            }
        } else {
            imgUserIcon.setImageResource(R.mipmap.ic_launcher)
        }


        /*用户名*/
        mUserName!!.text = userName
        // Name and sign use the color passed in the extras so they stay readable on the user's
        // background.
        mUserName!!.setTextColor(textColor)
        /*简介*/
        mUserAbout!!.text = userSign
        mUserAbout!!.setTextColor(textColor)


        /*网络请求*/
        val builder = ViewModelProvider(this)
        // The view model is scoped to this activity, so both observers below share one instance.
        val mUserCollectionViewModel = builder[UserCollectionViewModel::class.java]
        // Each new count map rebuilds the tabs through setupTabs.
        mUserCollectionViewModel.worksCountData.observe(this) { t ->
            onWorksCountChanged(t)
        }
        mUserCollectionViewModel.resultData.observe(this) { t -> onResultChanged(t) }
        // Requests counts for the signed-in uid; the outcome arrives only through the two
        // observers above.
        mUserCollectionViewModel.getWorksCount(AppClient.uid)

    }

    /**
     * Returning false lets the layout extend under the status bar, relying on the toolbar padding
     * set in initViews.
     */
    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
