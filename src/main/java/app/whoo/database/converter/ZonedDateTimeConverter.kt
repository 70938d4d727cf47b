/*
 * Room type converters that store a ZonedDateTime as its ISO text, with offset and zone id, and
 * parse that text back.
 */
package app.whoo.database.converter

import androidx.room.TypeConverter
import java.time.ZonedDateTime

class ZonedDateTimeConverter {
    @TypeConverter
    fun toString(dateTime: ZonedDateTime): String =
        dateTime.toString()

    @TypeConverter
    fun toZonedDateTime(value: String): ZonedDateTime =
        ZonedDateTime.parse(value)
}
