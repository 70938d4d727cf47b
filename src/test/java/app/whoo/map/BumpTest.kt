package app.whoo.map

import android.os.Looper
import android.view.View
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.receivePush
import app.whoo.host.shot
import app.whoo.host.shownFragment
import app.whoo.host.tap
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.tapNewestNotification
import app.whoo.host.writeScreen
import app.whoo.ui.bump.BumpLimitDialogFragment
import app.whoo.ui.bump.BumpViewDialogFragment
import app.whoo.ui.maps.MapsFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * A friend's bump comes as a notification; its tap brings the user to the map with the
 * camera on the friend, bumps back and plays the bump, which closes by itself. Within the hour a
 * second bump shows the limit instead, which its close button closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BumpTest {

    @Test
    fun aBumpTapCentresTheFriendAndBumpsBackOncePerHour() = standInServer().use {
        val (first, me) = signedInOnMap("bumper")
        val friend = createUser("bumpee")
        befriend(me, friend)
        friend.postLocation(35.0116, 135.7681)
        val app = first.application
        // The logged-in app's next start sends the device's push token.
        launchMain()

        friend.bump(me.user.id)
        val maps = openBumpTap(app)
        idleUntil { maps.googleMap.cameraPosition.target == LatLng(35.0116, 135.7681) }
        assertEquals(LatLng(35.0116, 135.7681), maps.googleMap.cameraPosition.target)
        idleUntil { maps.childFragmentManager.findFragmentByTag("BumpViewDialogFragment") != null }
        val sheet = maps.childFragmentManager.findFragmentByTag("BumpViewDialogFragment") as BumpViewDialogFragment
        assertEquals(listOf(me.user.id), friend.call("GET", "user/bump").getAsJsonArray("users").map { it.asJsonObject["id"].asLong })
        val friendIcon = sheet.requireView().findViewById<View>(R.id.friend1)!!
        idleUntil { friendIcon.isShown }
        maps.requireActivity().writeScreen(File("target/screens/bump"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        friend.bump(me.user.id)
        val again = openBumpTap(app)
        idleUntil { (again.childFragmentManager.findFragmentByTag(BumpLimitDialogFragment.TAG) as? BumpLimitDialogFragment)?.view?.isShown == true }
        val limit = again.childFragmentManager.findFragmentByTag(BumpLimitDialogFragment.TAG) as BumpLimitDialogFragment
        again.requireActivity().shot("bump-limit")
        limit.requireView().findViewById<View>(R.id.close)!!.tap()
        assertTrue(limit.isRemoving || !limit.isAdded)
    }

    private fun app.whoo.host.SignedIn.bump(friendId: Long) =
        call("POST", "user/bump", """{"user":{"friend_ids":"$friendId"}}""")

    /** Taps the newest notification (the bump's) once it has come; answers the map it opens. */
    private fun openBumpTap(app: android.app.Application): MapsFragment {
        app.receivePush("focus_friend")
        val activity = app.tapNewestNotification()
        check(activity.reaches(R.id.MapsFragment))
        return activity.shownFragment() as MapsFragment
    }
}
