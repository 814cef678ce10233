package com.misalia.wanxiangapp.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentMessageBinding
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.util.MessageManager

/**
 * The message tab of MainActivity.
 */
class MessageFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = MessageFragment::class.java.name

        @JvmStatic
        fun newInstance(): MessageFragment = MessageFragment()
    }

    private lateinit var binding: FragmentMessageBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {}

    /**
     * Reloads the conversations, then closes the loading dialog that MainActivity opened for it.
     */
    fun getConversationList() {
        MessageManager.updateConversations()
        (activity as? BaseActivity)?.loadDialog?.dismiss()
    }
}
