/*
 * Checks that DateTimeHelper reads API strings as UTC wall-clock time, subtracts them in order,
 * and round-trips its own output.
 */
package app.whoo

import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API's dates ("yyyy-MM-dd HH:mm:ss +0000") as DateTimeHelper reads and writes them. */
class DateTimeHelperTest {

    @Test
    fun apiDatesAreReadAsUtcWallClockTime() {
        assertEquals(LocalDateTime.of(2026, 12, 16, 5, 30, 0), DateTimeHelper.formatRawDate("2026-12-16 05:30:00 +0000"))
        // A +0900 offset is taken back to UTC: 05:30 minus nine hours is 20:30 on the previous
        // day.
        assertEquals(LocalDateTime.of(2026, 12, 15, 20, 30, 0), DateTimeHelper.formatRawDate("2026-12-16 05:30:00 +0900"))
        // The ISO form with T and a colon offset is accepted too: 14:30 at +09:00 is 05:30 UTC.
        assertEquals(LocalDateTime.of(2026, 12, 16, 5, 30, 0), DateTimeHelper.formatRawDate("2026-12-16T14:30:00+09:00"))
    }

    @Test
    fun differencesFollowTheOrderOfTheDates() {
        // timeDiff gives the second minus the first: 07:00 minus 05:30 is 90 minutes.
        assertEquals(Duration.ofMinutes(90), DateTimeHelper.timeDiff("2026-12-16 05:30:00 +0000", "2026-12-16 07:00:00 +0000"))
        assertEquals(Duration.ofMinutes(-90), DateTimeHelper.timeDiff("2026-12-16 07:00:00 +0000", "2026-12-16 05:30:00 +0000"))
    }

    @Test
    fun aStringWrittenForTheApiIsReadBackAsTheSameInstant() {
        val date = java.util.Date(1_765_863_000_000L)
        val read = DateTimeHelper.formatRawDate(DateTimeHelper.convertToApiString(date))
        assertEquals(date.toInstant(), read.toInstant(java.time.ZoneOffset.UTC))
    }
}
