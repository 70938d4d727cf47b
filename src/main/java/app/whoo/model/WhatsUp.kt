/*
 * Tracks a two-hour window from lastWhatsUpDate and reports the time left in it, as seconds or as
 * formatted text.
 */
package app.whoo.model

import java.util.Date

data class WhatsUp(
    val lastWhatsUpDate: Date?,
) {
    fun getRemainingTimeSeconds(): Long? {
        if (lastWhatsUpDate == null) return null

        val delta = (Date().time - lastWhatsUpDate.time) / 1000
        if (delta > 60 * 60 * 2) return null

        return (60 * 60 * 2) - delta
    }

    fun getRemainingTimeText(trimHourZero: Boolean = false): String {
        // A null or ended window shows as zero, so 3909 seconds left reads 01:05:09, or 1:05:09
        // when trimming.
        val seconds = getRemainingTimeSeconds() ?: 0L
        val hours = seconds / (60 * 60)
        val minutes = (seconds % (60 * 60)) / 60
        val secondsRest = seconds % 60

        val format = when (trimHourZero) {
            true -> "%d:%02d:%02d"
            else -> "%02d:%02d:%02d"
        }
        return String.format(format, hours, minutes, secondsRest)
    }
}
