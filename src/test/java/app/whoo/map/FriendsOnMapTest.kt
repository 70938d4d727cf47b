/*
 * Three tests check how locations move between the map, the location service and the server. The
 * first loads a friend's server location into a marker, then waits for the map's socket and sees
 * the friend's next post move the marker. The second starts the service at one fix and reads it
 * back through the friend's view of the server. The third denies location permission and checks
 * that the map asks for it and that the service stops itself. latitudeSeenBy reads api/locations
 * as the viewing user.
 */
package app.whoo.map

import android.Manifest
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.feedLocation
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.markerOf
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.runLocationService
import app.whoo.host.showsAtItsPlace
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.startedLocationService
import app.whoo.host.viewOf
import app.whoo.service.location.LocationService
import app.whoo.ui.maps.MapsFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Friends on the map, and the location service that shares the user's own place. */
@RunWith(RobolectricTestRunner::class)
class FriendsOnMapTest {

    @Test
    fun friendsLocationReachesTheMapAndItsMovesArriveLive() = standInServer().use {
        val (first, me) = signedInOnMap("mapowner")
        val friend = createUser("mapfriend")
        befriend(me, friend)
        friend.postLocation(35.6581, 139.7017)
        // Finishing the first activity lets launchMain build a fresh map that loads the friend
        // when it starts.
        first.finish()

        // The map opened now shows the friend where the server has them, once the user looks there.
        val maps = launchMain().shownFragment() as MapsFragment
        idleUntil { maps.markerOf(friend) != null }
        assertEquals(LatLng(35.6581, 139.7017), maps.markerOf(friend)!!.location)
        // The marker's data exists before this, but its view is only checked once the camera looks
        // at the friend's place.
        maps.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(35.6581, 139.7017), 15f))
        idleUntil { maps.viewOf(friend) != null }
        assertTrue(maps.showsAtItsPlace(friend))

        // The map's socket (opened when the map starts) brings the friend's next move.
        val connected = maps.viewModel.socketConnected.also { live -> live.observeForever {} }
        // This waits for the socket before posting, so the move is not posted ahead of the
        // connection.
        idleUntil { connected.value == true }
        friend.postLocation(35.6590, 139.7030)
        idleUntil { maps.markerOf(friend)!!.location == LatLng(35.6590, 139.7030) && maps.showsAtItsPlace(friend) }
        assertEquals(LatLng(35.6590, 139.7030), maps.markerOf(friend)!!.location)
        assertTrue(maps.showsAtItsPlace(friend))
    }

    @Test
    fun theMapStartsTheLocationServiceWhichSharesTheDevicesFixes() = standInServer().use {
        val (activity, me) = signedInOnMap("walker")
        val friend = createUser("watcher")
        befriend(me, friend)

        // The fix the service starts on is posted, with no further fix.
        val service = activity.runLocationService(35.6812, 139.7671)
        // The sleep lets real time pass between server queries while the service's work goes on.
        idleUntil(10_000) {
            Thread.sleep(200)
            latitudeSeenBy(friend, me) == 35.6812
        }
        service.destroy()
        // latitudeSeenBy gives null when the friend's list lacks the owner, so !! turns a missing
        // location into a failure.
        assertEquals(35.6812, latitudeSeenBy(friend, me)!!, 1e-4)
    }

    @Test
    fun withoutLocationPermissionTheMapAsksForItAndTheServiceStops() = standInServer().use {
        val (first, _) = signedInOnMap("nogps")
        first.finish()
        shadowOf(first.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Taking that earlier start here leaves the null below to speak only for the second
        // launch.
        first.application.startedLocationService() // the start the first map asked for
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.PermissionAlwaysFragment))
        assertNull(activity.application.startedLocationService())

        // Creating the service alone, with permission denied, is enough for it to stop itself.
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** The latitude of [owner] as [viewer] sees it on the server, or null. */
    private fun latitudeSeenBy(viewer: SignedIn, owner: SignedIn): Double? =
        viewer.call("GET", "api/locations").getAsJsonArray("locations")
            .map { it.asJsonObject }
            .firstOrNull { it.getAsJsonObject("user").get("id").asLong == owner.user.id }
            ?.get("latitude")?.asDouble
}
