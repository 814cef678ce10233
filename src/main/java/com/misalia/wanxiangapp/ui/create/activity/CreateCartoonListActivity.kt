/*
 * Shows the user's comic and animation works in two tabs, backed by one fragment each and built
 * once through a lazy array. The launch extras choose whether the animation tab starts selected.
 * Later intents forward their extras to one of the two fragments. On setup, a one-page guide
 * circles the first tab with a dashed ring. Removing that guide posts a NEXT_GUIDE event on the
 * default EventBus.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.app.hubert.guide.model.HighLight
import com.google.android.material.tabs.TabLayout
import app.extensions.dpToPx
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.TitleFragmentPagerAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.create.fragment.CartoonWorksListFragment
import com.misalia.widget.AppToolbar
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import org.greenrobot.eventbus.EventBus

/**
 * 作品管理:动画列表(动画 + 漫画)
 */
class CreateCartoonListActivity : BaseActivity() {

    /**
     * TYPE is the extras key for the launch mode. ADD_WORKS is the default, and MODIFY_WORKS opens
     * on the animation tab.
     */
    companion object Constants {
        const val TYPE = "type"
        const val ADD_WORKS = 0    // 创作类型:新增作品
        const val MODIFY_WORKS = 1 // 创作类型:修改作品信息
    }

    /* 标签栏的 Tab 标题 */
    private val tabNames = arrayOf("漫画", "动画")
    /* ViewPager 绑定的 Fragment 数据 */
    private val fragments: Array<CartoonWorksListFragment> by lazy { arrayOf(CartoonWorksListFragment.newInstance(0), CartoonWorksListFragment.newInstance(1)) }
    /* 从其它页面跳转的类型 */
    private var type = ADD_WORKS

    override fun getLayoutId2(): Int {
        return R.layout.activity_create_anime_list
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            val releaseType = it.getInt("release_type", 0)
            // A release_type of 1 goes to the animation fragment, index 1. Any other value, or a
            // missing key (read as 0), goes to the comic fragment.
            val currFragment = when (releaseType == 1) {
                true -> fragments[1]
                else -> fragments[0]
            }

            currFragment.updateFromExtras(it)
        }
    }

    /**
     * type stays ADD_WORKS when there are no extras or the key is absent. initViews reads it to
     * pick the starting tab.
     */
    override fun onContentReady() {
        intent?.extras?.let {
            type = it.getInt(TYPE, ADD_WORKS)
        }
    }

    override fun initData() {
        // 返回按钮事件监听
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }
    }

    override fun initViews() {
        findViewById<ViewPager>(R.id.viewPager).run {
            // The fragments and tabNames arrays share the same order, so index 0 is comics and
            // index 1 is animation.
            adapter = TitleFragmentPagerAdapter(supportFragmentManager, fragments, tabNames)
        }

        findViewById<TabLayout>(R.id.tabLayout).apply {
            // Tabs are rebuilt from the adapter's titles here, so getTabAt must come after this
            // call.
            setupWithViewPager(this@CreateCartoonListActivity.findViewById(R.id.viewPager))

            // Only MODIFY_WORKS changes the selection. Every other value keeps the first tab.
            when (type) {
                MODIFY_WORKS -> {
                    getTabAt(1)?.select()
                }
            }
        }

        // 初始化引导层
        initGuide()
    }

    /**
     * 初始化引导层
     */
    private fun initGuide() {
        // 画笔
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.strokeWidth = 4f;
        paint.style = Paint.Style.STROKE;// 画笔属性是空心圆
        // The dash pattern is 20px drawn, then 20px skipped, starting at offset 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 0f)

        // 高亮部分绘制点线背景
        var controller: Controller? = null
        // The click lambda captures the controller variable, which is still null here and is
        // assigned below. A click therefore sees the built controller.
        val builder = HighlightOptions.Builder()
                .setOnHighlightDrewListener { canvas, rectF -> drawHighlight(paint, canvas, rectF) } // 绘制高亮的边框
                .setOnClickListener {
                    dismissGuide(controller, it)
                }
                .build()

        // 引导业务逻辑
        controller = NewbieGuide.with(this)
                .setLabel("cartoon_step1")
                .setOnGuideChangedListener(GuideListener())
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .addHighLightWithOptions(findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.view?.getChildAt(1), HighLight.Shape.CIRCLE, 0, 20.dpToPx(), builder)
                                .setLayoutRes(R.layout.layout_works_type_guide, 0)
                )
                .build()

        // The highlighted view is the first tab's second child, drawn as a circle with 20dp
        // padding.
        controller?.show()
    }

    /**
     * 绘制高亮区域的点线边框
     */
    private fun drawHighlight(paint: Paint, canvas: Canvas, rectF: RectF) {
        // The ring lies 10px outside half the highlight width. For example, a 60px-wide rect gives
        // a radius of 40.
        val radius = (rectF.width() / 2) + 10
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint)
    }

    /**
     * 移除引导层
     */
    private fun dismissGuide(controller: Controller?, view: View) {
        // Removing the guide makes the library call GuideListener.onRemoved.
        controller?.remove()
    }

    /**
     * 监听引导渲染过程
     */
    private class GuideListener : OnGuideChangedListener {
        // 发送 NEXT_GUIDE 事件
        override fun onRemoved(controller: Controller?) {
            // The flag true travels with NEXT_GUIDE, so other subscribers can start the next guide
            // step.
            EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.NEXT_GUIDE, true))
        }

        /**
         * Nothing happens when the guide is shown.
         */
        override fun onShowed(controller: Controller?) {}
    }

    override fun onPrepare() {}
}
