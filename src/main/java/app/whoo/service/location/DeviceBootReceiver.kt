/*
 * Restarts LocationService as a foreground service after the device boots. It does nothing if the
 * service is already running, if background location permission is missing, or, on API 34 and
 * above, if device location is off. These checks run before the action is examined.
 */
package app.whoo.service.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.whoo.extensions.isBackgroundLocationPermissionGranted
import app.whoo.extensions.isGpsEnabled
import timber.log.Timber

class DeviceBootReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        // サービスが起動している場合はスキップ
        if (LocationService.isRunning(context)) return

        // 位置情報の権限がOFFならスキップ
        if (!context.isBackgroundLocationPermissionGranted()) return

        if (Build.VERSION.SDK_INT >= 34) {
            // 端末のGPSがOFFならスキップ（Android 14で端末の位置情報がOFFのまま位置情報を取得するForegroundServiceを起動するとクラッシュするため）
            if (!context.isGpsEnabled()) {
                Timber.d(
                    "端末の位置情報がOFFです。Android 14で端末の位置情報がOFFのまま位置情報を取得するForegroundServiceを起動するとクラッシュするため起動しない",
                )
                return
            }
        }

        // A null intent or any action other than boot completion falls through and starts nothing.
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // ContextCompat picks startForegroundService on API 26 and above, and plain
                // startService below that. The started service must then promote itself to the
                // foreground promptly.
                ContextCompat.startForegroundService(
                    context,
                    Intent(context, LocationService::class.java),
                )
            }
        }
    }
}
