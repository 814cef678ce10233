/*
 * Hosts an image editing fragment for one image path taken from the launching intent, and on back
 * returns the fragment's output path. onContentReady must replace imagePath before initViews first
 * reads the lazy fragment, or the fragment is created with the default path.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import app.upload.image.ImageEditFragment
import com.misalia.widget.AppToolbar
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity

class ImageEditActivity : BaseActivity() {

    private var imagePath = "http://cdn.example/Cover/default37"

    private val fragment by lazy { ImageEditFragment.newInstance(imagePath) }

    override fun onContentReady() {
        intent?.apply {
            extras?.apply {
                // A missing extra sets the path to empty rather than keeping the default.
                imagePath = getString("image_path", "")
            }
        }
    }

    override fun initListener() {
        findViewById<AppToolbar>(R.id.toolbar).apply {
            setBackOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun initViews() {
        supportFragmentManager.beginTransaction().replace(R.id.content,fragment).commit()
    }

    override fun getLayoutId(): Int = R.layout.activity_image_edit

    override fun onPrepare() {

    }

    override fun initData() {}
    /**
     * Back always reports RESULT_OK, even when nothing was edited.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("image_path",fragment.imageOutPath)
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
    }
}
