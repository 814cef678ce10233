/*
 * A bottom sheet whose panel, built by sharePanel, hands the tapped platform to share, which sends
 * createImage's image through ShareAction and closes the sheet without waiting; the result is
 * toasted on the activity, and a start or cancel shows nothing.
 */
package app.client.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ext.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misalia.wanxiangapp.custom.dialog.sharePanel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * 分享面板：微信、朋友圈、QQ、微博，分享[createImage]给出的图片
 */
class ShareImageDialog(private val createImage: () -> UMImage) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        sharePanel(inflater, container, this, ::share)

    private fun share(platform: SHARE_MEDIA) {
        val activity = requireActivity()
        // The activity is captured before dismiss because the callbacks may come after the
        // fragment is detached, when requireActivity would throw; createImage runs on each share,
        // so every share builds its image anew.
        ShareAction(activity).setPlatform(platform).withMedia(createImage()).setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {}
            override fun onResult(platform: SHARE_MEDIA?) = activity.showToast("分享成功")
            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) = activity.showToast("分享失败")
            override fun onCancel(platform: SHARE_MEDIA?) {}
        }).share()
        dismiss()
    }
}
