package app.whoo.ui.event.halloween

import java.time.LocalDate
import java.time.MonthDay

/**
 * The Halloween event: its season (October 24 to 31, as the What's up animation uses) and its
 * event accounts, the three characters of HalloweenUsers.
 */
object Halloween {

    private val EVENT_ACCOUNT_USERNAMES = setOf("harumi", "harusuke", "harujirou")
    private val SEASON_START: MonthDay = MonthDay.of(10, 24)
    private val HALLOWEEN: MonthDay = MonthDay.of(10, 31)

    fun isHalloweenEventAccount(username: String?): Boolean =
        username != null && username in EVENT_ACCOUNT_USERNAMES

    /**
     * The app knows the event accounts by user name only, so an account given by id alone is
     * never taken for one.
     */
    @Suppress("UNUSED_PARAMETER", "FunctionParameterNaming")
    fun isHalloweenEventAccount(user_id: Long): Boolean = false

    /** True from the start of the season up to and including Halloween, on the device's date. */
    fun isHalloweenDayBefore(): Boolean {
        val today = MonthDay.from(LocalDate.now())
        return !today.isBefore(SEASON_START) && !today.isAfter(HALLOWEEN)
    }
}
