/*
 * Tests the two screens that cover the whole app. Maintenance is switched on and off through a
 * POST to the server, and the forced update is brought on through a remote config default that is
 * restored afterwards. Both tests check coverage the same way: a real touch at the top screen's
 * start button must leave the navigation on TopFragment. tapThrough builds that touch as down and
 * up events sent to the window's decor view, so any view drawn above receives it first.
 */
package app.whoo.account

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.tap
import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.shownView
import app.whoo.host.writeScreen
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.maintenance.MaintenanceFragment
import app.whoo.ui.version_control.ForceUpdateFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The maintenance screen while the server is down for maintenance, and the forced update. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaintenanceTest {

    @Test
    fun maintenanceCoversTheAppUntilItEnds() = standInServer().use {
        // Turned on before the activity exists, so its first requests already meet maintenance.
        standIn("POST", "stand-in/maintenance?on=true")
        // Built through Robolectric rather than launchMain so the controller is kept for the pause
        // and resume below.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MaintenanceFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MaintenanceFragment)
        idleUntil(500)
        activity.writeScreen(File("target/screens/maintenance"))
        // TopFragment stays the destination under the cover, and it is still there after the tap.
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.tapThrough(R.id.btn_start)
        assertTrue(activity.reaches(R.id.TopFragment, timeoutMs = 500))
        // The tap may have landed on one of the screen's own links (they open other apps).
        while (shadowOf(activity).nextStartedActivity != null) continue

        // Back from the background after the maintenance: the app starts anew.
        standIn("POST", "stand-in/maintenance?on=false")
        // Pausing and resuming the same controller takes the activity through a return from the
        // background.
        app.pause().resume()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertNotNull(restart)
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Kotlin's infix and binds tighter than !=, so this tests the masked flag bit.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun tooOldAppIsSentToTheUpdate() = standInServer().use {
        val config = FirebaseRemoteConfig.getInstance()
        // The current value is kept so the finally block can put it back whatever the test's
        // outcome.
        val usual = config.getString(VERSION_CONTROL)
        // A minimum_support_version of 9999 makes the running app too old, and update_url is what
        // the update button must open.
        config.setDefaultsAsync(mapOf(VERSION_CONTROL to """{"minimum_support_version":9999,"recommend_version":0,"update_url":"https://example.com/update"}"""))
        try {
            val activity = launchMain()
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ForceUpdateFragment }
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
            assertTrue(screen is ForceUpdateFragment)
            idleUntil(500)
            activity.writeScreen(File("target/screens/force-update"))
            // The screen covers the app: a tap where the top screen's sign-up link lies stays on the update screen.
            assertTrue(activity.reaches(R.id.TopFragment))
            activity.tapThrough(R.id.btn_start)
            assertTrue(activity.reaches(R.id.TopFragment, timeoutMs = 500))

            // The first tap on Update opens the store page.
            screen!!.requireView().findViewById<View>(R.id.update_button)!!.tap()
            // nextStartedActivity takes the intent that the tap started from the shadow's queue.
            val opened = shadowOf(activity).nextStartedActivity
            assertNotNull(opened)
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("https://example.com/update"), opened.data)
        } finally {
            config.setDefaultsAsync(mapOf(VERSION_CONTROL to usual))
        }
    }

    /** A finger's tap on the window where the shown screen's view [id] lies, dispatched as the device would. */
    private fun MainActivity.tapThrough(id: Int) {
        val view = shownView<View>(id)
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Both events share the down time; the up event is stamped 50 ms later.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idleUntil(300)
    }

    private companion object {
        const val VERSION_CONTROL = "android_version_control"
    }
}
