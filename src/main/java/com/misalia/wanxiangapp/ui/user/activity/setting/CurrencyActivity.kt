package com.misalia.wanxiangapp.ui.user.activity.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * General settings (cache size, clearing the cache). Only its layout so far; its job is not built yet.
 */
class CurrencyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency)
    }
}
