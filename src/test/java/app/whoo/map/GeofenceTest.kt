package app.whoo.map

import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.feedLocation
import app.whoo.host.idleUntil
import app.whoo.host.runLocationService
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.model.DeviceInfo
import app.whoo.service.location.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The location service fences the spot where the device stays, and leaving it ends the stay. */
@RunWith(RobolectricTestRunner::class)
class GeofenceTest {

    @Test
    fun leavingTheSpotOfAStayEndsTheStay() = standInServer().use {
        val (activity, me) = signedInOnMap("stayer")
        val friend = createUser("stayersfriend")
        befriend(me, friend)
        // The first fix starts a stay; the next, 11 m on, is posted, and the stay saved with it.
        val first = activity.runLocationService(35.6812, 139.7671)
        idleUntil(20_000) {
            feedLocation(35.6813, 139.7671)
            Thread.sleep(200)
            friend.call("GET", "api/locations").toString().contains("35.6813")
        }
        first.destroy()
        // The system restarts the sticky service: it takes up the saved stay and fences its spot.
        val restarted = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 2)
        idleUntil(1000)
        assertEquals(true, DeviceInfo.isLocationUpdateStaying.value)

        feedLocation(35.6850, 139.7671) // some 400 m north, out of the 20 m circle
        idleUntil { DeviceInfo.isLocationUpdateStaying.value == false }
        restarted.destroy()
        assertEquals(false, DeviceInfo.isLocationUpdateStaying.value)
        assertNull(DeviceInfo.startDateOfStay.value)
    }
}
