/*
 * Exercises the comments on work w1-1, category "1", both through view models and through real
 * screens. One account posts, a second account replies and opens the reply page that lookReply
 * starts, and the page returns its comment count when finished. Switching accounts means making a
 * new CommentViewModel after each login, which is why comments() builds a fresh one on every call.
 * WorksDetailsViewModel is reloaded to check the work's stored comment count after posting and
 * after deleting.
 */
package com.misalia.wanxiangapp.ui.home

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.home.activity.ComicDetailsActivity
import com.misalia.wanxiangapp.ui.common.activity.CommentReplyActivity
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The comments of a comic's details: the comments tab's view model is driven as the tab drives it, and the reply page, opened by a
 * comment's "look replies", is resumed without being shown, so that no row is made.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * A new view model on every call, always bound to cate "1" and resource w1-1.
     */
    private fun comments() = CommentViewModel().apply { cateId = "1"; resourceId = "w1-1" }

    @Test
    fun aCommentIsPostedRepliedToOnItsReplyPageAndDeletedByItsAuthor() {
        TestBackend.login("13916000111", "pw16first")
        // A bare activity gives lookReply a View to start the reply page from, and gives getString
        // a context.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = comments()
        first.loadComments("0")
        // A blank comment; the result is polled because the answer is asynchronous.
        first.postComment("  ")
        idleUntil { first.result.value != null }
        // the backend refuses it ("000"), which the app answers with its no-data text
        assertEquals("000" to host.getString(R.string.no_data), first.result.value!!.code to first.result.value!!.mes)
        first.postComment("第一条评论")
        idleUntil { first.commentList.value?.size == 1 }
        first.postComment("第二条评论")
        idleUntil { first.commentList.value?.size == 2 && first.totalCount.value == 2 }
        // The list is newest first: the second post is at index 0, the first at 1.
        assertEquals("第二条评论", first.commentList.value!![0].commentContent)

        TestBackend.login("13916000112", "pw16second")
        val second = comments()
        second.loadComments("0")
        idleUntil { second.commentList.value?.size == 2 }
        // The reply goes to the older comment at index 1.
        second.reply("回复一", second.commentList.value!![1].id)
        idleUntil { second.replySuccess.value == true }
        // Reloading is what brings the new replyNumbers into the list.
        second.loadComments("0")
        idleUntil { second.commentList.value!![1].replyNumbers == 1 }
        val commented = second.commentList.value!![1]

        // lookReply starts the reply page for result on the host, and that intent builds the page
        // below.
        commented.lookReply(View(host))
        val replyPage = Robolectric.buildActivity(CommentReplyActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).create().start().resume().get()
        val list = replyPage.findViewById<RecyclerView>(R.id.rvReplyComments)!!
        idleUntil { list.adapter?.itemCount == 1 }
        replyPage.findViewById<android.widget.EditText>(R.id.editOperatorName)!!.setText("回复二")
        replyPage.findViewById<View>(R.id.btnSendComment)!!.performClick()
        idleUntil { list.adapter?.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.thumbsUpCheck)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        // After a like, the button's text is the like count, here 1.
        assertEquals("1", list.row(1).findViewById<CompoundButton>(R.id.thumbsUpCheck)!!.text.toString())
        replyPage.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(replyPage).resultCode)
        // comment_count is 2: the reply posted through the view model plus the one posted on the
        // page.
        assertEquals(2, shadowOf(replyPage).resultIntent.getIntExtra("comment_count", 0))

        val details = WorksDetailsViewModel()
        details.loadDetails("w1-1", "1")
        // Two top-level comments with two replies give a work comment count of 2, so replies do
        // not add to it.
        idleUntil { details.worksData.value?.comment == 2 }

        // the author deletes a comment of its own, and its replies go with it
        TestBackend.logIn("13916000111", "pw16first")
        val own = comments()
        own.loadComments("0")
        idleUntil { own.commentList.value?.size == 2 }
        // Index 1 is the first comment, the one that carries the replies.
        own.deleteComment(own.commentList.value!![1])
        idleUntil { own.commentList.value?.size == 1 }
        val reopened = WorksDetailsViewModel()
        reopened.loadDetails("w1-1", "1")
        idleUntil { reopened.worksData.value?.comment == 1 }
    }

    @Test
    fun aCommentPostedOnTheDetailsOfAHomeTabCoverShowsAsARowWhoseLikeStays() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        TestBackend.login("13915000002", "pw15comments")
        val (_, home) = homeTab()
        // the comic tab's newest comic
        val cover = home.page(3, 1, 5).openFirstCover(0)
        val details = Robolectric.buildActivity(ComicDetailsActivity::class.java, cover).setup().get()
        details.findViewById<EditText>(R.id.editOperatorName)!!.setText("封面评论")
        details.findViewById<View>(R.id.btnSendComment)!!.performClick()
        val comments = details.findViewById<RecyclerView>(R.id.rvComment)!!
        idleUntil { comments.adapter?.itemCount == 1 }
        assertEquals("封面评论", comments.row(0).findViewById<TextView>(R.id.commentText)!!.text.toString())
        comments.row(0).findViewById<View>(R.id.thumbsUpCheck)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        assertEquals("1", comments.row(0).findViewById<CompoundButton>(R.id.thumbsUpCheck)!!.text.toString())

        // A second details screen on the same intent reloads from the backend, so the like must be
        // stored there and not only in the first screen's row.
        val reopened = Robolectric.buildActivity(ComicDetailsActivity::class.java, cover).setup().get()
        val again = reopened.findViewById<RecyclerView>(R.id.rvComment)!!
        idleUntil { again.adapter?.itemCount == 1 }
        val like = again.row(0).findViewById<CompoundButton>(R.id.thumbsUpCheck)!!
        assertEquals(true to "1", like.isChecked to like.text.toString())
    }
}
