/*
 * Logs the shop tap analytics event with the user id and the current page's screen name. It
 * neither navigates nor touches isNavigation.
 */
package app.whoo.ui.setting

import androidx.core.os.bundleOf
import app.whoo.logger.firebase.Analytics
import kotlinx.coroutines.flow.FlowCollector

internal class ShopFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Only the first component of currentPage is used.
        val (screenName, _) = fragment.viewModel.currentPage
        fragment.viewModel.analytics.logEvent(
            Analytics.TAP_SHOP.id,
            bundleOf(
            "user_id" to fragment.viewModel.userId,
            "screen_name" to screenName)
        )
    }
}
