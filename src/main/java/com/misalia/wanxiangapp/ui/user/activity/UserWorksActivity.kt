/*
 * Shows a user's profile header (background, avatar, name, signature) above a tabbed pager of that
 * user's works, one tab per category. onContentReady copies the launching intent's extras into
 * fields, and initViews draws the header from them and subscribes to UserWorksViewModel. The view
 * model's per-category count map drives showWorkTabs, which builds one UserWorksTabFragment for
 * each category with a non-zero count, in cateInfoList order. initData registers an AppBar offset
 * listener; each offset change posts updateToolbarStyle, which fades in the toolbar background and
 * switches the title, icon tint, status bar style and elevations.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.common.activity.ImagePreViewActivity
import com.misalia.wanxiangapp.ui.user.fragment.UserWorksTabFragment
import com.misalia.wanxiangapp.ui.user.viewmodel.UserWorksViewModel
import app.extensions.dpToPx
import app.extensions.getThemeColor
import app.glide.ImageLoader
import com.misalia.wanxiangapp.adapter.TabPagerAdapter
import app.iap.DisplayUtils
import app.util.ext.showToast
import app.util.ext.startActivity
import kotlinx.android.synthetic.main.activity_user_works.*
import java.io.File
import kotlin.math.abs

/**
 * cateInfoList holds triples of (tab title, category id handed to the fragment, key matched
 * against the count map). Its order fixes the tab order, so literature comes before music even
 * though its id is "3" and music's is "2".
 */
class UserWorksActivity: BaseActivity() {

    //用户头像
    private var userIcon = ""

    //用户名
    private var userName = ""

    //用户签名
    private var userSign = ""

    //用户背景
    private var userBgCover = ""

    //文字颜色
    private var textColor = Color.WHITE

    //作品类别列表
    private val cateInfoList by lazy { arrayListOf(
        Triple(getString(R.string.cartoon), "1", "cartoon"),
        Triple(getString(R.string.literature), "3", "literature"),
        Triple(getString(R.string.music), "2", "music"),
        Triple(getString(R.string.video), "4", "video"),
        Triple(getString(R.string.photography), "55", "photography"),
        Triple(getString(R.string.illustration), "56", "illustration"),
    ) }

    override fun getLayoutId2(): Int {
        // This layout supplies every synthetic view used here (toolbar, appBar, userBg,
        // imgUserIcon, works_vp, tab, work_ll, works_Cv, no_works_tv).
        return R.layout.activity_user_works
    }

    override fun onPrepare() {

    }

    override fun onContentReady() {
        //获取传递过来的参数
        intent?.extras?.run {
            // A missing key falls back to an empty string, so an absent avatar or background ends
            // up on the default image branch in initViews; text_color defaults to white.
            userIcon = getString("user_icon", "")
            userName = getString("user_name", "")
            userSign = getString("user_sign", "")
            userBgCover = getString("user_bg", "")
            textColor = getInt("text_color", Color.WHITE)
        }
    }

