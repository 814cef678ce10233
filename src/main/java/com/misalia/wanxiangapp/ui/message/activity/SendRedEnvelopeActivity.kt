/*
 * Reads two whole numbers from the inputs and returns them as the result when every share gets at
 * least one coin. Empty or non-numeric input counts as 0.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.view.ViewGroup
import app.ui.binding.SendRedEnvelopeBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity

/**
 * Sets the red envelope of a new post: its coins (money) and how many shares (count), handed back to
 * AddForumActivity; the coins are paid when the post is released.
 */
class SendRedEnvelopeActivity : BaseActivity() {

    private lateinit var binding: SendRedEnvelopeBinding

    override fun getLayoutId2() = R.layout.activity_send_red_envelope

    override fun onContentReady() {
        binding = SendRedEnvelopeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initListener() {
        binding.btnSendEnvelope.setOnClickListener {
            val money = binding.etMoney.text.toString().toLongOrNull() ?: 0L
            val count = binding.etCount.text.toString().toLongOrNull() ?: 0L
            // Rejects a count below 1 and fewer coins than shares. Money 10 with count 3 passes.
            // Money 2 with count 3 fails, and so does count 0.
            if (count < 1 || money < count) {
                showToast("每个红包至少1象币")
            } else {
                // Both extras are put as Long values, so the receiver must read them as Long.
                setResult(RESULT_OK, Intent().putExtra("money", money).putExtra("count", count))
                finish()
            }
        }
    }

    override fun initData() {
    }
}
