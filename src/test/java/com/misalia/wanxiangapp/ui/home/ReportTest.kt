/*
 * Submits a report on a forum post through ReportActivity. A submit with no reason is refused with
 * a toast. The test then checks reasons, enters text, returns two cache files as the image
 * picker's result, and submits again, which must finish the screen. The stored report is read back
 * from the backend and compared field by field. Each uploaded object's bytes must equal those of
 * the matching file.
 */
package com.misalia.wanxiangapp.ui.home

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A forum post's report with two picked images, started with the extras that the forum's operation dialog hands it. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Test
    fun aReportNeedsAReasonAndKeepsTheReasonsCheckedAndTheImagesPicked() {
        val uuid = TestBackend.login("13916000121", "pw16report")
        // createExtras gets kind 7, a null episode and resource forum-1. The null episode is
        // stored as "0", as checked below.
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.misalia.wanxiangapp", ReportActivity::class.java.name)
            .putExtras(ReportActivity.createExtras("7", null, "forum-1"))
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // The submit button is found by its text inside the toolbar; single() fails if there is
        // none or more than one.
        val submit = report.findViewById<View>(R.id.toolbar)!!.let { bar -> ArrayList<View>().also { bar.findViewsWithText(it, report.getString(R.string.lbl_btn_submit), View.FIND_VIEWS_WITH_TEXT) }.single() }
        submit.performClick()
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())

        report.findViewById<CheckBox>(R.id.ckOther)!!.performClick()
        report.findViewById<CheckBox>(R.id.ckPiracy)!!.performClick()
        report.findViewById<CheckBox>(R.id.ckViolence)!!.performClick()
        // After the piracy and violence clicks, other is no longer checked. Only those two reasons
        // reach the report, as cate_ids 2 and 4.
        assertEquals(false, report.findViewById<CheckBox>(R.id.ckOther)!!.isChecked)
        report.findViewById<EditText>(R.id.reportContent)!!.setText("盗用他人作品")
        // Two small cache files whose bytes are compared with the uploaded objects at the end.
        val shots = listOf(1, 2).map { File(report.cacheDir, "report$it.png").apply { writeBytes(byteArrayOf(it.toByte(), 16)) } }
        report.findViewById<RecyclerView>(R.id.rv_images)!!.row(0).findViewById<View>(R.id.feedImageView)!!.performClick()
        // The picker that the first image cell started is answered with both files in one
        // ClipData, so a single pick adds two images.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(shots[0])).apply { addItem(ClipData.Item(Uri.fromFile(shots[1]))) }
        })
        submit.performClick()
        idleUntil { report.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one stored report carries this user's uid.
        val kept = TestBackend.backend.comments.reports().single { it["uid"] == uuid }
        assertEquals(listOf("7", "0", "forum-1", "盗用他人作品", listOf("2", "4")),
            listOf(kept["report_cate"], kept["episode"], kept["resource_id"], kept["content"], kept["cate_ids"]))
        assertEquals(2, (kept["img_urls"] as List<*>).size)
        (kept["img_urls"] as List<*>).forEachIndexed { i, key -> assertArrayEquals(shots[i].readBytes(), TestBackend.backend.oss.`object`(key as String)) }
    }
}
