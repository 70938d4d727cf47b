/*
 * Shows the app icon change dialog for the SkySweets type on each emission, with no isNavigation
 * check.
 */
package app.whoo.ui.setting

import app.whoo.ui.setting.app_icon.IconType
import kotlinx.coroutines.flow.FlowCollector

internal class SkySweetsIconFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.showAppIconChangeDialog(IconType.SkySweets.type)
    }
}
