/*
 * Routes each launch once: it marks the app as started, picks the guide or the main screen from
 * the stored guide version, forwards the extras and then closes itself.
 */
package com.misalia.wanxiangapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.StartPageActivityBinding
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.util.AppStatus

/**
 * The launcher: opens the guide until this version's guide has been seen (GuideActivity stores
 * guide_version 3), else MainActivity. The launching intent's extras go on to the next screen.
 */
class StartPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(StartPageActivityBinding.inflate(layoutInflater).root)
        AppStatus.setStarted()
        // Any stored value under 3 leads to GuideActivity, so raising this threshold shows the
        // guide again to users who saw an older one.
        val target = if (SPreferenceHelper.getInstance(this).getInt("guide_version") < 3)
            GuideActivity::class.java
        else
            MainActivity::class.java
        val next = Intent(this, target)
        intent.extras?.let { next.putExtras(it) }
        startActivity(next)
        // Finishing keeps the start page out of the back stack, so pressing back on the next
        // screen does not return here.
        finish()
    }
}
