/*
 * A dialog that collects an integer coin amount and a payment account, checks them, asks for
 * confirmation and then submits a withdrawal request. Tapping the account row opens
 * AccountListActivity for a result. onActivityResult stores the returned PaymentAccount and fills
 * in the account rows through the view saved by bindView. The submit button runs its checks in
 * order (not empty, numeric, parses as Int, at least 100, account chosen) before the confirmation
 * dialog sends the request.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.misalia.wanxiangapp.request.ApiObserver
import app.ui.base.BaseDialogFragment
import app.ui.dialog.DialogBuilder
import app.util.ext.EditTextUtils
import app.util.ext.NumericChecker
import app.util.ext.showToast

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.PaymentAccount
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.AccountListActivity

class WithdrawDialog : BaseDialogFragment() {
    companion object {
        const val SELECT_ACCOUNT_REQUEST_CODE = 1
        const val ACCOUNT_DATA = "account_data"
        @JvmStatic
        fun newInstance() = WithdrawDialog()
    }

    private var contentView: View? = null
    /**
     * Null until an account comes back from AccountListActivity, and submitting stops with a toast
     * while it is null.
     */
    private var paymentAccount: PaymentAccount? = null

    override fun getLayoutId() = R.layout.dialog_withdraw

    override fun initViews(view: View) {
        view.findViewById<LinearLayout>(R.id.select_address_layout).setOnClickListener {
            // The chosen account comes back in onActivityResult under this request code.
            startActivityForResult(Intent(context, AccountListActivity::class.java), SELECT_ACCOUNT_REQUEST_CODE)
        }

        view.findViewById<AppCompatButton>(R.id.submit_button).setOnClickListener {
            val moneyString = EditTextUtils.text(view.findViewById<EditText>(R.id.etNumber))
            if (moneyString.isEmpty())
                context?.showToast("请输入提现象币数")
            else if (NumericChecker.isNumeric(moneyString)) {
                // If the string does not parse as an Int, for example because it overflows, the
                // click ends without any toast.
                val money = moneyString.toIntOrNull() ?: return@setOnClickListener
                // For example, 99 is rejected here and 100 goes on to the account check.
                if (money < 100)
                    context?.showToast("每次提现象币数至少100个")
                else if (paymentAccount == null)
                    context?.showToast("请选择提现账号")
                else {
                    context?.let {
                        // The fallbacks apply only to null fields, and type falls back to 1.
                        showSubmitDialog(money, paymentAccount?.account ?: "", paymentAccount?.accountName ?: "", paymentAccount?.type ?: 1)
                    }
                }
            }
        }
    }

    private fun showSubmitDialog(money: Int, account: String, name: String, type: Int) {
        DialogBuilder(context!!)
            .setTitle("提示")
            .setMessage("确认提现${money}象币")
            .setPositiveButton("确定") {
                // The request is sent only after the user confirms. SubmitCallback keeps this
                // dialog so it can reach its context for toasts.
                RetrofitManager.api().submitWithdraw(money, account, name, type).subscribe(RetrofitManager.wrap(SubmitCallback(this)))
            }
            .setNegativeButton("取消") { dismiss() }
            .build()
            .show()
    }

    /**
     * Each outcome only shows a toast; neither path dismisses the dialog.
     */
    private class SubmitCallback(val dialog: WithdrawDialog) : ApiObserver.Callback<String> {
        override fun onSuccess(data: String) {
            dialog.context?.showToast("申请成功")
        }

        override fun onFailure(msg: String) {
            dialog.context?.showToast("申请失败")
        }

    }

    override fun bindView(view: View) {
        // Kept so onActivityResult can update the account rows after the form is built.
        contentView = view
    }

    override fun initData() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or a null intent leave the current selection unchanged.
        if (requestCode == SELECT_ACCOUNT_REQUEST_CODE && data != null) {
            // A result without the extra sets this to null, which clears any earlier selection.
            paymentAccount = data.getParcelableExtra(ACCOUNT_DATA)
            if (paymentAccount != null) {
                contentView?.let {
                    // Hides the prompt text and shows the name and account rows in its place.
                    it.findViewById<TextView>(R.id.select_address_text).visibility = View.GONE
                    it.findViewById<LinearLayout>(R.id.select_address_info_layout).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.username_et).text = paymentAccount?.accountName ?: ""
                    it.findViewById<TextView>(R.id.account_et).text = "账号：${paymentAccount?.account}"
                }
            }
        }
    }

}
