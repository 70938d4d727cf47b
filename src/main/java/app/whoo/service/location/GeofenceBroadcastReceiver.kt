/*
 * Turns geofencing events into an app-local broadcast. The broadcast carries the triggering
 * location and the transition under the companion's extra keys, so that another receiver in the
 * app can read them using the same constants.
 */
package app.whoo.service.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent

/**
 * Geofence でイベント取得時のレシーバ
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The action and the two extra keys below are the contract with whichever receiver listens
         * for this broadcast.
         */
        const val BROADCAST_ACTION = "geofence_event_received"
        const val TRANSITION = "transition"
        const val TRIGGERING_LOCATION = "triggering_location"
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // Only an event that reports an error is dropped. If fromIntent returns null, this check
        // passes and the broadcast is sent with null extras.
        if (geofencingEvent?.hasError() == true) return

        // setPackage restricts delivery to receivers in this app's own package.
        val localIntent =
            Intent()
                .apply { setPackage(context.packageName) }
                .apply { action = BROADCAST_ACTION }
                .apply { putExtra(TRIGGERING_LOCATION, geofencingEvent?.triggeringLocation) }
                .apply { putExtra(TRANSITION, geofencingEvent?.geofenceTransition) }
        context.sendBroadcast(localIntent)
    }
}
