/*
 * Shows activity_banner_info_style1 and nothing more: no extras are read and no listeners are set,
 * so the layout's views stay as declared.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * The native page of the guide banner. Only its layout so far; its player and texts come with the banner job.
 */
class BannerInfoStyle1Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_info_style1)
    }
}
