/*
 * Shows a list of image paths in a swipeable pager, sends the current page's image to
 * ImageEditActivity, and puts the edited path back in its place. The paths arrive in the
 * "image_paths" extra and are copied into imageList in onContentReady. The lazily built adapter is
 * given that same list and attached to the pager in initViews. Leaving the screen returns the
 * list, edited or not, under the same key.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ImagePreViewAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar

class ImageEditPreViewActivity:BaseActivity() {

    private val imageList=ArrayList<String>()
    private val imageAdapter by lazy {
        ImagePreViewAdapter(this,imageList)
    }

    override fun onPrepare() {
    }

    override fun getLayoutId2()=R.layout.activity_image_edit_pre_view

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit or any non-OK result leaves the list unchanged; the request code is not
        // checked.
        if(resultCode!= Activity.RESULT_OK)return
        data?.let {
            val path=it.getStringExtra("image_path")
            if(path.isNullOrEmpty())return
            with(findViewById<ViewPager2>(R.id.viewPager2)){
                // The edited path replaces the entry at the page shown now, so it belongs to the
                // image sent only while the user stays on that page. Only that page is redrawn.
                imageList[this.currentItem]=path
                imageAdapter.notifyItemChanged(this.currentItem)
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller gets the list. The
        // toolbar back button also comes through here.
        setResult(Activity.RESULT_OK, Intent().apply {
            putStringArrayListExtra("image_paths",imageList)
        })
        super.onBackPressed()
    }

    override fun onContentReady() {
        intent?.extras?.getStringArrayList("image_paths")?.let {
            if(it.isNotEmpty())imageList.addAll(it)
        }
    }

    override fun initViews() {
        val viewPager2=findViewById<ViewPager2>(R.id.viewPager2)
        viewPager2.adapter=imageAdapter
    }

    override fun initData() {
        val toolbar=findViewById<AppToolbar>(R.id.toolbar)
        toolbar.setBackOnClickListener { onBackPressed() }
        toolbar.setRightText(getString(R.string.image_edit))
        toolbar.setRightOnClickListener {
            val path=imageList[findViewById<ViewPager2>(R.id.viewPager2).currentItem]
            // Request code 1 starts the editor with the current page's path under "image_path",
            // the key onActivityResult reads back.
            startActivityForResult(Intent(this,ImageEditActivity::class.java).apply {
                putExtras(bundleOf("image_path" to path))
            },1,null)
        }
    }
}
