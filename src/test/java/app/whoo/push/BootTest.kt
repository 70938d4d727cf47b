package app.whoo.push

import android.app.Application
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.whoo.host.grantLocation
import app.whoo.host.idleUntil
import app.whoo.host.startedLocationService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After boot the location service starts again, as far as its permission and the device allow. */
@RunWith(RobolectricTestRunner::class)
class BootTest {

    @Test
    fun bootStartsTheLocationServiceWithBackgroundLocationOnceTheDeviceLocationIsOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))

        // Without background location the service is not started.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        grantLocation(background = false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idleUntil(500)
        assertNull(app.startedLocationService())
        grantLocation()

        // Android 14 and later crash a location service started while the device's location is off.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idleUntil(500)
        assertNull(app.startedLocationService())

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idleUntil(500)
        assertNotNull(app.startedLocationService())
    }
}
