/*
 * Decodes a user's device record and maps its integer status and OS codes to enums, derived once
 * at construction.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationRequest(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("device_status")
    val deviceStatusKey: Int,
    @SerialName("os_info")
    val osKey: Int?,
    @SerialName("os_version")
    val osVersion: String?,
) {

    /**
     * Every code besides 0 and 1 maps to Deleted.
     */
    val deviceStatus: DeviceStatus = when (deviceStatusKey) {
        0 -> DeviceStatus.Active
        1 -> DeviceStatus.LoggedOut
        else -> DeviceStatus.Deleted
    }

    val os: OS = when (osKey) {
        0 -> OS.IOS
        1 -> OS.Android
        else -> OS.Undefined
    }

    /**
     * "17.2" yields major version 17, so true; a null or non-numeric version gives false.
     */
    fun isAmbiguousBattery(): Boolean =
        os == OS.IOS && osVersion?.split(".")?.first()?.toIntOrNull()?.let { it >= 17 } == true
}
