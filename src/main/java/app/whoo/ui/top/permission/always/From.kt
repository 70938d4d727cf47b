/*
 * Names the screen that led into the always-location-permission flow. Only SettingMonitoringSpot
 * carries data, a user id.
 */
package app.whoo.ui.top.permission.always

import kotlinx.serialization.Serializable

@Serializable
sealed class From : java.io.Serializable {
    data object NewRegister : From()

    data object Login : From()

    data object CheckInMaps : From()

    data class SettingMonitoringSpot(val userId: Long) : From()
}
