/*
 * Room type converters that store a LocalDateTime as Unix seconds, read through the device's
 * default time zone in both directions.
 */
package app.whoo.database.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class LocalDateTimeConverter {
    /**
     * Fractional seconds are dropped, so a read gives back whole seconds only.
     */
    @TypeConverter
    fun toUnixTime(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().epochSecond

    @TypeConverter
    fun toLocalDateTime(unixTime: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTime), ZoneId.systemDefault())
}
