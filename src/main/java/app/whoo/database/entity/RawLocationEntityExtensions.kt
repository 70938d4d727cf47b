/*
 * Formats a RawLocationEntity as one comma-separated line, exposed to Java through the
 * RawLocationEntityKt class.
 */
@file:JvmName("RawLocationEntityKt")

package app.whoo.database.entity

fun RawLocationEntity.toLineString(): String {
    // Values follow the entity's field order, and null fields print as the text null.
    return listOf(
        id,
        latitude, longitude,
        horizontalAccuracy, altitude,
        velocity, bearing,
        time,
        state,
        isForeground, charging, batteryLevel,
        expired, valid, provider, isWifiConnected, enablePost,
        activityType, transitionType
    ).joinToString(",")
}
