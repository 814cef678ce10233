package com.misalia.wanxiangapp.ui.message.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * A conversation (extras mTargetId, or the group's id). Only its layout so far; the messages, the
 * input panel and sending come with the chat job.
 */
class ChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
    }
}
