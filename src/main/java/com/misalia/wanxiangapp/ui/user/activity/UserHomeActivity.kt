package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * Another user's home page (extras user_uuid, cate_id). Only its layout so far; following, rewards, medals and works come with the user-home job.
 */
class UserHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_home)
    }
}
