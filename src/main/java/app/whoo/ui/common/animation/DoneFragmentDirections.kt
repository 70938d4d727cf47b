/*
 * Builds the three navigation actions DoneFragment can fire. The private constructor means the
 * class is used only through its companion functions. The map and permission actions carry no
 * arguments, while the monitoring-spot action puts its userId into a fresh Bundle under "userId"
 * each time arguments is read.
 */
package app.whoo.ui.common.animation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class DoneFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same userId compare equal.
   */
  private data class ActionToMonitoringSpotList(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_monitoring_spot_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionToMap(): NavDirections = ActionOnlyNavDirections(R.id.action_to_map)

    fun actionToPermissionAlways(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_permission_always)

    fun actionToMonitoringSpotList(userId: Long): NavDirections =
        ActionToMonitoringSpotList(userId)
  }
}
