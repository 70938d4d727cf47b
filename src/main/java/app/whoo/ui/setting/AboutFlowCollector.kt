/*
 * Navigates from settings to the about screen on each Unit emission, but only while the fragment's
 * isNavigation flag is still false.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class AboutFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val destination = SettingsFragmentDirections.actionSettingsToSettingAboutFragment()
        // Setting the flag before navigating means repeat emissions do nothing until something
        // clears it.
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
