/*
 * Opens photography and illustration works by their numeric app links and checks each one's
 * toolbar title and picture count. It then posts a comment on an illustration and waits for it to
 * appear as a row after the pictures. open() checks that the link resolves to the expected screen
 * and returns the title and item count as one pair, so each work is checked by a single
 * assertEquals.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.buildWxUri
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.home.activity.IllustrationDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.PhotographyDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A photography cover's link (55) and an illustration's (56) show the work's pictures. */
@RunWith(RobolectricTestRunner::class)
class PictureWorksTest {
    /**
     * screen is typed as a PhotographyDetailsActivity subclass, so IllustrationDetailsActivity can
     * be passed. The resolve check makes sure the link reaches that exact class.
     */
    private fun open(path: String, worksId: String, screen: Class<out PhotographyDetailsActivity>): Pair<String, Int> {
        val link = Intent(Intent.ACTION_VIEW, path.buildWxUri("works_id" to worksId))
        assertEquals(screen.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val details = Robolectric.buildActivity(screen, link).setup().get()
        val pictures = details.findViewById<RecyclerView>(R.id.rvContent)!!
        // The adapter is set only after the work has loaded, and its count is read straight after.
        idleUntil { pictures.adapter != null }
        return details.findViewById<Toolbar>(R.id.toolbar)!!.title.toString() to pictures.adapter!!.itemCount
    }

    @Test
    fun photographyAndIllustrationShowTheirPictures() {
        TestBackend.backend
        assertEquals("摄影作品2" to 3, open("55", "w55-2", PhotographyDetailsActivity::class.java))
        assertEquals("插画作品1" to 2, open("56", "w56-1", IllustrationDetailsActivity::class.java))
    }

    @Test
    fun aCommentPostedOnAnIllustrationShowsAsARowUnderItsPictures() {
        // This test logs in before opening the screen, unlike the first, because it posts a
        // comment.
        TestBackend.login("13917000102", "pw")
        val link = Intent(Intent.ACTION_VIEW, "56".buildWxUri("works_id" to "w56-2"))
        val details = Robolectric.buildActivity(IllustrationDetailsActivity::class.java, link).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.rvContent)!!
        idleUntil { list.adapter != null }
        // The picture count is taken before posting because the new comment becomes the item at
        // index pictures. With 2 pictures, for example, the comment is row 2.
        val pictures = list.adapter!!.itemCount
        details.findViewById<EditText>(R.id.editOperatorName)!!.setText("好看的插画")
        details.findViewById<View>(R.id.btnSendComment)!!.performClick()
        idleUntil { list.adapter!!.itemCount == pictures + 1 }
        // The backend must hold exactly one comment for work w56-2 of kind 56.
        assertEquals(1, TestBackend.backend.comments.count("56", "w56-2"))
        // The comment row's text may be bound after the row appears, so the check waits for it.
        idleUntil { list.row(pictures).findViewById<TextView>(R.id.commentText)!!.text.toString() == "好看的插画" }
    }
}
