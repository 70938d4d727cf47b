/*
 * Builds the navigation action to the monitoring spot list, carrying the chosen user's id. The
 * private constructor leaves the companion factory as the only way to get it.
 */
package app.whoo.ui.premium

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class SelectMonitoringTargetUserListFragmentDirections private constructor() {
    private data class ActionToMonitoringSpotList(
        val userId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_monitoring_spot_list

        /**
         * A new Bundle is built on each read, holding the id under "userId", the name the
         * destination must use to read it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("userId", this.userId)
                return result
            }
    }

    companion object {
        fun actionToMonitoringSpotList(userId: Long): NavDirections =
        ActionToMonitoringSpotList(userId)
    }
}
