/*
 * Lets the user enter a number of coins, checks it, asks for confirmation showing the point cost,
 * then calls the exchange API and reports the result. bindView wires the submit button. Each
 * failed check shows a toast and stops there. A valid amount goes to showSubmitDialog, whose
 * confirm button sends the request. The request's callbacks toast the outcome, fire
 * exchangeSuccessListener only on success, and dismiss this fragment in both cases.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.ui.base.BaseDialogFragment
import com.misalia.wanxiangapp.request.ResponseObserver
import app.util.ext.getTrimmedText
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * 类描述：自定义兑换象币数量dialog
 */
class ExchangeCoinDialog : BaseDialogFragment() {

    /**
     * Called only from the success callback, before dismiss(); left null, a successful exchange
     * just toasts and closes.
     */
    var exchangeSuccessListener: (() -> Unit)? = null

    private fun showSubmitDialog(num: Int) {
        // showSubmitDialog is reached only from inside context?.let in bindView, so context is
        // non-null when it runs.
        DialogBuilder(context!!)
            .setTitle("提示")
            .setMessage("确认兑换${num}象币，消耗${num * 50}积分")
            .setPositiveButton("确定") {
                RetrofitManager.getApiService().exchangeCoin(num)
                    .subscribe(RetrofitManager.createObserver(object : ResponseObserver.RequestCallback<String> {
                        override fun onSuccess(data: String) {
                            Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show()
                            exchangeSuccessListener?.invoke()
                            dismiss()
                        }

                        override fun onFailure(msg: String) {
                            Toast.makeText(context, "兑换失败", Toast.LENGTH_SHORT).show()
                            dismiss()
                        }
                    }))
            }
            .setNegativeButton("取消") {
                dismiss()
            }
            .build().show()
    }

    override fun bindView(view: View) {
        view.findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            val et = view.findViewById<EditText>(R.id.etNumber)
            val numStr = et.getTrimmedText()
            if (numStr.isEmpty()) {
                Toast.makeText(context, "请输入兑换象币数量", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                // Text that is not a valid Int, including a number out of Int range, makes
                // toIntOrNull() return null.
                val num = numStr.toIntOrNull()
                if (num == null) {
                    Toast.makeText(context, "请输入正确的兑换象币数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Ten coins is the minimum: an input of 9, 0 or any negative number stops here,
                // while 10 goes on to confirmation.
                if (num < 10) {
                    Toast.makeText(context, "兑换象币不能低于10个", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                context?.let {
                    showSubmitDialog(num)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_exchange_coin

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = ExchangeCoinDialog()
    }
}
