/*
 * Shows a chat group's QR card (avatar, name, ID and a QR code for a link carrying the group ID)
 * and lets the user save or share a snapshot of that card, or long-press the ID to copy it.
 * onContentReady takes the group ID from the intent. The lazily resolved group info and the QR
 * link both depend on that ID, so it must be set before either is first used. initViews fills the
 * card, and initData wires the save, share, copy and back actions.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.model.GroupInfo

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar
import com.umeng.socialize.media.UMImage

import de.hdodenhof.circleimageview.CircleImageView

import app.extensions.foregroundColor
import app.extensions.toSpannable
import media.image.saveBitmap
import app.iap.QrCodeGenerator
import app.client.ui.dialog.ShareImageDialog
import app.util.ext.showToast

class ChatGroupQrCodeActivity : BaseActivity() {
    /**
     * Stays 0 when the intent has no extras or no "group_id" entry.
     */
    private var groupId: Long = 0

    /**
     * Looked up once and cached on first access, so a later change to groupId has no effect here;
     * the cast assumes the conversation's target is a group.
     */
    private val groupInfo by lazy { JMessageClient.getGroupConversation(groupId).targetInfo as GroupInfo }

    private val groupQRCodeShareDialog by lazy {
        // The lambda supplies the image to share, so the card snapshot is taken only when the
        // dialog asks for it.
        ShareImageDialog {
            UMImage(this, qRBitmap)
        }
    }

    // Snapshot of the QR card layout drawn on a white background
    private val qRBitmap by lazy {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.clQrCode)
        // Sized from the layout's current width and height, so this must first run after layout;
        // the bitmap is then cached, and later view updates won't appear in saved or shared
        // images.
        val bitmap = Bitmap.createBitmap(constraintLayout.width, constraintLayout.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Fills the background first so any transparent areas of the card come out white.
        canvas.drawColor(Color.WHITE)
        constraintLayout.draw(canvas)
        bitmap
    }

    override fun onContentReady() {
        intent.extras?.let {
            groupId = it.getLong("group_id", 0L)
        }
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }
        findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener {
            // The millisecond timestamp gives each save its own file name.
            qRBitmap.saveBitmap(this, "${System.currentTimeMillis()}.jpeg")
            showToast("已保存至相册")
        }
        findViewById<TextView>(R.id.tvGroupId).setOnLongClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText("群id", groupId.toString())
            )
            showToast("群ID 已复制")
            // Returning true consumes the long press.
            true
        }
        findViewById<AppCompatButton>(R.id.btnShare).setOnClickListener {
            groupQRCodeShareDialog.show(supportFragmentManager, "")
        }
    }

    override fun initViews() {
        // A non-zero result code or a null bitmap falls back to the launcher icon.
        groupInfo.getAvatarBitmap(object : GetAvatarBitmapCallback() {
            override fun gotResult(code: Int, err: String?, bitmap: Bitmap?) {
                if (code == 0 && bitmap != null) {
                    findViewById<CircleImageView>(R.id.ivAvatar).setImageBitmap(bitmap)
                } else {
                    findViewById<CircleImageView>(R.id.ivAvatar).setImageResource(R.mipmap.ic_launcher_round)
                }
            }
        })

        findViewById<TextView>(R.id.tvGroupName).text = groupInfo.groupName

        findViewById<TextView>(R.id.tvGroupId).apply {
            // Builds the label, a full-width colon, then the ID tinted with the primary colour.
            text = getString(R.string.group_id_hit)
            append("：")
            append(
                groupId.toString().toSpannable()
                    .foregroundColor(ContextCompat.getColor(this@ChatGroupQrCodeActivity, R.color.colorPrimary))
            )
        }

        // The QR code size depends on the measured image view, so build it after layout
        findViewById<ImageView>(R.id.ivQrCode).post {
            findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(
                QrCodeGenerator.createQrBitmap(
                    "https://www.app.example/?type=qr_add_chat_group&group_id=$groupId",
                    findViewById<ImageView>(R.id.ivQrCode).measuredWidth,
                    findViewById<ImageView>(R.id.ivQrCode).measuredHeight
                )
            )
        }
    }

    override fun getLayoutId2() = R.layout.activity_chat_group_qr_code
}
