/*
 * Converts a Custom list item into a CustomSpot, keeping its id and coordinates.
 */
@file:JvmName("MonitoringSpotListFragmentKt")

package app.whoo.ui.premium

fun MonitoringSpotListAdapterItem.Custom.toCustomSpot(): CustomSpot {
    return CustomSpot(this.id, this.latitude, this.longitude)
}
