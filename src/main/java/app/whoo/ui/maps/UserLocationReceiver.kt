/*
 * Receives broadcast location payloads, parses the JSON data extra into one user location with
 * Gson, and hands it to the map fragment to update that friend's marker.
 */
package app.whoo.ui.maps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.whoo.api.response.UserLocations
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class UserLocationReceiver(
    private val fragment: MapsFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Intents with another action, no data extra, or malformed JSON are dropped silently
        // without touching the map.
        if (intent.action != "app.whoo.service.intent.action.INTENT_ACTION_LOCATION_PAYLOAD") return
        val data = intent.getStringExtra("data") ?: return
        val userLocation = try {
            Gson().fromJson(data, UserLocations.UserLocation::class.java)
        } catch (ex: JsonSyntaxException) {
            return
        }
        fragment.updateFriendMarker(userLocation)
    }
}
