/*
 * Navigates to ghost mode only when a non-null User is emitted. A null value is ignored and leaves
 * the isNavigation flag untouched.
 */
package app.whoo.ui.setting

import app.whoo.api.response.User
import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class GhostFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.let {
            val destination = SettingsFragmentDirections.actionSettingsToGhostMode()
            if (!fragment.isNavigation) {
                fragment.isNavigation = true
                fragment.navigate(destination)
            }
        }
    }
}
