/*
 * Shows the user's points and exchange-coin count, which are filled in from EventBus POINTS_INFO
 * events, and opens a coin-exchange dialog when the exchange button is pressed. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy. Because of this, events can
 * arrive before its view exists or after the view is gone, and the handler tolerates a missing
 * view. A successful exchange reported by the dialog is relayed to pointsChangeListener so the
 * owner can react.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.custom.dialog.ExchangeCoinDialog
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.util.ext.isNumeric
import com.misalia.wanxiangapp.util.ext.textString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

    /**
     * The dialog is created on first access and kept for the fragment's lifetime, so every press
     * shows the same dialog instance.
     */
    private val exChangeDialog: ExchangeCoinDialog by lazy {
        ExchangeCoinDialog.newInstance()
    }

    var pointsChangeListener: (() -> Unit)? = null

    override fun onPrepare() {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_exchange, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
    }

    override fun initListener() {
        // pointsChangeListener is read only when the dialog reports success, so the owner may
        // assign it after this runs.
        exChangeDialog.exchangeSuccessListener = {
            pointsChangeListener?.invoke()
        }
        requireView().findViewById<AppCompatButton>(R.id.btnExchange).setOnClickListener {
            val points = requireView().findViewById<TextView>(R.id.tvPoints).textString()
            // Exchanging needs at least 500 points
            if (points.isNumeric()) {
                if (points.toInt() < 500) {
                    showToast("当前积分不足，无法兑换")
                    return@setOnClickListener
                }
            }
            exChangeDialog.show(childFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: MessageEvent<MyTask>) {
        if (event.type == MessageEvent.EventType.POINTS_INFO) {
            val myTask = event.data
            view?.findViewById<TextView>(R.id.tvPoints)?.text = myTask.points
            view?.findViewById<TextView>(R.id.tvExchangeCoin)?.text = myTask.exchangeCoin.toString()
        }
    }
}
