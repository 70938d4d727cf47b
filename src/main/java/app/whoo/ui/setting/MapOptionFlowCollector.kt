/*
 * Opens the map option screen and tells it whether the user currently has the Premium charge.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import app.whoo.model.UserCharge
import kotlinx.coroutines.flow.FlowCollector

internal class MapOptionFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
       // This reads userCharge at emission time. Any value that is not Premium, including null,
       // passes false.
       val superWhoo = fragment.viewModel.userCharge.value is UserCharge.Premium
        val destination = SettingsFragmentDirections.actionSettingsToMapOptionFragment(superWhoo)
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
