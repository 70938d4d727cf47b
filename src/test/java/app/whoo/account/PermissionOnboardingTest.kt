package app.whoo.account

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.os.PowerManager
import app.whoo.R
import app.whoo.host.answerPermissionPrompt
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logInOnScreens
import app.whoo.host.reaches
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.standin.StandInServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** After logging in, the permission screens (location, notifications, background) lead to the map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionOnboardingTest {

    @Test
    fun loggedInUserIsLedThroughThePermissionsToTheMap() = standInServer().use {
        val account = createUser("frank")
        val activity = launchMain()
        // The device's location is on.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.logInOnScreens(account)
        assertTrue(activity.reaches(R.id.DoneFragment))

        // The location step asks for location while in use, then at all times (a separate prompt since Android 11).
        assertTrue(activity.reaches(R.id.PermissionAlwaysFragment))
        idleUntil(500)
        activity.writeScreen(File("target/screens/permission-location"))
        activity.answerPermissionPrompt(allow = true)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.answerPermissionPrompt(allow = true)

        // The notification step asks for the permission; allowing it sends the device's push token.
        assertTrue(activity.reaches(R.id.PermissionPushNotificationFragment))
        idleUntil(1000)
        activity.writeScreen(File("target/screens/permission-push"))
        activity.answerPermissionPrompt(allow = true)
        assertTrue(activity.reaches(R.id.PermissionBackgroundFragment))
        activity.writeScreen(File("target/screens/permission-background"))
        val pushToken = FirebaseMessaging.getInstance().token.result
        assertEquals(200, standIn("GET", "stand-in/pushes?token=$pushToken").first)

        // The background step asks to be left out of battery optimisation, then the map opens.
        activity.click(R.id.btn_approve)
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        val settings = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(activity.reaches(R.id.DoneFragment))
        assertTrue(activity.reaches(R.id.MapsFragment))
    }

    /** Denying the notification prompt is what the server records, then and when the app opens again. */
    @Test
    fun deniedNotificationsAreRecordedAsDenied() {
        val state = File.createTempFile("stand-in", ".json").apply { deleteOnExit() }
        StandInServer(state.toPath(), null).start(8765).use {
            val account = createUser("grace")
            val activity = launchMain()
            shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            activity.logInOnScreens(account)
            assertTrue(activity.reaches(R.id.PermissionAlwaysFragment))
            idleUntil(500)
            activity.answerPermissionPrompt(allow = true)
            activity.answerPermissionPrompt(allow = true)
            assertTrue(activity.reaches(R.id.PermissionPushNotificationFragment))
            idleUntil(1000)
            // A first refusal: the system may ask again.
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
            activity.answerPermissionPrompt(allow = false)
            assertTrue(activity.reaches(R.id.PermissionBackgroundFragment))
            fun permission() = JsonParser.parseString(state.readText()).asJsonObject["users"].asJsonObject["${account.user.id}"]
                .asJsonObject["settings"].asJsonObject["permission"]?.asString
            assertEquals("denied", permission())
            activity.finish()
            launchMain()
            idleUntil(1000)
            assertEquals("denied", permission())
        }
    }
}
