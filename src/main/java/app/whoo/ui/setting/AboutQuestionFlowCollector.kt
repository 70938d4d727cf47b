/*
 * Opens the about detail screen on each Unit emission, passing the SETTINGS_ABOUT_QUESTION page as
 * an ordinal index.
 */
package app.whoo.ui.setting

import app.whoo.extensions.navigate
import app.whoo.ui.setting.about.SettingAboutPage
import kotlinx.coroutines.flow.FlowCollector

internal class AboutQuestionFlowCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Because the page goes by ordinal, reordering SettingAboutPage entries changes which page
        // opens.
        val destination = SettingsFragmentDirections.actionSettingsToSettingAboutDetailFragment(
            SettingAboutPage.SETTINGS_ABOUT_QUESTION.ordinal
        )
        if (!fragment.isNavigation) {
            fragment.isNavigation = true
            fragment.navigate(destination)
        }
    }
}
