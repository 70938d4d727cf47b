/*
 * Holds the values for one location post. toString renders them as a single log line stamped with
 * the time of formatting, using the shared date format and format string defined below.
 */
package app.whoo.service.location

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PostParams(
    val latitude: Double,
    val longitude: Double,
    val isOnline: Boolean,
    val speed: Double? = null,
    val stayedAt: Date? = null,
    val batteryLevel: Double,
    val isCharging: Boolean,
    val isForeground: Boolean,
    val isStaying: Boolean,
    val bearing: Float,
    val horizontalAccuracy: Float,
) {
    /**
     * The arguments must stay in the same order as the placeholders in the format string.
     * horizontalAccuracy is not logged. String.format uses the default locale, so the decimal
     * separator may vary by device.
     */
    override fun toString(): String {
        return String.format(
            REQUESTED_PRAMS_LOGGING_FORMAT,
            "PostParams",
            loggingDateFormat.format(Date()),
            latitude,
            longitude,
            isOnline,
            speed,
            stayedAt?.let { loggingDateFormat.format(it) } ?: "N/A",
            isStaying,
            batteryLevel,
            isCharging,
            isForeground,
            bearing,
        )
    }
}

/**
 * Uses English symbols and formats in the device's default time zone. Both the log timestamp and
 * stayedAt go through this single shared instance.
 */
val loggingDateFormat =
    SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.ENGLISH,
    )

/**
 * There are twelve placeholders, matched one for one with the twelve arguments passed in toString.
 */
private const val REQUESTED_PRAMS_LOGGING_FORMAT =
    "type: %s," +
        "currentDate: %s," +
        "latitude: %f," +
        "longitude: %f," +
        "isOnline: %s," +
        "speed: %f," +
        "stayedAt: %s," +
        "isStaying: %s," +
        "batteryLevel: %f," +
        "isCharging: %s," +
        "isForeground: %s" +
        "bearing: %f"
