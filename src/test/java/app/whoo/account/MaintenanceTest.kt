package app.whoo.account

import android.content.Intent
import android.net.Uri
import android.view.View
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.maintenance.MaintenanceFragment
import androidx.lifecycle.ViewModelProvider
import app.whoo.ui.version_control.ForceUpdateFragment
import app.whoo.ui.version_control.ForceUpdateFragmentViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the maintenance screen while the server is down for maintenance, and the forced update. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Test
    fun maintenanceCoversTheAppUntilItEnds() = standInServer().use {
        standIn("POST", "stand-in/maintenance?on=true")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MaintenanceFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MaintenanceFragment)

        // Back from the background after the maintenance: the app starts anew.
        standIn("POST", "stand-in/maintenance?on=false")
        app.pause().resume()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertNotNull(restart)
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun tooOldAppIsSentToTheUpdate() = standInServer().use {
        val config = FirebaseRemoteConfig.getInstance()
        val usual = config.getString(VERSION_CONTROL)
        config.setDefaultsAsync(mapOf(VERSION_CONTROL to """{"minimum_support_version":9999,"recommend_version":0,"update_url":"https://example.com/update"}"""))
        try {
            val activity = launchMain()
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ForceUpdateFragment }
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
            assertTrue(screen is ForceUpdateFragment)
            val updateUrl = ViewModelProvider(screen!!)[ForceUpdateFragmentViewModel::class.java].updateUrl
            idleUntil { updateUrl.value != null }
            screen.requireView().findViewById<View>(R.id.update_button)!!.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("https://example.com/update"), opened.data)
        } finally {
            config.setDefaultsAsync(mapOf(VERSION_CONTROL to usual))
        }
    }

    private companion object {
        const val VERSION_CONTROL = "android_version_control"
    }
}
