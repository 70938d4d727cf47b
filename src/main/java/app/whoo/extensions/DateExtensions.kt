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
