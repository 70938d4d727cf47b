/*
 * Offers the single action, with no arguments, from the monitoring spot setting screen to its done
 * destination.
 */
package app.whoo.ui.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class SettingMonitoringSpotFragmentDirections private constructor() {
    companion object {
        fun actionToDone(): NavDirections = ActionOnlyNavDirections(R.id.action_to_done)
    }
}
