/*
 * Shows the signed-in user's phone number and linked third-party login, and sends row taps to the
 * phone, password, third-party binding and logout screens. initViews observes the user's database
 * row as LiveData, so both values redraw on every emission. showTel also records hasPhone, which
 * onClick passes to SetPhoneNumberActivity. Results from that screen return through
 * onActivityResult, which also forwards every result to BindAccountDialog while that dialog is
 * attached.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityAccountBinding
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.user.dialog.BindAccountDialog

class AccountActivity : BaseViewBindActivity<ActivityAccountBinding>(), View.OnClickListener {


    //是否有手机号
    private var hasPhone = false

    /**
     * Lazy, so onClick and onActivityResult share one dialog instance.
     */
    private val bindAccountDialog by lazy {
        BindAccountDialog()
    }

    /**
     * Codes 0, 1 and 2 show the WeChat, QQ and Sina icons. Null or any other code shows the
     * not_set text instead. The text is cleared first, so a known code leaves only the icon
     * visible.
     */
    private fun showAppFrom(appFrom: Int?) {
        binding.tvThirdPartAccount.text = ""
        when (appFrom) {
            0 -> {
                binding.imgThirdPartAccount.setImageResource(R.drawable.share_icon_wechat)
            }
            1 -> {
                binding.imgThirdPartAccount.setImageResource(R.drawable.share_icon_qq)
            }
            2 -> {
                binding.imgThirdPartAccount.setImageResource(R.drawable.share_icon_sina)
            }
            else -> {
                binding.tvThirdPartAccount.text = getString(R.string.not_set)
            }
        }
    }


    private fun showTel(tel: String?) {
        // Both null and "" count as no phone: the row shows not_set and hasPhone becomes false.
        if (tel != null && tel.isNotEmpty()) {
            binding.tvPhone.text = tel
            hasPhone = true
        } else {
            binding.tvPhone.text = getString(R.string.not_set)
            hasPhone = false
        }
    }

    override fun createBinding(): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to the dialog only when its isAdded is true.
        if (bindAccountDialog.isAdded){
            bindAccountDialog.onActivityResult(requestCode, resultCode, data)
        }
        // The request code is not checked. Any result with code 1 and non-null data puts its
        // "phoneNumber" extra into tvPhone, and hasPhone is left unchanged.
        if (resultCode == 1 && data != null) {
            binding.tvPhone.text = data.extras?.getString("phoneNumber")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llPhone -> {
                // The target screen receives hasPhone under HAS_PHONE, and request code 1 routes
                // its result back to onActivityResult.
                val bundle = bundleOf(HAS_PHONE to hasPhone)
                val intent = Intent(this, SetPhoneNumberActivity::class.java).apply {
                    this.putExtras(bundle)
                }
                startActivityForResult(intent, 1, null)
            }
            R.id.llSetPwd -> {
                startActivity(Intent(this, SetPwdActivity::class.java))
            }
            R.id.llThirdPartAccount -> {
                bindAccountDialog.show(supportFragmentManager, "")
            }
            R.id.llLogout -> {
                startActivity(Intent(this, LogoutActivity::class.java))
            }
        }
    }

    override fun initData() {
        binding.toolbar.setBackOnClickListener {
            finish()
        }
        // All four rows share this activity as their listener; onClick tells them apart by view
        // id.
        binding.llPhone.setOnClickListener(this)
        binding.llThirdPartAccount.setOnClickListener(this)
        binding.llSetPwd.setOnClickListener(this)
        binding.llLogout.setOnClickListener(this)
    }

    override fun onPrepare() {

    }

    override fun initViews() {
        // observe(this) ties delivery to this activity's lifecycle. A null row sends both displays
        // to their not_set branches.
        AppDataBase.getInstance()
            .usersDao()
            .findByUuidFlow(AppClient.getCurrentUserId())
            .asLiveData()
            .observe(this) {
                this.showTel(it?.tel)
                this.showAppFrom(it?.appFrom)
            }
    }


    companion object{
        /**
         * This is the extra key under which onClick passes hasPhone.
         */
        const val HAS_PHONE = "has_phone"
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_account
    }
}
