/*
 * Full-screen dialog that claims one red packet by its id and, for accepted status codes, opens
 * the red envelope details screen. The caller stores the id through showWithPacketId, which then
 * shows the dialog. onCreate sizes the window and wires the buttons. Tapping open runs the claim
 * in the lifecycle owner's coroutine scope while a loading dialog is shown. The claim step then
 * resets the id and dismisses both dialogs, whatever the outcome.
 */
package com.misalia.wanxiangapp.ui.message.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.ext.contextOf
import app.util.ext.showToast
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.repository.MessageRepository
import com.misalia.wanxiangapp.ui.message.activity.RedEnvelopeDetailsActivity
import com.misalia.wanxiangapp.util.ext.lastClickTime
import kotlinx.coroutines.launch

class OpenRedPacketDialog(val lifecycleOwner: LifecycleOwner) : AppCompatDialog(lifecycleOwner.contextOf(), R.style.app_Dialog) {
    private val loadDialog by lazy { LoadDialog(context) }
    /**
     * -1 means no packet is set; show() refuses to open while it holds this value.
     */
    private var packetId: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        setContentView(R.layout.dialog_open_red_packet)
        initListener()
    }

    /**
     * Sets the id before showing, so the open button claims this packet.
     */
    fun showWithPacketId(packetId: Int) {
        this.packetId = packetId
        super.show()
    }

    @Deprecated(message = "不要使用这个，打开红包是需要一个packetId", replaceWith = ReplaceWith("show(packetId)"))
    override fun show() {
        // Without an id, the dialog stays hidden and only an error is logged.
        if (packetId != -1) {
            super.show()
        } else {
            Log.e("OpenRedPacketDialog", "show() packetId 不能为-1")
        }
    }

    private fun initListener() {
        //打开
        findViewById<ImageView>(R.id.ivOpen)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                val lastClickTime = view.lastClickTime
                // 500 ms debounce: taps at 1000 and 1300 ms let only the first through, and a tap
                // at 1600 ms passes; Checkable views skip the check.
                if (currentTime - lastClickTime > 500 || view is Checkable) {
                    view.lastClickTime = currentTime
                    // Runs in the owner's scope rather than the dialog's, so the claim is
                    // cancelled when the owner is destroyed.
                    lifecycleOwner.lifecycleScope.launch {
                        loadDialog.show()

                        try {
                            val status = MessageRepository.getInstance().receiveRedPacket(packetId)
                            // These four codes all open the details screen with the status passed
                            // along, and any other code shows the failure toast.
                            if (status == "200" || status == "700" || status == "701" || status == "702") {
                                context.startActivity(RedEnvelopeDetailsActivity::class.java, bundleOf(
                                    "red_packet_id" to packetId,
                                    "status" to status
                                ))
                            } else context.showToast("领取失败")
                        } catch (e: Exception) {
                            context.showToast("领取失败")
                        } finally {
                            // Runs on success, failure, exception or cancellation, so a later bare
                            // show() without a new id is refused.
                            packetId = -1
                            loadDialog.dismiss()
                            dismiss()
                        }
                    }
                }
            }
        })
        //关闭
        findViewById<ConstraintLayout>(R.id.clContainer)!!.setOnClickListener { dismiss() }
        // Closing here or tapping the container dismisses without claiming, and packetId is kept.
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
    }
}
