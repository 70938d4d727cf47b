package app.whoo.host

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.whoo.model.DeviceInfo
import app.whoo.service.location.LocationService
import app.whoo.ui.MainActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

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

/** Runs the location service the map started, feeding the device's fix until the app knows it. */
fun MainActivity.runLocationService(latitude: Double, longitude: Double): LocationService {
    val service = Robolectric.buildService(LocationService::class.java, application.startedLocationService()!!)
        .create().startCommand(0, 1).get()
    idleUntil {
        feedLocation(latitude, longitude)
        DeviceInfo.deviceLocation.value?.latitude == latitude
    }
    return service
}

/** A fix of the device's GPS, as the platform delivers it to the location clients. */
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
 * The fused location client on the Robolectric device, which has no Play services process to bind:
 * it takes its fixes from the platform's GPS provider (fed by [feedLocation]). Tests that run the
 * location service name it in @Config(shadows = ...).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
class ShadowFusedLocationProviderClient {
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    private val manager: LocationManager
        get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)!!

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    @Implementation
    fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> =
        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
}
