/*
 * A bottom sheet that links a social account to the logged-in one. A tap asks UMShareAPI for the
 * chosen platform's user info, with this dialog as the listener. onComplete closes the sheet,
 * posts that info to the platform's login endpoint, and copies the returned appFrom into the
 * stored local user. The platform's sign-in screen answers through onActivityResult, which must be
 * forwarded to UMShareAPI for these callbacks to fire.
 */
package com.misalia.wanxiangapp.ui.user.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BindAccountDialogBinding
import app.util.ext.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.login.request
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 绑定第三方账号：微信、QQ、微博授权拿到用户资料后，带着当前登录提交到对应的第三方登录接口，
 * 服务器把该平台账号绑定到当前账号，本地用户的 appFrom 随之更新
 */
class BindAccountDialog : BottomSheetDialogFragment(), UMAuthListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BindAccountDialogBinding.inflate(inflater, container, false)
        binding.tvWx.setOnClickListener { bind(SHARE_MEDIA.WEIXIN) }
        binding.tvQq.setOnClickListener { bind(SHARE_MEDIA.QQ) }
        binding.tvWeiBo.setOnClickListener { bind(SHARE_MEDIA.SINA) }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun bind(platform: SHARE_MEDIA) {
        UMShareAPI.get(requireContext()).getPlatformInfo(requireActivity(), platform, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(requireContext()).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>) {
        val activity = requireActivity() as AppCompatActivity
        // The activity is kept before dismissing because requireActivity throws once the fragment
        // is detached; the request runs on the activity, so it outlives the sheet.
        dismiss()
        activity.request {
            val api = RetrofitManager.getApiService()
            // Any platform other than WEIXIN or QQ, including null, goes to the sina endpoint.
            val result = when (platform) {
                SHARE_MEDIA.WEIXIN -> api.weChatLogin(map)
                SHARE_MEDIA.QQ -> api.qqLogin(map)
                else -> api.sinaLogin(map)
            }.handleResult()
            val userDao = AppDataBase.getInstance().userDao()
            userDao.findByUuidSuspend(AppClient.getUid())?.let {
                // Only appFrom is copied from the reply; the other fields of the stored user stay
                // as they were.
                it.appFrom = result.user.appFrom
                userDao.insertSuspend(it)
            }
            activity.showToast("绑定成功")
        }
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable) {
        // An authorization error only shows a toast and leaves the sheet open, so another platform
        // can be tried.
        requireActivity().showToast("授权失败！${throwable.message}")
    }

    /**
     * Cancelling does nothing and also leaves the sheet open.
     */
    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
}
