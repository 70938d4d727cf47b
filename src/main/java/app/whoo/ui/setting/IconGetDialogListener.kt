/*
 * Dialog callback that requests the app icon when a type was given. It then clears isNavigation
 * either way.
 */
package app.whoo.ui.setting

import app.whoo.api.response.AppIconType

class IconGetDialogListener(
    private val appIconType: AppIconType?,
    private val fragment: SettingsFragment
) : AppIconGetDialogFragment.AppIconGetDialogListener {
    override fun onExecute() {
        appIconType?.let(fragment.viewModel::getAppIcon)
        fragment.isNavigation = false
    }
}
