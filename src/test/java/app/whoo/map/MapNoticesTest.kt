package app.whoo.map

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.host.click
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.requestFriend
import app.whoo.host.shown
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.maps.MapsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** What the map tells the user when shown: the push notification appeal and the notification badge. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapNoticesTest {

    @Test
    fun aUserWhoseNotificationsAreOffIsAppealedToOnce() = standInServer().use {
        val (activity, _) = signedInOnMap("quiet")
        // Notifications turned off in the system's settings after the log-in.
        shadowOf(activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // The map shown again (the settings closed) opens the appeal; closed, it does not come back.
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        activity.click(R.id.close_button)
        assertTrue(activity.reaches(R.id.AppealPushNotificationFragment))
        activity.writeScreen(File("target/screens/map-appeal"))
        activity.click(R.id.close_button)
        assertTrue(activity.reaches(R.id.MapsFragment))
        assertFalse(SharedPreferencesHelper(activity).isAppealPushNotificationNotYet)
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        activity.click(R.id.close_button)
        assertTrue(activity.reaches(R.id.MapsFragment))
        idleUntil(1000)
        assertEquals(R.id.MapsFragment, activity.navController().currentDestination?.id)
    }

    @Test
    fun theBadgeShowsWhileANotificationIsNew() = standInServer().use { server ->
        val (first, me) = signedInOnMap("badged")
        val features = first.shown<MapsFragment>().featureProvider
        server.featureFlag(me.user.id, "new_whoo_ui", true)
        idleUntil { features.on(FeatureToggle.UIRenewal) }
        first.finish()
        try {
            // The side menu of the new UI has the notifications button; nothing is new yet.
            val activity = launchMain()
            val maps = activity.shownFragment() as MapsFragment
            val badge = maps.requireView().findViewById<View>(R.id.notification_badge)!!
            assertTrue(maps.requireView().findViewById<View>(R.id.notification_button)!!.isShown)
            idleUntil(1000)
            assertEquals(View.GONE, badge.visibility)

            // A friend request is new: the map shown again shows the badge.
            createUser("asker").requestFriend(me.user.id)
            clickWhenReady(maps, R.id.add_friend_button)
            assertTrue(activity.reaches(R.id.addFriendFragment))
            (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
            idleUntil { badge.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, badge.visibility)
            activity.writeScreen(File("target/screens/map-badge"))

            // Read in the notifications screen, it is new no more.
            assertTrue(activity.openFromSideMenu(R.id.notification_button, R.id.NotificationsFragment))
            idleUntil(2000)
            (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
            assertTrue(activity.reaches(R.id.MapsFragment))
            idleUntil { badge.visibility == View.GONE }
            assertEquals(View.GONE, badge.visibility)
        } finally {
            // The app keeps the flags it last heard for the rest of the test run: off again for the tests after this.
            server.featureFlag(me.user.id, "new_whoo_ui", false)
            idleUntil { !features.on(FeatureToggle.UIRenewal) }
        }
    }
}
