/*
 * Works out the order in which year, month and day appear in a locale's date pattern. The
 * companion function reads the pattern the platform picks for that locale and returns the three
 * fields in the order they first appear. If anything goes wrong, it returns year, month, day.
 */
package app.whoo.service

import android.text.format.DateFormat
import java.util.Locale

class DateFormatService {
    companion object {
        fun getDateFormatOrder(
            locale: Locale = Locale.getDefault(),
        ): List<DateFormatType> {
            return try {
                val result = mutableListOf<DateFormatType>()

                // The result depends on the locale. For example, a pattern "dd MMM yyyy" would
                // give DAY, MONTH, YEAR.
                val pattern = DateFormat.getBestDateTimePattern(locale, "yyyyMMMdd")
                // These flags make sure each field is added only once, because repeated letters
                // such as "MMM" or "yyyy" would otherwise add the same field several times.
                var yearAdded = false
                var monthAdded = false
                var dayAdded = false
                for (i in 0 until pattern.length) {
                    // Every character other than 'y', 'M' and 'd' (separators, spaces) is skipped.
                    when (pattern[i]) {
                        'y' -> {
                            if (!yearAdded) {
                                result.add(DateFormatType.YEAR)
                                yearAdded = true
                            }
                        }
                        'M' -> {
                            if (!monthAdded) {
                                result.add(DateFormatType.MONTH)
                                monthAdded = true
                            }
                        }
                        'd' -> {
                            if (!dayAdded) {
                                result.add(DateFormatType.DAY)
                                dayAdded = true
                            }
                        }
                    }
                }
                // A size below three means one of the field letters was not in the pattern. This
                // exception is caught below, so callers still get the default order.
                if (result.size != 3) {
                    throw IllegalArgumentException("Invalid date format: $pattern")
                }
                result
            } catch (e: Exception) {
                // Any exception, including one from the pattern lookup, gives year, month, day.
                listOf(DateFormatType.YEAR, DateFormatType.MONTH, DateFormatType.DAY)
            }
        }
    }

    enum class DateFormatType {
        YEAR,
        MONTH,
        DAY,
    }
}
