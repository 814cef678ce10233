package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.R

/**
 * The wallet. Only its layout so far; the balance, bills, recharge and withdrawal come with the wallet job.
 */
class UserWalletActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_wallet)
    }
}
