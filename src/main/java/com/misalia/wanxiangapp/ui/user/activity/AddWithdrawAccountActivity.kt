/*
 * Screen for adding a withdrawal account from a name and an account number. The title dialog's
 * confirm button checks both fields and only then sends them through the Retrofit service. The
 * screen closes once the server reports success.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.request.ResultHandler
import com.misalia.wanxiangapp.util.TitleDialog
import com.misalia.wanxiangapp.util.ext.getText
import app.util.ext.showToast

class AddWithdrawAccountActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_add_withdraw_account
    }

    override fun initData() {

    }

    override fun initViews() {
        TitleDialog(this, "添加账号")
            .setConfirmButton("确认", this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        val name = getText(findViewById<AppCompatEditText>(R.id.etName))
        val account = getText(findViewById<AppCompatEditText>(R.id.etAccount))

        // The fields are checked in order, so an empty name is reported first and stops before the
        // account is checked. The network is reached only when both are non-empty.
        if (name.isEmpty()) {
            showToast("请输入姓名")
            return
        }

        if (account.isEmpty()) {
            showToast("请输入账号")
            return
        }

        submitAccount(name, account)
    }

    private fun submitAccount(name: String, account: String) {
        // The third argument is always the fixed value 1 for accounts added from this screen.
        RetrofitManager.service()
            .addWithdrawAccount(name, account, 1)
            .subscribe(RetrofitManager.wrap(object :
                ResultHandler.Callback<String>() {
                override fun onError(msg: String) {
                    this@AddWithdrawAccountActivity.showToast("添加失败")
                }

                // finish() runs only on success, so after an error the entered text stays on
                // screen for another try.
                override fun onSuccess(data: String) {
                    this@AddWithdrawAccountActivity.showToast("加载成功")
                    finish()
                }
            }))
    }
}
