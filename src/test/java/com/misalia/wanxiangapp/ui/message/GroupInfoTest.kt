/*
 * Exercises the group info screen opened from a group chat. It covers renaming the group, clearing
 * its history and dissolving it as owner; setting the owner's nickname, copying the group id and
 * replacing the avatar from the camera or the album through a crop step; and saving and sharing
 * the QR card. Each camera, crop and album step is answered by writing a single-colour PNG to the
 * Uri its Intent names and returning RESULT_OK. The colour of the stored avatar therefore shows
 * which picture was uploaded. The main looper is advanced in 100 ms steps inside the waits so
 * delayed work runs.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.ui.create.ImageEditTest
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupInfoActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupQrCodeActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Advances the main looper clock by 100 ms so delayed callbacks run. The idleUntil predicates
     * call it on every pass.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun theGroupChatsInfoRenamesTheGroupForTheChatClearsItsHistoryAndTheOwnerDissolvesIt() {
        val nameB = TestBackend.login("13923000201", "secret").replace("-", "_")
        TestBackend.login("13923000200", "secret")
        val groupId = TestBackend.createGroup("Painters", "We paint")
        JMessageClient.addGroupMembers(groupId, listOf(nameB), null)
        // The group conversation appears asynchronously, so the chat is opened only once it
        // exists.
        idleUntil { JMessageClient.getGroupConversation(groupId) != null }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        val info = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        idleUntil { idle(); info.findViewById<TextView>(R.id.tvName)!!.text.toString() == "Painters" }
        // The owner plus B gives two members, in both the count text and the member grid.
        assertEquals(info.getString(R.string.group_member_count, 2), info.findViewById<TextView>(R.id.tvMemberCount)!!.text.toString())
        assertEquals(2, info.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount)

        val modify = info.open(R.id.llGroupName, ModifyTextInfoActivity::class.java)
        modify.findViewById<EditText>(R.id.etContent)!!.setText("Sculptors")
        modify.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }.performClick()
        shadowOf(info).receiveResult(Intent(info, ModifyTextInfoActivity::class.java), Activity.RESULT_OK, shadowOf(modify).resultIntent)
        idleUntil { idle(); info.findViewById<TextView>(R.id.tvName)!!.text.toString() == "Sculptors" }
        assertEquals("Sculptors", ImStore.group(groupId).groupName)
        // Backing out of the info screen produces the result that, when passed back to the chat,
        // retitles the chat to the new name.
        info.onBackPressed()
        shadowOf(chat).receiveResult(Intent(chat, ChatGroupInfoActivity::class.java), Activity.RESULT_OK, shadowOf(info).resultIntent)
        assertEquals("Sculptors", chat.findViewById<TextView>(R.id.jmuiTitle)!!.text.toString())

        // A message is sent so that clearing has something to remove.
        JMessageClient.sendMessage(Conversation.createGroupConversation(groupId).createSendMessage(TextContent("hello")))
        val again = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        again.findViewById<View>(R.id.tvClearChatMessage)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        assertTrue(JMessageClient.getGroupConversation(groupId)!!.allMessage.isEmpty())
        // As owner, exiting dissolves the group. After confirming, the screen finishes,
        // MainActivity is started, and both the group and its conversation are gone.
        again.findViewById<View>(R.id.btnExitGroup)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { again.isFinishing }
        again.started(MainActivity::class.java)
        assertNull(ImStore.group(groupId))
        assertNull(JMessageClient.getGroupConversation(groupId))
    }

    /**
     * Logs in as the owner of a new group, opens its chat and then its info screen, and waits
     * until the name is shown. Returns the group id paired with the info activity.
     */
    private fun groupInfo(tel: String, name: String): Pair<Long, ChatGroupInfoActivity> {
        TestBackend.login(tel, "secret")
        val groupId = TestBackend.createGroup(name, "")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        val info = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        idleUntil { idle(); info.findViewById<TextView>(R.id.tvName)!!.text.toString() == name }
        return groupId to info
    }

    /** Writes a picture of the colour where the camera or the crop app was asked to write it. */
    private fun Activity.writePicture(request: Intent, color: Int) = contentResolver.openOutputStream(request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
        // Builds a 64 by 64 image of one colour, 4096 pixels, and compresses it to PNG. use closes
        // the stream before the result is delivered.
        Bitmap.createBitmap(IntArray(64 * 64) { color }, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    @Test
    fun theOwnerSetsHisNicknameCopiesTheGroupIdAndChangesTheAvatarToACroppedPhoto() {
        val (groupId, info) = groupInfo("13923000300", "Weavers")
        val me = JMessageClient.getMyInfo().userName

        val modify = info.open(R.id.llNickName, ModifyTextInfoActivity::class.java)
        modify.findViewById<EditText>(R.id.etContent)!!.setText("Weaver Wu")
        modify.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }.performClick()
        shadowOf(info).receiveResult(Intent(info, ModifyTextInfoActivity::class.java), Activity.RESULT_OK, shadowOf(modify).resultIntent)
        // The nickname value is shown in the row's parent, so that parent's TextViews are searched
        // for it.
        val shown = info.findViewById<View>(R.id.llNickName)!!.parent as ViewGroup
        idleUntil { idle(); shown.children.any { it is TextView && it.text.toString() == "Weaver Wu" } }
        // The nickname must be stored in the owner's member entry, not just displayed.
        assertEquals("Weaver Wu", ImStore.group(groupId).getGroupMember(me, null).nickName)

        // A long click on the id row copies the numeric group id to the clipboard as text.
        info.findViewById<View>(R.id.llGroupId)!!.performLongClick()
        assertEquals(groupId.toString(), info.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())

        info.findViewById<View>(R.id.avatar)!!.performClick()
        // The click shows UploadImageDialog as a fragment. Idling lets that fragment transaction
        // commit before the lookup.
        idle()
        val picker = info.supportFragmentManager.fragments.filterIsInstance<UploadImageDialog>().single()
        picker.requireView().findViewById<View>(R.id.tvCamera)!!.performClick()
        val camera = shadowOf(info).nextStartedActivityForResult
        // The camera step writes a red picture to the output Uri of the camera Intent.
        info.writePicture(camera.intent, Color.RED)
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        val crop = shadowOf(info).nextStartedActivityForResult
        // The camera picture is not uploaded directly. It is handed to a crop Intent, whose output
        // the test fills with blue.
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        info.writePicture(crop.intent, Color.BLUE)
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        idleUntil { idle(); ImStore.group(groupId).avatarFile != null }
        // The centre pixel at (32, 32) tells the pictures apart. Blue shows that the cropped
        // output became the avatar, not the red camera shot.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(ImStore.group(groupId).avatarFile.path).getPixel(32, 32))
        // The expected toast text includes a trailing space.
        assertEquals("更新成功 ", ShadowToast.getTextOfLatestToast())

        // again from a picture of the album, which the crop app crops
        val album = File(Environment.getExternalStorageDirectory(), "DCIM/loom.png")
        // The album picture is a red PNG under external storage, and the crop step again writes a
        // different colour.
        album.parentFile!!.mkdirs()
        album.outputStream().use { Bitmap.createBitmap(IntArray(64 * 64) { Color.RED }, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        info.findViewById<View>(R.id.avatar)!!.performClick()
        idle()
        info.supportFragmentManager.fragments.filterIsInstance<UploadImageDialog>().single().requireView().findViewById<View>(R.id.tvAlbum)!!.performClick()
        // The album picker's result carries the file Uri as its data, and the screen then starts a
        // crop on it.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(album)))
        val cropAlbum = shadowOf(info).nextStartedActivityForResult
        info.writePicture(cropAlbum.intent, Color.GREEN)
        shadowOf(info).receiveResult(cropAlbum.intent, Activity.RESULT_OK, Intent())
        // Green at the centre shows that the album path also uploads the cropped output.
        idleUntil { idle(); BitmapFactory.decodeFile(ImStore.group(groupId).avatarFile.path).getPixel(32, 32) == Color.GREEN }
    }

    @Test
    fun theGroupsQrCardIsSavedToTheAlbumAndSharedToWeChat() {
        // Registers ImageEditTest.MediaFiles as the MediaStore provider, so saving to the album
        // has a provider to write to.
        Robolectric.setupContentProvider(ImageEditTest.MediaFiles::class.java, MediaStore.AUTHORITY)
        val (_, info) = groupInfo("13923000301", "Potters")
        val qr = info.open(R.id.llGroupQrCode, ChatGroupQrCodeActivity::class.java)
        // The QR code is generated asynchronously, and a BitmapDrawable in the image view marks it
        // as ready.
        idleUntil { idle(); qr.findViewById<ImageView>(R.id.ivQrCode)!!.drawable is BitmapDrawable }
        val card = qr.findViewById<View>(R.id.clQrCode)!!

        qr.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
        // Exactly one .jpeg must be in the cache directory. Its size must equal the card view's
        // size, which shows the card itself was rendered into the picture.
        val saved = qr.cacheDir.listFiles()!!.single { it.name.endsWith(".jpeg") }
        val picture = BitmapFactory.decodeFile(saved.path)
        assertEquals(card.width to card.height, picture.width to picture.height)

        // The uid property is set only around the share and cleared in finally, so it does not
        // carry over to later tests in the same JVM.
        System.setProperty("umeng.profile.WEIXIN.uid", "uid-share")
        try {
            qr.findViewById<View>(R.id.btnShare)!!.performClick()
            idle()
            // The share dialog is the only fragment, and tvWx picks WeChat as the target. The
            // toast 分享成功 ends the wait.
            qr.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tvWx)!!.performClick()
            idleUntil { idle(); ShadowToast.getTextOfLatestToast() == "分享成功" }
        } finally {
            System.clearProperty("umeng.profile.WEIXIN.uid")
        }
    }
}
