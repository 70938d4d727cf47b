package app.whoo.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Date.toApiString(): String {
    // "+0000" is literal text, and it is correct only because the zone below is fixed to UTC. A
    // new formatter is built per call because SimpleDateFormat is not thread-safe.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss +0000")
    val utcTimeZone = TimeZone.getTimeZone("UTC")
    format.timeZone = utcTimeZone
    return format.format(this)
}

/** This date as "yyyyMMdd" in the device's time zone, e.g. "20240305". */
fun Date.toYyyyMMdd(): String = SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(this)

/** This date as "MMdd" in the device's time zone, e.g. "1025". */
fun Date.toMMdd(): String = SimpleDateFormat("MMdd", java.util.Locale.US).format(this)
