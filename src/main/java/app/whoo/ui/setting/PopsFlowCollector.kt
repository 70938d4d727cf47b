/*
 * Chooses a destination on each Unit emission from the current top banner. With the ANNOUNCE
 * banner it opens account edit for the whoo ID. Any other banner value logs an analytics event and
 * opens the QR screen.
 */
package app.whoo.ui.setting

import androidx.core.os.bundleOf
import app.whoo.R
import app.whoo.extensions.navigate
import app.whoo.ui.setting.account.AccountPage
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

internal class PopsFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The destination is built before the isNavigation check. So the analytics event is logged
        // even when navigation is then skipped.
        val action = if (fragment.viewModel.settingTopBanner.value == SettingsViewModel.SettingTopBanner.ANNOUNCE) {
            // Passes the title string resource and the WHOO_ID ordinal as the page index.
            SettingsFragmentDirections.actionSettingsToAccountEdit(
                R.string.settings_whoo_id_change_title,
                AccountPage.WHOO_ID.ordinal
            )
        } else {
            fragment.viewModel.analytics.logEvent("tap_add_more_friends", bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "settings_page"
            ))
            SettingsFragmentDirections.actionSettingsToQr()
        }

        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(action)
        }
    }
}
