/*
 * Turns the repository's monitoring spot result into list items, geocoding each spot's coordinates
 * into its first address line. Entries with a user spot id become Spot items labelled with their
 * type text and address. All other entries become Custom items keyed by id.
 */
@file:JvmName("MonitoringSpotListViewModelKt")

package app.whoo.ui.premium

import android.content.Context
import android.location.Geocoder
import app.whoo.api.response.MonitoringUserSpot
import app.whoo.api.response.MonitoringUserSpots
import app.whoo.api.response.SpotType
import app.whoo.extensions.getAddress

/**
 * A failure or a null spot list yields an empty list. Spots are mapped, and geocoded, one after
 * another.
 */
suspend fun Result<MonitoringUserSpots>.toMonitoringSpotList(context: Context, geocoder: Geocoder): List<MonitoringSpotListAdapterItem> {
    return (getOrNull()?.monitoringUserSpots
        ?.map { it.toMonitoringSpot(context, geocoder) }
        ?: emptyList())
}

suspend fun MonitoringUserSpot.toMonitoringSpot(context: Context, geocoder: Geocoder): MonitoringSpotListAdapterItem {
    // A null enable is shown as off.
    return if (userSpotId != null) {
        // If geocoding returns null, the address part is empty, as Custom also falls back to
        // an empty string.
        MonitoringSpotListAdapterItem.Spot(
            userSpotId,
            SpotType.getSpotType(spotType).typeImageRes,
            "${context.getString(SpotType.getSpotType(spotType).typeTextRes)} ${
                geocoder.getAddress(latitude, longitude)?.getAddressLine(0) ?: ""
            }",
            latitude,
            longitude,
            enable ?: false
        )
    } else {
        // This branch requires id to be set. A null id throws and ends the whole list conversion.
        MonitoringSpotListAdapterItem.Custom(
            id ?: throw IllegalStateException("id is null"),
            latitude,
            longitude,
            geocoder.getAddress(latitude, longitude)?.getAddressLine(0) ?: ""
        )
    }
}
