/*
 * Routes to a Super whoo screen based on the emitted charge. Free goes to the appeal screen with
 * settings-menu subscribe parameters, and Premium goes to the feature list.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import app.whoo.model.UserCharge
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import kotlinx.coroutines.flow.FlowCollector

internal class SuperWhooFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<UserCharge?> {
    override suspend fun emit(value: UserCharge?) {
        // A null emission returns before the flag is read or set.
        val unNullable = value ?: return
        // The flag is set before the destination is chosen, so emissions that arrive
        // mid-navigation are dropped.
        if (fragment.isNavigation) return
        fragment.isNavigation = true

        val action = when (unNullable) {
            UserCharge.Free -> {
                SettingsFragmentDirections.actionToSuperWhooAppeal(
                    SuperWhooSubscribeFlowParam.createFromSettingsMenu()
                )
            }
            is UserCharge.Premium -> {
                SettingsFragmentDirections.actionToSuperWhooFeatureList()
            }
        }
        fragment.navigate(action)
    }
}
