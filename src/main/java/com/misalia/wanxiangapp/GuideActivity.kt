/*
 * Full-screen three-page image guide shown in a ViewPager, with three indicator points tracking
 * the selected page. onCreate records guide_version 3 in preferences and wires the pager and enter
 * button. onPageSelected highlights the current point and shows the enter button only on the last
 * page. Tapping it forwards the launching intent to MainActivity and finishes this activity.
 */
package com.misalia.wanxiangapp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.ResourceIds.ViewIds
import com.misalia.common.util.SPreferenceHelper

class GuideActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    /**
     * Lazy, so findViewById runs only after setContentView; array index equals page position.
     */
    private val points: Array<ImageView> by lazy {
        arrayOf<ImageView>(
            findViewById(ViewIds.pointLeft),
            findViewById(ViewIds.pointCenter),
            findViewById(ViewIds.pointRight)
        )
    }

    /**
     * Built once; the adapter re-adds these same instances instead of creating new views.
     */
    private val views: Array<ImageView> by lazy {
        arrayOf(
            createImageView(R.drawable.guide_1),
            createImageView(R.drawable.guide_2),
            createImageView(R.drawable.guide_3)
        )
    }

    private fun createImageView(resId: Int): ImageView {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(resId)
        imageView.setBackgroundColor(Color.BLACK)
        return imageView
    }

    /**
     * instantiateItem returns the page view itself as the key, so isViewFromObject can compare by
     * identity; destroyItem removes that view from the container.
     */
    inner class GuidePagerAdapter(var views: Array<out View>) : PagerAdapter() {

        override fun getCount(): Int = views.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_gide)

        val localIntent = intent
        // Written as soon as the guide opens, before the user taps the enter button.
        SPreferenceHelper.getInstance(this).putInt("guide_version", 3)
        findViewById<TextView>(ViewIds.btnEnter).setOnClickListener {
            // Reuses the incoming intent, so any extras given to the guide also reach
            // MainActivity.
            localIntent.setClass(this, MainActivity::class.java)
            startActivity(localIntent)
            finish()
        }

        findViewById<ViewPager>(ViewIds.guidePager).adapter = GuidePagerAdapter(views)
        findViewById<ViewPager>(ViewIds.guidePager).addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        points[position].setBackgroundResource(R.drawable.shape_guide_choice)
        // Reset every other indicator point
        var i = 0
        // j is 3, the number of points, so the loop visits indices 0 to 2. For example, position 1
        // resets points 0 and 2.
        val j = 2 + 1
        while (i != j) {
            if (i != position) {
                points[i].setBackgroundResource(R.drawable.shape_guide_unchoice)
            }
            i += 1
        }
        // The enter button is shown only on the last page
        if (position == 2) {
            findViewById<TextView>(ViewIds.btnEnter).visibility = View.VISIBLE
            return
        }
        findViewById<TextView>(ViewIds.btnEnter).visibility = View.INVISIBLE
    }
}
