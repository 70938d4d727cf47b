package app.whoo

import android.content.Context
import android.text.format.DateUtils
import app.whoo.extensions.toApiString
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Dates of the API are UTC strings "yyyy-MM-dd HH:mm:ss +0000". Parsed values are UTC wall-clock
 * LocalDateTime values, which is what every caller compares against getCurrentUTCDateTime().
 */
object DateTimeHelper {

    private val apiFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The current time as UTC wall-clock time. */
    @get:JvmName("currentUTCDateTimeValue")
    val currentUTCDateTime: LocalDateTime
        get() = LocalDateTime.now(ZoneOffset.UTC)

    fun getCurrentUTCDateTime(): LocalDateTime = currentUTCDateTime

    /** 1970-01-01 00:00, the value that sorts before every real date. */
    @get:JvmName("epochStartDateTimeValue")
    val epochStartDateTime: LocalDateTime
        get() = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC)

    fun getEpochStartDateTime(): LocalDateTime = epochStartDateTime

    /**
     * Parses an API date string to UTC wall-clock time. A null string stands for now. Throws
     * DateTimeParseException for a string that is no date.
     */
    fun formatRawDate(rawDate: String?): LocalDateTime {
        if (rawDate == null) return currentUTCDateTime
        val text = rawDate.trim()
        // "yyyy-MM-dd HH:mm:ss" with an optional "+0000" zone part, as the API sends it.
        if (text.length >= 19 && text[10] == ' ') {
            val dateTime = LocalDateTime.parse(text.substring(0, 19), apiFormatter)
            val zone = text.substring(19).trim()
            if (zone.isEmpty()) return dateTime
            val offset = ZoneOffset.of(if (zone == "Z") "Z" else zone.replaceFirst(Regex("^([+-]\\d{2})(\\d{2})$"), "$1:$2"))
            return dateTime.atOffset(offset).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()
        }
        // ISO-8601 with an offset ("2024-01-01T09:00:00+09:00", "...Z") or without one (UTC).
        return try {
            OffsetDateTime.parse(text).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(text)
        }
    }

    /** The time from [from] to [to], both API date strings; positive when [to] is later. */
    fun timeDiff(from: String, to: String): Duration =
        Duration.between(formatRawDate(from), formatRawDate(to))

    /** The time from [dateTime] (UTC wall-clock) until now. */
    fun currentTimeDiff(dateTime: LocalDateTime): Duration =
        Duration.between(dateTime, currentUTCDateTime)

    /** The time from an API date string until now; a null string gives zero. */
    fun currentTimeDiff(rawDate: String?): Duration =
        currentTimeDiff(formatRawDate(rawDate))

    /** The API string of [date]. */
    fun convertToApiString(date: Date): String = date.toApiString()

    /** The string stored for a date made on this device; formatRawDate reads it back. */
    fun convertToDateTimeString(date: Date): String = date.toApiString()

    /** An expiry date of the API shown as a local date. Throws DateTimeParseException. */
    fun convertToExpireString(rawDate: String, context: Context): String {
        val locale = context.resources.configuration.locales[0]
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", locale)
        return formatRawDate(rawDate).atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(formatter)
    }

    /** The local "HH:mm" of a check-in time; a string that is no date is shown as it is. */
    fun convertToCheckInHistoryDateTimeString(rawDate: String): String {
        return try {
            formatRawDate(rawDate).atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("HH:mm"))
        } catch (e: DateTimeParseException) {
            rawDate
        } catch (e: StringIndexOutOfBoundsException) {
            rawDate
        }
    }
}

/**
 * The time since this UTC wall-clock time as "N seconds/minutes/hours/days before"
 * (R.string.*_before, each taking the number).
 */
fun LocalDateTime.convertToCorrespondingText(context: Context): String {
    val diff = DateTimeHelper.currentTimeDiff(this).let { if (it.isNegative) Duration.ZERO else it }
    return when {
        diff.toMinutes() < 1 -> context.getString(R.string.seconds_before, diff.seconds)
        diff.toHours() < 1 -> context.getString(R.string.minutes_before, diff.toMinutes())
        diff.toDays() < 1 -> context.getString(R.string.hours_before, diff.toHours())
        else -> context.getString(R.string.days_before, diff.toDays())
    }
}

/**
 * This UTC wall-clock time relative to now in the device's words ("5 minutes ago, 10:30",
 * "Yesterday, 10:30", ...); [isAbbreviated] shortens the words.
 */
@JvmName("covertToRelativeDateTimeOf")
fun LocalDateTime.covertToRelativeDateTime(context: Context, isAbbreviated: Boolean = false): String? =
    covertToRelativeDateTime(this, context, isAbbreviated)

fun covertToRelativeDateTime(dateTime: LocalDateTime, context: Context, isAbbreviated: Boolean = false): String? {
    val time = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
    val flags = if (isAbbreviated) DateUtils.FORMAT_ABBREV_ALL else 0
    return DateUtils.getRelativeDateTimeString(
        context,
        time,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.WEEK_IN_MILLIS,
        flags
    )?.toString()
}
