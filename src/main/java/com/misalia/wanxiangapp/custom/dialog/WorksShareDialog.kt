/*
 * Builds a work's share link and web card once per view from the arguments set by newInstance.
 * Each platform button shares that card, and the link button copies the same address. Every action
 * closes the sheet.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ui.binding.DialogWorksShareBinding
import app.util.ext.buildWxUri
import app.util.ext.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 作品分享面板：把作品的链接（应用内打开作品的地址）分享到微信、朋友圈、QQ、微博，或复制链接。
 * 分享到论坛和好友的界面还没有，这两项先不显示，随它们的任务一起接上
 */
class WorksShareDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            name: String,
            desc: String,
            cover: String,
            resourceId: String,
            cateName: String,
            episode: String?,
            type: String
        ) = WorksShareDialog().apply {
            arguments = bundleOf(
                "name" to name, "desc" to desc, "cover" to cover, "resource_id" to resourceId,
                "cate_name" to cateName, "episode" to episode, "type" to type
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The link is built from the work's cate name, with its id, episode and literature type
        // paired with their keys. Episode is nullable in newInstance.
        val link = args.getString("cate_name", "").buildWxUri(
            "works_id" to args.getString("resource_id"),
            "episode" to args.getString("episode"),
            "literature_type" to args.getString("type")
        ).toString()
        // The card shows the work's name and description, with the cover address as its image.
        val web = UMWeb(link, args.getString("name"), args.getString("desc"), UMImage(requireContext(), args.getString("cover")))
        val binding = DialogWorksShareBinding.inflate(inflater, container, false)
        binding.shareToAppLayout.isVisible = false
        binding.forum.isVisible = false
        binding.friend.isVisible = false
        binding.wx.setOnClickListener { share(SHARE_MEDIA.WEIXIN, web) }
        binding.wxCircle.setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE, web) }
        binding.qq.setOnClickListener { share(SHARE_MEDIA.QQ, web) }
        binding.weibo.setOnClickListener { share(SHARE_MEDIA.SINA, web) }
        binding.link.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled "link", and its text is the same address the card points to.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
            requireContext().showToast("链接已复制")
            dismiss()
        }
        return binding.root
    }

    private fun share(platform: SHARE_MEDIA, web: UMWeb) {
        // No callback is set, so nothing here learns whether the share went through.
        ShareAction(requireActivity()).setPlatform(platform).withMedia(web).share()
        dismiss()
    }
}
