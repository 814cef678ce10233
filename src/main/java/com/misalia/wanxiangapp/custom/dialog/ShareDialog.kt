/*
 * Shows a bottom sheet that shares a web page to one of four platforms through Umeng's
 * ShareAction. sharePanel builds the view and sends each platform click to share(). The page
 * itself is built only when a platform is tapped. The no-argument constructor serves re-creation
 * by the framework, and such an instance has no page builder, so it closes itself in onCreate.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * 分享面板：微信、朋友圈、QQ、微博，分享[createWeb]给出的网页，结果交给[listener]。
 * 旋转屏幕或系统恢复界面时重建的面板没有要分享的网页，自行关闭
 */
class ShareDialog(
    private val listener: UMShareListener?,
    private val createWeb: (() -> UMWeb)?
) : BottomSheetDialogFragment() {

    /**
     * Leaves both listener and createWeb null, and onCreate then dismisses the sheet.
     */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state-loss variant lets the dismissal run even while state is being restored.
        if (createWeb == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        sharePanel(inflater, container, this, ::share)

    private fun share(platform: SHARE_MEDIA) {
        // The !! depends on onCreate having dismissed any instance without createWeb; listener may
        // be null, and then no result callback is set.
        ShareAction(requireActivity()).setPlatform(platform).withMedia(createWeb!!()).setCallback(listener).share()
        dismiss()
    }
}

/** The share panel's view: each platform's button shares to its platform, cancel closes [dialog]. */
fun sharePanel(inflater: LayoutInflater, container: ViewGroup?, dialog: BottomSheetDialogFragment, share: (SHARE_MEDIA) -> Unit): View {
    val binding = DialogShareBinding.inflate(inflater, container, false)
    binding.tvWx.setOnClickListener { share(SHARE_MEDIA.WEIXIN) }
    binding.tvWxCircle.setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
    binding.tvQq.setOnClickListener { share(SHARE_MEDIA.QQ) }
    binding.tvWeiBo.setOnClickListener { share(SHARE_MEDIA.SINA) }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    return binding.root
}
