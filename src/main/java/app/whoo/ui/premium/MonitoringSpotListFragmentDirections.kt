/*
 * Builds the navigation directions that leave the monitoring spot list. One action carries an
 * optional CustomSpot and a user id. The other action carries no arguments. Each read of arguments
 * builds a new Bundle.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import java.io.Serializable

public class MonitoringSpotListFragmentDirections private constructor() {
  private data class ActionToSettingMonitoringSpot(
    public val custom: CustomSpot?,
    public val userId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_setting_monitoring_spot

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null custom is still stored
        // under the key. A class that implements neither interface throws on every read.
        if (Parcelable::class.java.isAssignableFrom(CustomSpot::class.java)) {
          result.putParcelable("custom", this.custom as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomSpot::class.java)) {
          result.putSerializable("custom", this.custom as Serializable?)
        } else {
          throw UnsupportedOperationException(CustomSpot::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("userId", this.userId)
        return result
      }
  }

  public companion object {
    public fun actionToSettingMonitoringSpot(custom: CustomSpot?, userId: Long): NavDirections
        = ActionToSettingMonitoringSpot(custom, userId)

    public fun actionToDone(): NavDirections = ActionOnlyNavDirections(R.id.action_to_done)
  }
}
