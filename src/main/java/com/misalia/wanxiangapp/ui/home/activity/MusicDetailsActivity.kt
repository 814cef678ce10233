package com.misalia.wanxiangapp.ui.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * A music work's details and player (extras works_id, position, works_list). Only its layout so far;
 * the player comes with the readers and players job.
 */
class MusicDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_details)
    }
}
