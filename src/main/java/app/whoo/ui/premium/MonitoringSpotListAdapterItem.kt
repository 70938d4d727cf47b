/*
 * Defines the three row kinds the monitoring spot adapter shows: preset spots with an on/off
 * state, custom spots described by an address, and one add-spot entry.
 */
package app.whoo.ui.premium

import androidx.annotation.DrawableRes

sealed class MonitoringSpotListAdapterItem {
    data class Spot(
        val id: Long,
        @DrawableRes val image: Int,
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val enabled: Boolean
    ) : MonitoringSpotListAdapterItem()

    data class Custom(
        val id: Long,
        val latitude: Double,
        val longitude: Double,
        val address: String
    ) : MonitoringSpotListAdapterItem()

    data object AddSpotItem : MonitoringSpotListAdapterItem()
}
