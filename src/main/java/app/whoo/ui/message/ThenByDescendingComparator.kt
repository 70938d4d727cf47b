/*
 * Adds a tiebreak to the wrapped Room comparator, which decides first; only a zero result falls
 * back to last-message dates.
 */
package app.whoo.ui.message

import app.whoo.DateTimeHelper
import app.whoo.api.response.Room

import kotlin.comparisons.compareValues

// On a tie, newest last message first; missing dates sort as the epoch start.
class ThenByDescendingComparator constructor(
    private val comparator: Comparator<Any?>
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        var result = comparator.compare(a, b)
        if (result == 0) {
            // The arguments are swapped: if b's message is newer, the result is positive, so a
            // sorts after b.
            result = compareValues(
                ((b as Room).lastMessage?.createdAt?.let { DateTimeHelper.formatRawDate(it) } ?: DateTimeHelper.getEpochStartDateTime()),
                ((a as Room).lastMessage?.createdAt?.let { DateTimeHelper.formatRawDate(it) } ?: DateTimeHelper.getEpochStartDateTime())
            )
        }
        return result
    }
}
