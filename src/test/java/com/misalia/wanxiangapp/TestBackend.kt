/*
 * Drives the app's screens under Robolectric against one shared backend object, which is created
 * and started on the first read of backend and then kept for the whole run. Answers to network
 * calls arrive on the main looper, so every wait goes through idleUntil, which pumps that looper
 * until a condition holds. settle waits until the OkHttp dispatcher has no call left before the
 * next screen is built. The login helpers chain: login adds the account and calls logIn, which
 * logs out, settles, fills LoginActivity and waits for the saved "is_login" flag. The other
 * helpers open MainActivity tabs, lay out list rows, read started intents from the shadow, and
 * ready the network and WorkManager for the upload workers.
 */
package com.misalia.wanxiangapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.ui.create.CreateFragment
import androidx.startup.InitializationProvider
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.LoginManager
import backend.Backend
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.ByteBuffer
import kotlin.random.Random

/**
 * The backend stand-in, started once for the tests: RetrofitManager reads the base URL once.
 */
object TestBackend {
    /**
     * The lazy holder is kept separately from backend so that settleIfStarted can ask
     * isInitialized without starting the server as a side effect.
     */
    private val started = lazy { Backend().also { it.start() } }
    /**
     * Delegating to the lazy means the first read of backend anywhere constructs and starts it.
     */
    val backend: Backend by started

    /** Settles the calls of a test that used the backend (TestAppClient, after each test). */
    fun settleIfStarted() {
        // Tests that never touched the backend skip settle and leave it unstarted.
        if (started.isInitialized()) settle()
    }

    /** Runs the main looper until done holds (answers from the backend arrive there), for at most 30 s (builds share the machine). */
    fun idleUntil(done: () -> Boolean) {
        // The deadline is in wall-clock milliseconds. Each turn idles the main looper and then
        // sleeps 20 ms, which gives the OkHttp threads time to post their answers.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // done is checked once more after the loop, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(done())
    }

    /**
     * Waits until no call to the backend runs or waits, then runs their answers, which they posted
     * to the main looper; so none lands later, on a screen of the test that comes next.
     */
    fun settle() {
        val calls = RetrofitManager.okHttpClient().dispatcher
        // The sum is zero only when no call is running or waiting. idleUntil keeps pumping the
        // looper meanwhile, so a callback that enqueues a follow-up call is counted too.
        idleUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
        // A last idle runs the answers posted by calls that finished during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds an account, logs it in on the password screen and returns its uuid once logged in. */
    fun login(tel: String, password: String): String {
        val uuid = backend.accounts.add(tel, null, password)
        logIn(tel, password)
        return uuid
    }

    /** Logs an account that the backend has in on the password screen, after logging out. */
    fun logIn(tel: String, password: String) {
        LoginManager.logout()
        // The server's logout goes out on its own; had it gone out after this login, it would end this login's session.
        settle()
        // setup drives the activity through create, start and resume, so its views and listeners
        // exist before the fields are filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etAccount)!!.setText(tel)
        login.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        login.findViewById<CheckBox>(R.id.ckProtocol)!!.isChecked = true
        // Another account may be logged in already: wait for this login's own save.
        SPreferenceHelper.getInstance().putBoolean("is_login", false)
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        // Because the flag was reset just before the click, it can only turn true from this
        // login's own save.
        idleUntil { SPreferenceHelper.getInstance().getBoolean("is_login") }
    }

    /** The friends (IM user names) ask the account of uuid for friendship, which accepts; it stays logged in. */
    fun befriend(uuid: String, friends: List<String>) {
        // IM user names are the uuid with hyphens turned into underscores; for example, "a-b"
        // becomes "a_b". The uuid itself is the IM password, so friend.replace("_", "-") gives
        // each friend's password back.
        val name = uuid.replace("-", "_")
        // For each friend, the invitation is sent while logged in as the friend, and the account
        // then logs in to accept it. The order matters, because the account ends up logged in as
        // name.
        friends.forEach { friend ->
            cn.jpush.im.android.api.JMessageClient.login(friend, friend.replace("_", "-"), null)
            cn.jpush.im.android.api.ContactManager.sendInvitationRequest(name, null, "hi", null)
            cn.jpush.im.android.api.JMessageClient.login(name, uuid, null)
            cn.jpush.im.android.api.ContactManager.acceptInvitation(friend, null, null)
        }
        // The wait passes at once for an empty list. It times out if any friend is missing from
        // the stored friends of name.
        idleUntil { cn.jpush.im.android.api.ImStore.account(name).friends.containsAll(friends) }
    }

    /** Creates a group owned by the logged-in IM user and returns its id. */
    fun createGroup(name: String, description: String): Long {
        // 0 means that no answer has come yet. A callback that reports id 0 would therefore make
        // idleUntil time out and fail the test.
        var groupId = 0L
        cn.jpush.im.android.api.JMessageClient.createGroup(name, description, object : cn.jpush.im.android.api.callback.CreateGroupCallback() {
            override fun gotResult(code: Int, message: String?, id: Long) { groupId = id }
        })
        idleUntil { groupId != 0L }
        return groupId
    }

    /** The row at position of a list, laid out as the screen would. */
    fun RecyclerView.row(position: Int): View {
        // RecyclerView creates no view holders until it is measured and laid out. The fixed 1080
        // by 1920 size decides which positions get a row; a position beyond it gives null, and the
        // !! then throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** MainActivity showing the user tab. */
    fun userTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the navigation listener just as a tap would.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.user
        // tvFan exists only after the user tab's fragment has put its view into the hierarchy.
        idleUntil { main.findViewById<View>(R.id.tvFan) != null }
        return main
    }

    /** MainActivity's create tab with the card at position shown; gives the tab's view. */
    fun createTab(position: Int): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.create
        // The idle commits the fragment transaction, without which findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment.TAG)!!.requireView()
        create.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(position)!!.select()
        // The idle lets the tab selection move the pager before the caller reads its pages.
        shadowOf(Looper.getMainLooper()).idle()
        return create
    }

