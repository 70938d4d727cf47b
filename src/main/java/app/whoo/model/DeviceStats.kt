/*
 * Holds a snapshot of a device's map and actual location, stay state, speed, distance and posting
 * outcome, and renders it as log text. toStringLine builds one labelled line per field under a
 * header stamped with the current time, and toString joins those lines with spaces for single-line
 * logs. Missing values print as N/A, 0.0 coordinates or null.
 */
package app.whoo.model

import android.location.Location
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DeviceStats(
  val mapLocation: Location?,
  val actualLocation: Location?,
  val isStaying: Boolean?,
  val startDateOfStay: Date?,
  val averageSpeed: Float?,
  val distance: Float?,
  val lastPostDate: Date?,
  val lastNotPostingReason: Pair<NotPostingReason, Date>?
) {
  companion object {
    private val loggingDateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    private const val LOGGING_DEVICE_LOCATION_FORMAT = "Map. %f, %f, (%.02f)"
    private const val LOGGING_ACTUAL_LOCATION_FORMAT = "Act. %f, %f, (%.02f)"
  }

  override fun toString() = toStringLine().replace("\n", " ")

  fun toStringLine() = buildString {
    // The stamp is the moment of formatting, not the time of any field in the snapshot.
    append("@Stats ${loggingDateFormat.format(Date())}\n")
    // A null location prints coordinates 0.0, 0.0, while its accuracy passes as null, which the
    // formatter writes as null.
    append(
      LOGGING_DEVICE_LOCATION_FORMAT.format(
        mapLocation?.latitude ?: 0.0,
        mapLocation?.longitude ?: 0.0,
        mapLocation?.accuracy
      )
    )
    append('\n')
    append(
      LOGGING_ACTUAL_LOCATION_FORMAT.format(
        actualLocation?.latitude ?: 0.0,
        actualLocation?.longitude ?: 0.0,
        actualLocation?.accuracy
      )
    )
    append('\n')
    append("IsStaying. ${"%s".format(isStaying)}")
    // Without a stay start the line ends at once; otherwise the start time follows in parentheses.
    if (startDateOfStay == null) {
      append('\n')
    } else {
      append(
        " (${"%s".format(loggingDateFormat.format(startDateOfStay))})\n"
      )
    }

    append("Speed Avg. ")
    if (averageSpeed == null) {
      append("N/A\n")
    } else {
      append("${"%.02f".format(averageSpeed)}\n")
    }
    append("Speed Act. ${"%.02f, (%.02f)".format(actualLocation?.speed, actualLocation?.speedAccuracyMetersPerSecond)}\n")
    append("Distance. ${"%f".format(distance)}\n")
    append("Last post. ")
    if (lastPostDate == null) {
      append("N/A\n")
    } else {
      append("${loggingDateFormat.format(lastPostDate)}\n")
    }
    append("Reason. ")
    if (lastNotPostingReason == null) {
      append("N/A\n")
    } else {
      // Prints the constant's name and its recorded time, e.g. INTERVAL (14:05:09).
      append("${"%s (%s)".format(lastNotPostingReason.first.name, loggingDateFormat.format(lastNotPostingReason.second))}\n")
    }
  }
}
