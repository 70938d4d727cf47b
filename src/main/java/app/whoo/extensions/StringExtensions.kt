package app.whoo.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun String.toDateWithApiFormat(): Date? {
    // A new formatter per call, because SimpleDateFormat is not thread-safe. The text is read as
    // UTC.
    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    df.timeZone = TimeZone.getTimeZone("UTC")
    return df.parse(this)
}