    /**
     * The four colours are resolved once here and captured by the listener, so every offset event
     * reuses them. navigationIcon is the toolbar's own drawable, so tinting it later recolours the
     * visible back arrow.
     */
    override fun initData() {
        //设置返回按钮监听（类似返回键）
        toolbar.setNavigationOnClickListener(this::onBackClick)

        //设置头像点击监听
        imgUserIcon.setOnClickListener(this::onUserIconClick)

        //toolbar颜色
        val toolbarColor = ContextCompat.getColor(this, R.color.colorToolbar)

        //返回按钮图像
        val navigationIcon = toolbar.navigationIcon

        //折叠后返回按钮的着色颜色
        val onSurfaceColor = getThemeColor(R.attr.colorOnSurface)

        //展开时返回按钮的着色颜色
        val surfaceColor = getThemeColor(R.attr.colorSurface)

        //设置监听，修改头部样式
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { view, offset ->

            onAppBarOffsetPosted(toolbarColor, navigationIcon, onSurfaceColor, surfaceColor, view, offset)

        })
    }

    /**
     * The toolbar gets top padding equal to the status bar height because shouldFitSystemWindows
     * returns false and the header draws under the status bar.
     */
    override fun initViews() {
        //填充状态栏(设置toolbar顶部空间)
        toolbar.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)

        //默认状态栏样式
        setStatusBarLight(false)

        //用户背景
        val bgPath = userBgCover.let { if (it == UrlConstant.imgUrlValue) null else it } ?: ""
        // UrlConstant.imgUrlValue is mapped to an empty path, and only non-empty paths starting
        // with "http" enter this block. Anything else takes the else branch and shows
        // default_user_bg.
        if (bgPath.isNotEmpty() && bgPath.startsWith("http")) {
            if (bgPath.isEmpty()) {
                userBg.setImageResource(R.drawable.default_user_bg)
            } else if (bgPath.startsWith("http")) {
                //页面已销毁时不加载
                if (userBg.context != null && userBg.context is Activity) {
                    // When the view's context is an Activity, the load is skipped once that
                    // Activity is destroyed; any other context loads without that check.
                    if (!(userBg.context as Activity).isDestroyed) {
                        // default_user_bg serves as both the placeholder during loading and the
                        // fallback on error, and dontAnimate shows the result without a
                        // transition.
                        ImageLoader.getManager(userBg.context).load(bgPath).placeholder(R.drawable.default_user_bg)
                            .error(R.drawable.default_user_bg).dontAnimate().into(userBg)
                    }
                } else {
                    ImageLoader.getManager(userBg.context).load(bgPath).placeholder(R.drawable.default_user_bg)
                        .error(R.drawable.default_user_bg).dontAnimate().into(userBg)
                }
            } else {
                val file = File(bgPath)
                if (userBg.context != null && userBg.context is Activity) {
                    if (!(userBg.context as Activity).isDestroyed) {
                        ImageLoader.getManager(userBg.context).load(file).placeholder(R.drawable.default_user_bg)
                            .error(R.drawable.default_user_bg).dontAnimate().into(userBg)
                    }
                } else {
                    ImageLoader.getManager(userBg.context).load(file).placeholder(R.drawable.default_user_bg)
                        .error(R.drawable.default_user_bg).dontAnimate().into(userBg)
                }
            }
        } else {
            userBg.setImageResource(R.drawable.default_user_bg)
        }

        //用户头像
        val iconPath = userIcon.let { if (it == UrlConstant.imgUrlValue) null else it } ?: ""
        // Same path handling as the background: the placeholder URL value or a non-http path shows
        // ic_launcher_round directly.
        if (iconPath.isNotEmpty() && iconPath.startsWith("http")) {
            if (iconPath.isEmpty()) {
                imgUserIcon.setImageResource(R.mipmap.ic_launcher_round)
            } else if (iconPath.startsWith("http")) {
                //页面已销毁时不加载
                if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        // While loading, the avatar shows img_load; a failed load falls back to
                        // ic_launcher_round.
                        ImageLoader.getManager(imgUserIcon.context).load(iconPath).placeholder(R.drawable.img_load)
                            .error(R.mipmap.ic_launcher_round).dontAnimate().into(imgUserIcon)
                    }
                } else {
                    ImageLoader.getManager(imgUserIcon.context).load(iconPath).placeholder(R.drawable.img_load)
                        .error(R.mipmap.ic_launcher_round).dontAnimate().into(imgUserIcon)
                }
            } else {
                val file = File(iconPath)
                if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        ImageLoader.getManager(imgUserIcon.context).load(file).placeholder(R.drawable.img_load)
                            .error(R.mipmap.ic_launcher_round).dontAnimate().into(imgUserIcon)
                    }
                } else {
                    ImageLoader.getManager(imgUserIcon.context).load(file).placeholder(R.drawable.img_load)
                        .error(R.mipmap.ic_launcher_round).dontAnimate().into(imgUserIcon)
                }
            }
        } else {
            imgUserIcon.setImageResource(R.mipmap.ic_launcher_round)
        }

        //用户昵称
        userName_tv.text = userName

        //用户昵称文字颜色
        userName_tv.setTextColor(textColor)

        //用户签名
        userSign_tv.text = userSign

        //用户签名文字颜色
        userSign_tv.setTextColor(textColor)

        //初始化ViewModel
        ViewModelProvider(this).get(UserWorksViewModel::class.java).run {
            //监听作品数据变化
            getWorksCountMap().observe(this@UserWorksActivity){ folderInfo ->
                //展示tab标签
                showWorkTabs(folderInfo)
            }

            //消息内容变化监听
            result.observe(this@UserWorksActivity, this@UserWorksActivity::onMessageChanged)

            //加载数据
            loadWorksCount(AppClient.getUserId())
        }

    }

    /**
     * 是否应该自动填充系统UI空间
     * @return Boolean 此页面为否
     */
    override fun shouldFitSystemWindows(): Boolean {
        // Returning false lets the content extend under the status bar, which is why the toolbar
        // padding and the transparent statusBarColor are set elsewhere.
        return false
    }

    /**
     * 点返回按钮
     * 点toolbar返回按钮
     */
    private fun onBackClick(view: View){
        // The toolbar arrow behaves exactly like the system back action.
        onBackPressed()
    }

    /**
     * 消息内容变化
     * 提示消息
     */
    private fun onMessageChanged(result: Result<*>){
        // Only results carrying a non-null mes produce a toast; other results are ignored here.
        result.mes?.run { showToast(this@UserWorksActivity, this) }
    }

    /**
     * 点击头像
     * 预览大图
     */
    private fun onUserIconClick(view: View){
        startActivity(
            ImagePreViewActivity::class.java,
            Bundle().apply {
                // The preview opens a one-item list at index 0. The path goes through the same
                // placeholder-to-empty mapping used in initViews.
                putInt("current_position", 0)
                // For the shared-element animation to match, the preview screen needs a view with
                // the transition name "image".
                putStringArrayList(
                    "image_paths", arrayListOf(
                        userIcon.let { if (it == UrlConstant.imgUrlValue) null else it } ?: ""
                    )
                )
            },
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@UserWorksActivity,
                Pair(imgUserIcon, "image")
            )
        )
    }

    /**
     * AppBar偏移布局发生变化
     * @param toolbarColor toolbar颜色
     * @param navigationIcon 返回按钮图像
     * @param onSurfaceColor 折叠后返回按钮的着色颜色
     * @param surfaceColor 展开时返回按钮的着色颜色
     *
     */
    private fun onAppBarOffsetPosted(toolbarColor: Int,
                                     navigationIcon: Drawable?,
                                     onSurfaceColor: Int,
                                     surfaceColor: Int,
                                     view: AppBarLayout,
                                     offset: Int)
    {
        //重新绘制，更新UI
        appBar.post {
            //更新toolbar样式
            updateToolbarStyle(view, offset, toolbarColor, navigationIcon, onSurfaceColor, surfaceColor)

        }
    }

    /**
     * 更新toolbar的样式
     * @param view AppBarLayout实例
     * @param offset 当前布局滚动偏移量
     * @param toolbarColor toolbar颜色
     * @param navigationIcon 返回按钮图像
     * @param onSurfaceColor 折叠后返回按钮的着色颜色
     * @param surfaceColor 展开时返回按钮的着色颜色
     */
    private fun updateToolbarStyle(view: AppBarLayout,
                                   offset: Int,
                                   toolbarColor: Int,
                                   navigationIcon: Drawable?,
                                   onSurfaceColor: Int,
                                   surfaceColor: Int)
    {
        //根据滚动比例计算toolbar背景颜色
        val scale = abs(offset).toFloat() /view.totalScrollRange

        // offset is 0 when fully expanded and -totalScrollRange when fully collapsed, so scale
        // runs from 0 to 1. For example, offset -150 with a range of 300 gives scale 0.5 and alpha
        // (255*0.5).toInt() = 127.
        val newColor:Int = ColorUtils.setAlphaComponent(toolbarColor, (255 * scale).toInt())

        toolbar.setBackgroundColor(newColor)

        // 0.2 is the switch point between the expanded look and the collapsed look. The title
        // checks below make each switch run once per crossing, not on every offset event.
        if(scale > 0.2){
            //设置返回按钮颜色及标题
            if(toolbar.title.isNullOrEmpty()){
                // The collapsed look tints the back arrow with colorOnSurface, sets the title and
                // the light status bar style, and removes the card's elevation.
                navigationIcon?.run { DrawableCompat.setTint(this, onSurfaceColor) }
                //设置标题
                toolbar.title = "我的作品"
                setStatusBarLight(true)
                works_Cv.cardElevation = 0f   //去除elevation

            }

            // Only an exact 1f (fully collapsed) pins the tab row with a 4dp elevation and a
            // toolbar-coloured background. At any other scale above 0.2, the row is reset, but
            // only when its elevation is not already 0, to avoid repeated resets.
            if(scale == 1f){
                //完全贴紧，吸顶
                work_ll.run {
                    //更新高度
                    elevation = 4.dpToPx().toFloat()
                    //更新背景颜色
                    setBackgroundColor(toolbarColor)
                }

            }else{
                //判断是否需要修改
                if(work_ll.elevation != 0f){
                    //修改高度
                    work_ll.elevation = 0.dpToPx().toFloat()

                    //修改背景颜色
                    work_ll.setBackgroundColor(Color.TRANSPARENT)

                }
            }

        }else{

            //恢复返回按钮颜色并清空标题
            if(!toolbar.title.isNullOrEmpty()){
                // Falling back below 0.2 restores the colorSurface tint and the dark status bar
                // style and clears the title. The cleared title lets the collapsed branch run
                // again next time.
                navigationIcon?.run { DrawableCompat.setTint(this, surfaceColor) }
                setStatusBarLight(false)
                toolbar.title = ""

            }

            //完全展开
            if(scale == 0f){
                // The card's 2dp elevation comes back only at exactly scale 0, meaning fully
                // expanded.
                works_Cv.cardElevation = 2.dpToPx().toFloat()
            }

        }

        // Reapplied on every update so the header image stays visible behind the status bar.
        window.statusBarColor = Color.TRANSPARENT

    }

    /**
     *
     * 判断有哪些类型的作品，展示作品类型标签
     * @param worksCountMap 各类型作品的数量
     */
    private fun showWorkTabs(worksCountMap: HashMap<String, Int>) {

        // Categories with a count of 0 are dropped. Map keys are later compared with the third
        // element of cateInfoList, so keys not in that list never become tabs.
        val newWorksList = worksCountMap.filter { it.value != 0 }

        //找出有哪些类别的作品
        val worksList = ArrayList<String>(newWorksList.size).apply {
            // Only the keys are kept; from here on only the presence of a category matters, not
            // its count.
            newWorksList.forEach { entry-> add(entry.key) }
        }

        //标签标题
        val titleArray = Array(worksList.size) { "" }

        //作品id参数
        val paramsId = Array(worksList.size) { "" }

        //作品type参数
        val paramsType = Array(worksList.size) { "" }

        //计数
        var count = 0

        //按作品类型检查，是否包含
        cateInfoList.forEach { cateInfo->
           if(cateInfo.third in worksList){
               //设置标签标题
               titleArray[count] = cateInfo.first

               //设置作品筛选类别参数
               paramsId[count] = cateInfo.second

               //设置作品筛选类型参数
               paramsType[count] = cateInfo.third

               //下标向后一位
               count++

           }
        }

        //展示作品
        if(count == 0){
            //没有作品
            no_works_tv.visibility = View.VISIBLE
            // With no matching category, the pager and the tab row are hidden and only the
            // empty-state text remains.
            works_vp.visibility = View.GONE

            //隐藏标签布局
            work_ll.visibility = View.GONE


        }else{
            //有作品，显示有作品的选项
            works_vp.visibility = View.VISIBLE
            // count is how many entries of titleArray, paramsId and paramsType were filled,
            // starting from index 0.
            no_works_tv.visibility = View.GONE

            //创建各类别的作品碎片
            val fragments = Array<Fragment>(count){
                // Each fragment gets the current user id from AppClient plus the category id and
                // key at the same index. For example, {cartoon=2, music=0, video=5} yields tabs
                // Cartoon and Video with ids "1" and "4".
                UserWorksTabFragment.getInstance(
                    AppClient.getUserId(),
                    paramsId[it],
                    paramsType[it])
            }

            //加载碎片
            works_vp.adapter = TabPagerAdapter(supportFragmentManager, fragments,  titleArray)

            //绑定标签布局
            tab.setupWithViewPager(works_vp)

        }
    }
}
