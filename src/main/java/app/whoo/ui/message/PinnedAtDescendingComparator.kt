package app.whoo.ui.message

import app.whoo.DateTimeHelper
import app.whoo.api.response.Room

import kotlin.comparisons.compareValues

// Newest pin first; rooms without a (parsable) pin date sort as the epoch start.
class PinnedAtDescendingComparator : Comparator<Any?> {
    /**
     * b comes before a so the order is descending; a non-Room argument throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int = compareValues(
        ((b as Room).pinnedAt?.let { DateTimeHelper.formatRawDate(it) } ?: DateTimeHelper.getEpochStartDateTime()),
        ((a as Room).pinnedAt?.let { DateTimeHelper.formatRawDate(it) } ?: DateTimeHelper.getEpochStartDateTime())
    )
}
