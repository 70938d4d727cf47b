package app.whoo.host

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.whoo.model.DeviceInfo
import app.whoo.service.location.LocationService
import app.whoo.ui.MainActivity
import app.whoo.ui.maps.MapsFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Both ask: the second request accepts the first. */
fun befriend(a: SignedIn, b: SignedIn) {
    a.requestFriend(b.user.id)
    b.requestFriend(a.user.id)
}

fun SignedIn.postLocation(latitude: Double, longitude: Double) {
    call("PATCH", "user/location", """{"user_location":{"latitude":$latitude,"longitude":$longitude},"app_state":{"active":true}}""")
}

/** A named check-in of this user; its id. */
fun SignedIn.checkIn(spotName: String, latitude: Double, longitude: Double): Long =
    call("POST", "checkins", """{"user_checkin":{"latitude":$latitude,"longitude":$longitude,"spot_name":"$spotName","spot_category":"cafe"}}""")
        .getAsJsonObject("user_checkin").get("id").asLong

fun grantLocation(background: Boolean = true) {
    val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) +
        if (background) listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else listOf()
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*permissions.toTypedArray())
}

/** The screen shown now, or null while the graph is between screens. */
fun FragmentActivity.shownOrNull(): Fragment? = runCatching { shownFragment() }.getOrNull()

/** The app started and signed in as [name] (signUpAndLogIn grants location and opens the map). */
fun signedInOnMap(name: String): Pair<MainActivity, SignedIn> = launchMain().let { it to signUpAndLogIn(it, name) }

/** The start of the location service that the app asked the system for, if any. */
fun Application.startedLocationService(): Intent? =
    generateSequence { shadowOf(this).nextStartedService }
        .firstOrNull { it.component?.className == LocationService::class.java.name }

/**
 * Runs the location service the map started, feeding the device's fix until the app knows it. Destroy it at the
 * end of the test: a service left running answers LocationService.isRunning in the tests after it.
 */
fun MainActivity.runLocationService(latitude: Double, longitude: Double): ServiceController<LocationService> {
    val service = Robolectric.buildService(LocationService::class.java, application.startedLocationService()!!)
        .create().startCommand(0, 1)
    idleUntil {
        feedLocation(latitude, longitude)
        DeviceInfo.deviceLocation.value?.latitude == latitude
    }
    return service
}

/** A fix of the device's GPS, which the Play services location stand-in (fused location, geofencing) reads. */
fun feedLocation(latitude: Double, longitude: Double) {
    val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)!!
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/**
 * Each friend in [friendsAt] befriended by [me] and posted where they are, then the app started anew ([first]
 * closed): the new activity and its map, once the friends' markers are on it.
 */
fun mapWithFriendsAt(first: MainActivity, me: SignedIn, friendsAt: List<Pair<SignedIn, LatLng>>): Pair<MainActivity, MapsFragment> {
    for ((friend, at) in friendsAt) {
        befriend(me, friend)
        friend.postLocation(at.latitude, at.longitude)
    }
    first.finish()
    val activity = launchMain()
    val map = activity.shown<MapsFragment>()
    idleUntil { runCatching { map.clusterItemManager.friendMarkers.size == friendsAt.size }.getOrDefault(false) }
    return activity to map
}

/** The marker of [friend] on the map, once the map has one. */
fun app.whoo.ui.maps.MapsFragment.markerOf(friend: SignedIn): app.whoo.ui.maps.marker.MarkerItem.User.Friend? =
    runCatching { clusterItemManager.friendMarkers }.getOrNull()?.firstOrNull { it.id.toLong() == friend.user.id }

/** The view over the map that shows [friend]'s marker (its id is the user's), once it is there. */
fun app.whoo.ui.maps.MapsFragment.viewOf(friend: SignedIn): app.whoo.ui.maps.marker.UserMarkerView? =
    requireView().findViewById<android.view.View>(app.whoo.R.id.map_overlay)!!.findViewById(friend.user.id.toInt())

/** Whether [friend]'s marker view shows, centred where the map projects the marker's location. */
fun app.whoo.ui.maps.MapsFragment.showsAtItsPlace(friend: SignedIn): Boolean {
    val view = viewOf(friend) ?: return false
    val point = googleMap.projection.toScreenLocation(markerOf(friend)!!.location)
    return view.isShown &&
        view.translationX.toInt() + view.layoutParams.width / 2 == point.x &&
        view.translationY.toInt() + view.layoutParams.height / 2 == point.y
}

/** Taps [friend]'s marker as a user does: the camera goes there and the marker's picture is tapped. */
fun app.whoo.ui.maps.MapsFragment.tapMarkerOf(friend: SignedIn) {
    idleUntil { markerOf(friend) != null }
    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(markerOf(friend)!!.location, 15f))
    idleUntil { viewOf(friend) != null }
    viewOf(friend)!!.findViewById<android.view.View>(app.whoo.R.id.profile)!!.tap()
}

/** Opens the settings from the map's side menu and taps their row titled [title] (a string resource). */
fun FragmentActivity.openSettingsRow(title: Int) {
    check(openFromSideMenu(app.whoo.R.id.setting_button, app.whoo.R.id.SettingsFragment))
    val rows = shownView<androidx.recyclerview.widget.RecyclerView>(app.whoo.R.id.recyclerView)
    idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
    for (position in 0 until rows.adapter!!.itemCount) {
        rows.scrollToPosition(position)
        idleUntil(500) { rows.findViewHolderForAdapterPosition(position) != null }
        val row = rows.findViewHolderForAdapterPosition(position)?.itemView as? android.widget.TextView ?: continue
        if (row.text.toString() == getString(title)) {
            row.tap()
            return
        }
    }
    error("no settings row \"${getString(title)}\"")
}

/** Taps the newest notification the app shows, as a user does: answers the activity its intent opens. */
fun Application.tapNewestNotification(): MainActivity {
    val notification = shadowOf(getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
}
