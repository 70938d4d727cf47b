package app.whoo.map

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.whoo.R
import app.whoo.host.ShadowFusedLocationProviderClient
import app.whoo.host.SignedIn
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.feedLocation
import app.whoo.host.grantLocation
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.runLocationService
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.startedLocationService
import app.whoo.model.LoadState
import app.whoo.repository.action_cable.ActionCableClient.CHANNEL
import app.whoo.repository.action_cable.ActionCableListener
import app.whoo.service.location.DeviceBootReceiver
import app.whoo.service.location.LocationService
import app.whoo.ui.maps.MapsViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 8: friends on the map, and the location service that shares the user's own place. */
@RunWith(RobolectricTestRunner::class)
class FriendsOnMapTest {

    @Test
    fun friendsLocationReachesTheMapAndItsMovesArriveLive() = standInServer().use {
        val (activity, me) = signedInOnMap("mapowner")
        val friend = createUser("mapfriend")
        befriend(me, friend)
        friend.postLocation(35.6581, 139.7017)

        val map = ViewModelProvider(activity.shownFragment())[MapsViewModel::class.java]
        val locations = map.fetchUserLocations()
        activity.lifecycleScope.launch { locations.collect {} }
        idleUntil { locations.value is LoadState.Loaded }
        val shown = (locations.value as LoadState.Loaded).value!!.locations.single()
        assertEquals(friend.user.id, shown.user.id)
        assertEquals(35.6581, shown.latitude, 1e-6)

        // The map's socket (opened when the map starts) brings the friend's next move.
        val connected = map.socketConnected.also { live -> live.observeForever {} }
        idleUntil { connected.value == true }
        val received = mutableListOf<String>()
        map.actionCableListener = object : ActionCableListener {
            override fun onConnected(channel: CHANNEL) {}
            override fun onDisConnected(channel: CHANNEL) {}
            override fun onReceived(data: Any?, channel: CHANNEL) {
                synchronized(received) { received.add(data.toString()) }
            }
            override fun onFailed(e: Throwable, channel: CHANNEL) {}
            override fun onRejected(channel: CHANNEL) {}
        }
        friend.postLocation(35.7101, 139.8107)
        idleUntil { synchronized(received) { received.any { it.contains("35.7101") } } }
        assertTrue(received.toString(), synchronized(received) { received.any { it.contains("35.7101") } })
    }

    @Test
    @Config(shadows = [ShadowFusedLocationProviderClient::class])
    fun theMapStartsTheLocationServiceWhichSharesTheDevicesFixes() = standInServer().use {
        val (activity, me) = signedInOnMap("walker")
        val friend = createUser("watcher")
        befriend(me, friend)

        activity.runLocationService(35.6812, 139.7671)
        idleUntil(20_000) {
            feedLocation(35.6812, 139.7671)
            Thread.sleep(200)
            latitudeSeenBy(friend, me) == 35.6812
        }
        assertEquals(35.6812, latitudeSeenBy(friend, me)!!, 1e-4)
    }

    @Test
    fun withoutLocationPermissionTheMapAsksForItAndTheServiceStops() = standInServer().use {
        val (first, _) = signedInOnMap("nogps")
        first.finish()
        shadowOf(first.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        first.application.startedLocationService() // the start the first map asked for
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.PermissionAlwaysFragment))
        assertNull(activity.application.startedLocationService())

        val service = Robolectric.buildService(LocationService::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun bootStartsTheServiceOnlyWithBackgroundLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)

        grantLocation(background = false)
        DeviceBootReceiver().onReceive(app, boot)
        assertNull(app.startedLocationService())

        grantLocation()
        DeviceBootReceiver().onReceive(app, boot)
        assertEquals(LocationService::class.java.name, app.startedLocationService()?.component?.className)
    }

    /** The latitude of [owner] as [viewer] sees it on the server, or null. */
    private fun latitudeSeenBy(viewer: SignedIn, owner: SignedIn): Double? =
        viewer.call("GET", "api/locations").getAsJsonArray("locations")
            .map { it.asJsonObject }
            .firstOrNull { it.getAsJsonObject("user").get("id").asLong == owner.user.id }
            ?.get("latitude")?.asDouble
}
