/*
 * Follows the app's start from the launcher screen to MainActivity in one Robolectric run: each
 * pass sets up the activity for the current intent, runs the main looper's queued work, saves the
 * screen and takes the next intent that activity started, turning its component name into the
 * class to build. A guide pager on the way is moved to its last page and left with enter. At
 * MainActivity the other three tabs and the settings screen are captured and the run returns; if
 * an activity starts nothing before that, the run fails. The screen counter numbers the files in
 * the order shown.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.StartPageActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity and
 * follows the start to MainActivity, its tabs and the settings hub, saving a PNG of each screen under target/screens and
 * printing its visible texts. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        Backend().start()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // An empty intent for the first activity; null later means an activity started nothing,
        // which ends the loop.
        var intent: Intent? = Intent()
        var activityClass: Class<out Activity> = StartPageActivity::class.java
        var screen = 1
        while (intent != null) {
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            ShadowLooper.idleMainLooper()
            save(activity, screen++)
            if (activity is MainActivity) {
                // Each of the other tabs, as a tap on the bottom navigation shows it.
                listOf(R.id.create, R.id.message, R.id.user).forEach {
                    activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = it
                    ShadowLooper.idleMainLooper()
                    // With MainActivity as screen 3, the tabs become 4-MainActivity-create.png,
                    // 5-MainActivity-message.png and 6-MainActivity-user.png.
                    save(activity, screen++, "-" + activity.resources.getResourceEntryName(it))
                }
                // and the settings hub, which the user tab's row opens
                activity.findViewById<View>(R.id.tvSetting)!!.performClick()
                // Built from the intent the click started and saved under the next number, which
                // is not incremented since this is the last screen.
                save(Robolectric.buildActivity(SettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get(), screen)
                return
            }
            activity.findViewById<ViewPager>(R.id.gideViewPage)?.let { pager ->
                pager.currentItem = pager.adapter!!.count - 1
                activity.findViewById<View>(R.id.enter)!!.performClick()
            }
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            if (intent != null) activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        }
        error("the start ended before MainActivity")
    }

    private fun save(activity: Activity, screen: Int, tab: String = "") {
        val root = activity.window.decorView
        // A view not yet laid out has 0 width or height, which Bitmap.createBitmap rejects; the
        // minimum of 1 keeps it drawable.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}$tab.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $screen: ${activity.javaClass.name} -> $file")
        texts(root).forEach { println("  text: $it") }
    }

    /**
     * Depth-first in child order; a view that is not shown drops its whole subtree, and blank
     * texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
