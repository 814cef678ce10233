package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * A user's medals (extra user_id). Only its layout so far; the medal list comes with the medals job.
 */
class MedalAchievementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medal_achievement)
    }
}
