package app.whoo.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.UserLocations
import app.whoo.host.createUser
import app.whoo.host.launchMain
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.receivePush
import app.whoo.host.requestFriend
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.service.MessagingService
import app.whoo.ui.MainActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 of the push part: pushes for a friend request and a friend's location reach a logged-in app. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun pushesReachTheLoggedInApp() = standInServer().use {
        val bob = createUser("bob")
        val (activity, alice) = signedInOnMap("alice")
        val app = activity.application
        // The logged-in app's next start sends the device's push token.
        launchMain()

        // A friend request: a notification whose tap opens the map with the new friend to show.
        bob.requestFriend(alice.user.id)
        app.receivePush()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("bob", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(opened.reaches(R.id.MapsFragment))
        assertEquals(bob.user.id, SharedPreferencesHelper(app).takeNewFriendId())

        // A friend's new location goes to the map's receiver.
        alice.requestFriend(bob.user.id)
        val locations = mutableListOf<UserLocations.UserLocation>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                locations += Gson().fromJson(intent.getStringExtra("data"), UserLocations.UserLocation::class.java)
            }
        }, IntentFilter(MessagingService.INTENT_ACTION_LOCATION_PAYLOAD))
        bob.postLocation(35.66, 139.70)
        app.receivePush()
        assertEquals(bob.user.id, locations.single().user.id)
        assertEquals(35.66, locations.single().latitude, 1e-6)
    }
}
