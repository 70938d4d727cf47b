package app.whoo.push

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.whoo.R
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.markerOf
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.navController
import app.whoo.host.receivePush
import app.whoo.host.requestFriend
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.maps.MapsFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes for a friend request and a friend's location reach a logged-in app's map. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun pushesReachTheLoggedInApp() = standInServer().use {
        val bob = createUser("bob")
        val (activity, alice) = signedInOnMap("alice")
        val app = activity.application
        // The logged-in app's next start sends the device's push token.
        launchMain()

        // A friend request: a notification whose tap opens the map, which shows the new friend's page.
        bob.requestFriend(alice.user.id)
        app.receivePush()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("bob", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The map takes the tap's target once it is shown, which takes a while here.
        assertTrue(opened.reaches(R.id.UserPageFragment, 30_000))
        assertEquals(bob.user.id, opened.navController().currentBackStackEntry!!.arguments!!.getLong("userId"))
        (opened.shownFragment() as androidx.fragment.app.DialogFragment).dialog!!.onBackPressed()
        assertTrue(opened.reaches(R.id.MapsFragment))

        // With the map's socket down, a friend's new locations come as pushes: the first puts the
        // friend's marker on the map, the next moves it.
        val maps = opened.shownFragment() as MapsFragment
        val connected = maps.viewModel.socketConnected.also { live -> live.observeForever {} }
        idleUntil { connected.value == true }
        maps.viewModel.disConnect()
        alice.requestFriend(bob.user.id)
        bob.postLocation(35.66, 139.70)
        app.receivePush()
        idleUntil { maps.markerOf(bob) != null }
        bob.postLocation(35.67, 139.71)
        app.receivePush()
        idleUntil { maps.markerOf(bob)?.location == LatLng(35.67, 139.71) }
        assertEquals(LatLng(35.67, 139.71), maps.markerOf(bob)?.location)
    }
}
