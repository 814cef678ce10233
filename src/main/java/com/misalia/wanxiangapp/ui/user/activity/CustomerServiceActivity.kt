package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * Customer service. Only its layout so far; the question list and contacting service come with the feedback job.
 */
class CustomerServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)
    }
}
