/*
 * Navigates from settings to the account screen on each Unit emission, guarded by the fragment's
 * isNavigation flag.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val destination = SettingsFragmentDirections.actionSettingsToAccountFragment()
        // A second emission that arrives before the flag is cleared is dropped.
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
