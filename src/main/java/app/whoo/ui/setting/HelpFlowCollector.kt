/*
 * Navigates from settings to the help screen on each Unit emission, but only while the fragment's
 * isNavigation flag is false.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class HelpFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val destination = SettingsFragmentDirections.actionSettingsToSettingHelpFragment()
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
