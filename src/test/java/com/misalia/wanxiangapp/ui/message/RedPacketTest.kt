/*
 * Checks how shares of a red packet are taken through the open dialog on the main screen. The open
 * helper shows the dialog for a packet and taps it. It then reads the details screen's intent,
 * checks the screen's class and the packet id, and returns the status string. The test expects
 * "200" when a share is taken and "700" when the same account opens the packet again. It expects
 * "701" once both shares are gone and "领取失败" when the sender opens their own packet. The last
 * details intent is kept so that its screen can be built and checked.
 */
package com.misalia.wanxiangapp.ui.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.message.activity.RedEnvelopeDetailsActivity
import com.misalia.wanxiangapp.ui.message.dialog.OpenRedPacketDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    /**
     * Set by each call to open, so it always holds the most recent details intent.
     */
    private lateinit var details: Intent

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Opens the packet from the main screen; returns the status that the details screen gets. */
    private fun open(packetId: Int): String {
        // A new main screen is built on every call, so the next started activity belongs to this
        // open only.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = OpenRedPacketDialog(main)
        dialog.showWithPacketId(packetId)
        dialog.findViewById<View>(R.id.ivOpen)!!.performClick()
        // The dialog closes once opening has finished, and only then is the details intent read.
        idleUntil { !dialog.isShowing }
        details = shadowOf(main).nextStartedActivity
        assertEquals(RedEnvelopeDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(packetId, details.getIntExtra("red_packet_id", -1))
        return details.getStringExtra("status")!!
    }

    @Test
    fun eachAccountTakesOneShareUntilNoneAreLeft() {
        val sender = TestBackend.login("13922000041", "secret41")
        // Ten coins in two shares, so each share is 5, as the details rows show.
        val packet = TestBackend.backend.redPackets.add(sender, 10, 2)
        TestBackend.login("13922000042", "secret42")
        assertEquals("200", open(packet))
        // The same account opening the packet again gets "700", and no share is taken.
        assertEquals("700", open(packet))
        TestBackend.login("13922000043", "secret43")
        assertEquals("200", open(packet))
        TestBackend.login("13922000044", "secret44")
        // A third account comes after both shares are taken and gets "701".
        assertEquals("701", open(packet))
        // the details list each taker with the share taken
        val takers = Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, details).setup().get().findViewById<RecyclerView>(R.id.rvReceiveUser)!!
        // The details list fills in asynchronously, so the test waits until both takers are shown.
        idleUntil { takers.adapter?.itemCount == 2 }
        // Takers are listed in the order they took their shares, each with 10 / 2 = 5 coins.
        for ((position, name) in listOf(0 to "用户0042", 1 to "用户0043")) {
            assertEquals(name, takers.row(position).findViewById<TextView>(R.id.tvName)!!.text.toString())
            assertEquals("5象币", takers.row(position).findViewById<TextView>(R.id.tvWxCoin)!!.text.toString())
        }
    }

    @Test
    fun aTakerIsPaidHisShareAndTheDetailsTellTheSenderAndTheTotalsButTheSenderTakesNone() {
        val sender = TestBackend.login("13935000201", "secret1")
        val packet = TestBackend.backend.redPackets.add(sender, 10, 2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = OpenRedPacketDialog(main)
        dialog.showWithPacketId(packet)
        dialog.findViewById<View>(R.id.ivOpen)!!.performClick()
        // The sender opens their own packet and gets the failure toast, so no share is taken.
        idleUntil { ShadowToast.getTextOfLatestToast() == "领取失败" }
        val taker = TestBackend.login("13935000202", "secret2")
        assertEquals("200", open(packet))
        // The taker's coin balance is 5 after one share, since 10 is split in 2.
        assertEquals(5, TestBackend.backend.users.coins(taker))
        val screen = Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, details).setup().get()
        // The summary shows 1 of 2 shares and 5 of 10 coins taken.
        idleUntil { screen.findViewById<TextView>(R.id.tvShowInfo)!!.text.toString() == "已领取1/2个，共5/10象币" }
        assertEquals("来自用户0201的红包", screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
    }
}
