/*
 * Collects a coin amount in a bottom sheet and sends one reward request. The target, either a user
 * or a work's episode, travels in the fragment arguments set by the newInstance overloads, and
 * reward reads it back from there. On success it shows a toast and closes the sheet; on failure it
 * shows the error message and leaves the sheet open.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RewardDialogBinding
import app.util.ext.showToast
import app.util.ext.toErrorResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager
import kotlinx.coroutines.launch

/**
 * Rewards a user, or a work's author (its id, kind and episode), with coins: one of the given
 * amounts, or the amount typed in.
 */
class RewardDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(uid: String) = RewardDialog().apply { arguments = bundleOf("uid" to uid) }

        fun newInstance(worksId: String, cate: String, episode: Int) = RewardDialog().apply {
            // Only this overload stores episode, and that is how reward tells a work's reward from
            // a user's.
            arguments = bundleOf("resource_id" to worksId, "cate" to cate, "episode" to episode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RewardDialogBinding.inflate(inflater, container, false)
        binding.btnReward.setOnClickListener {
            val typed = binding.etMoney.text.toString().trim()
            // Typed text wins over the radio choice. "20" gives 20 whatever button is checked,
            // text that is not a whole number gives 0, and an empty field falls back to the
            // checked button.
            val amount = if (typed.isNotEmpty()) typed.toIntOrNull() ?: 0 else when (binding.rgWxCoin.checkedRadioButtonId) {
                R.id.rb_one_money -> 1
                R.id.rb_five_money -> 5
                R.id.rb_ten_money -> 10
                R.id.rb_fifty_money -> 50
                else -> 0
            }
            if (amount <= 0) requireContext().showToast("请选择或输入打赏数量") else reward(amount)
        }
        return binding.root
    }

    private fun reward(amount: Int) {
        val args = requireArguments()
        val context = requireContext()
        lifecycleScope.launch {
            try {
                // Keys that were never set read as null, so a user reward sends only uid and a
                // work reward sends a null uid. Anything thrown by the call or by handleResult
                // ends up in the catch.
                RetrofitManager.getApiService().reward(
                    args.getString("uid"), args.getString("resource_id"), args.getString("cate"),
                    if (args.containsKey("episode")) args.getInt("episode") else null, amount
                ).handleResult()
                context.showToast("打赏成功")
                dismiss()
            } catch (e: Exception) {
                context.showToast(e.toErrorResult().mes.orEmpty())
            }
        }
    }

    /** Shows the dialog unless it is showing already. */
    fun showDialog(manager: FragmentManager, tag: String) {
        if (!isAdded) show(manager, tag)
    }
}
