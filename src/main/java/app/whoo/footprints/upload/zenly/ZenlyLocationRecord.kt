/*
 * Holds one location record as eighteen values covering time, position, accuracy, motion and
 * wifi-derived position.
 */
package app.whoo.footprints.upload.zenly

/**
 * Every value is a String, so callers have to parse numbers and times themselves.
 */
data class ZenlyLocationRecord(
    val time: String,
    val latitude: String,
    val longitude: String,
    val targetDeltaLatitude: String,
    val targetDeltaLongitude: String,
    val uncertainty: String,
    val verticalAccuracy: String,
    val altitude: String,
    val speed: String,
    val heading: String,
    val wifi: String,
    val mode: String,
    val siv: String,
    val phoneLat: String,
    val phoneLon: String,
    val wifiGpsLat: String,
    val wifiGpsLon: String,
    val wifiGpsQuality: String
)
