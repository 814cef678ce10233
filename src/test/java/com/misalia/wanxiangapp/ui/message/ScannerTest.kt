/*
 * Scans QR codes through the user tab's scan button by picking a picture from the album. A plain
 * code shows its text on the result screen. A web login code opens a login screen that approves
 * the login on the backend. A group's QR code opens that group's introduction. The scan helper
 * chains three screens: the result screen asks the capture screen for a result, and the capture
 * screen asks the album picker for one. Robolectric delivers no results by itself, so each result
 * is handed back by hand, innermost first.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupInfoActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupQrCodeActivity
import com.misalia.wanxiangapp.ui.message.activity.GroupIntroductionActivity
import com.misalia.wanxiangapp.ui.message.activity.QrLoginActivity
import com.misalia.wanxiangapp.ui.message.activity.ScannerResultActivity
import com.misalia.wanxiangapp.zxing.activity.CaptureActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import androidx.startup.InitializationProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The user tab's scan button, with a picture of the text's QR code picked from the album. */
    private fun scan(text: String): ScannerResultActivity {
        // The text is encoded as a 300 × 300 matrix of dark and light modules.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // The pixel array is filled row by row, so index i maps to x = i % 300 and y = i / 300;
        // for example, index 301 is (1, 1). Set modules become black and the rest white.
        return scan(Bitmap.createBitmap(IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }, 300, 300, Bitmap.Config.ARGB_8888))
    }

    private fun scan(bitmap: Bitmap): ScannerResultActivity {
        val scanner = TestBackend.userTab().open(R.id.btnScan, ScannerResultActivity::class.java)
        // The result screen starts the capture screen for a result, and that request is kept so
        // its result can be returned.
        val captureRequest = shadowOf(scanner).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, captureRequest.intent).setup().get()
        // The album button starts a picker for a result, which is answered a few lines below.
        capture.findViewById<View>(R.id.scanner_album)!!.performClick()
        val picture = File(AppClient.getContext().cacheDir, "qr.png")
        // PNG is lossless, so the saved picture keeps the exact pixels.
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file's URI is returned as the picker's result, and the capture screen decodes that
        // picture.
        shadowOf(capture).receiveResult(shadowOf(capture).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // A decoded code makes the capture screen finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        // The capture screen's result is passed on to the result screen, which shows the text or
        // acts on it.
        shadowOf(scanner).receiveResult(captureRequest.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        return scanner
    }

    @Test
    fun theScanButtonReadsAPlainCodeAndApprovesAWebLoginOfALoginCode() {
        val me = TestBackend.login("13924000201", "secret1")
        assertEquals("hello scanner", scan("hello scanner").findViewById<TextView>(R.id.tv_result)!!.text.toString())

        // Asks the backend for a web login code to scan.
        val code = TestBackend.backend.qrLogins.webLogin()
        val scanner = scan(code)
        idleUntil { scanner.isFinishing }
        val login = Robolectric.buildActivity(QrLoginActivity::class.java, scanner.started(QrLoginActivity::class.java)).setup().get()
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        // The login counts as approved by the scanning account's uuid.
        idleUntil { TestBackend.backend.qrLogins.approvedBy(code) == me }
        idleUntil { login.isFinishing }
    }

    @Test
    fun aGroupsQrCodeFromItsInfoScreenOpensItsIntroductionWhenScanned() {
        TestBackend.login("13924000202", "secret2")
        val groupId = TestBackend.createGroup("Painters", "we paint")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        val qr = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java).open(R.id.llGroupQrCode, ChatGroupQrCodeActivity::class.java)
        idleUntil { qr.findViewById<ImageView>(R.id.ivQrCode)!!.drawable is BitmapDrawable }
        // the code as the screen shows it, on a white page with a margin round it
        val code = (qr.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap
        // QR readers need a light border around the code, so a code w pixels wide is put on a
        // white page w + 60 wide, with 30 pixels on each side.
        val shown = Bitmap.createBitmap(code.width + 60, code.height + 60, Bitmap.Config.ARGB_8888)
        Canvas(shown).apply { drawColor(Color.WHITE); drawBitmap(code, 30f, 30f, null) }
        val scanner = scan(shown)
        idleUntil { scanner.isFinishing }
        // The group code leads to the group's introduction with its id.
        assertEquals(groupId, scanner.started(GroupIntroductionActivity::class.java).getLongExtra("group_id", 0))
    }
}
