/*
 * Navigates from settings to the privacy setting screen on each Unit emission, guarded by the
 * fragment's isNavigation flag.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val destination = SettingsFragmentDirections.actionSettingsToPrivacySettingFragment()
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