    /** Taps the create tab's card at position and gives the intent of the works list that it starts. */
    fun createCard(position: Int): Intent {
        // The first child of ViewPager2 is its internal RecyclerView. createTab selected the tab
        // of the same position, so that card's page is laid out.
        val pages = createTab(position).findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnCreate)!!.performClick()
        // nextStartedActivity removes and returns the oldest intent that has not been read yet; it
        // is null if the tap started nothing.
        return shadowOf(pages.context as Activity).nextStartedActivity
    }

    /** Taps the view and sets up the activity that the tap started. */
    fun <T : Activity> Activity.open(id: Int, screen: Class<T>): T {
        findViewById<View>(id)!!.performClick()
        // The started intent is consumed here and passed to buildActivity, so its extras reach the
        // new screen.
        return Robolectric.buildActivity(screen, shadowOf(this).nextStartedActivity).setup().get()
    }

    /** The intent with which the activity started the screen, skipping the other screens it started. */
    fun Activity.started(screen: Class<*>): Intent =
        generateSequence { shadowOf(this).nextStartedActivity }.first { it.component?.className == screen.name }

    /** The device's network is up, which the upload workers wait for, and WorkManager is started. */
    fun startWorkers() {
        // The native runtime sets up its NIO buffer classes on first use, which fails off the main
        // thread (a worker or player thread): use them here first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // getSystemService with a class returns the shadowed ConnectivityManager, whose network
        // state the next lines replace.
        val connectivity = AppClient.getContext().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network gets capabilities that carry only VALIDATED, so code that asks for
        // the active network's capabilities sees a working connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // InitializationProvider runs the androidx.startup initializers, which is how WorkManager
        // gets started here.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The texts of the buttons that the dialog shows. */
    fun Dialog.shownButtons(): List<String> =
        window!!.decorView.allViews.filter { it is Button && it.isShown }.map { (it as Button).text.toString() }.toList()

    /** A file of 3000 random bytes under the app's files. */
    fun file(name: String) =
        File(AppClient.getContext().filesDir, name).apply { writeBytes(Random.nextBytes(3_000)) }.path
}
