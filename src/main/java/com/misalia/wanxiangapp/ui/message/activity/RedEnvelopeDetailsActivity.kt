/*
 * Fetches one red packet's details from MessageRepository. The header shows them through the
 * binding's view model, and the receivers go into the RedPacketUserAdapter list. Unlike the
 * layout-id screens, this one inflates its own binding in setupCustomContent, which is chosen
 * because useCustomContent returns true.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.emoticon.RedPacketUserAdapter
import app.ui.binding.ReceiveRedEnvelopeBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.repository.MessageRepository
import kotlinx.coroutines.launch

/**
 * A red packet's details (extras red_packet_id, and status, the code of the try to take it): its
 * sender, how much of it is taken, and who took what.
 */
class RedEnvelopeDetailsActivity : BaseActivity() {
    private lateinit var binding: ReceiveRedEnvelopeBinding
    private val adapter = RedPacketUserAdapter()

    override fun useCustomContent() = true

    override fun setupCustomContent() {
        binding = ReceiveRedEnvelopeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvReceiveUser.layoutManager = LinearLayoutManager(this)
        binding.rvReceiveUser.adapter = adapter
    }

    override fun initData() {
        lifecycleScope.launch {
            try {
                // A missing red_packet_id asks for -1.
                val details = MessageRepository.getInstance().getRedPacketDetails(intent.getIntExtra("red_packet_id", -1))
                // The setter rebinds the header; the binding's public field of that name does not.
                binding.setViewModel(details)
                // When details is null, the list is given null.
                adapter.submitList(details?.receivers)
            } catch (e: Exception) {
                // Any failure in the fetch or the binding leaves the screen as it was and only
                // shows this toast.
                showToast("加载失败")
            }
        }
    }
}
