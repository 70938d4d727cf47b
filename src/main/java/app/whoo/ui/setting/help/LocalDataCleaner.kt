/*
 * Resets locally stored user state when the user signs out or deletes the account. Both public
 * entry points run the same shared reset, and only the logout path then also calls setAfterLogout
 * on the preferences helper.
 */
package app.whoo.ui.setting.help

import app.whoo.EncryptedSpHelper
import app.whoo.SharedPreferencesHelper
import app.whoo.model.MapOption
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.ui.setting.app_icon.IconType

import javax.inject.Inject

/**ローカルストレージのデータを削除するクラス */
class LocalDataCleaner @Inject constructor(
    private val accountRepository: AccountRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val encryptedSpHelper: EncryptedSpHelper
) {

    fun clearWithLogout() {
        clearCommon()
        sharedPreferencesHelper.setAfterLogout()
    }

    fun clearWithLDeleteAccount() {
        clearCommon()
    }

    private fun clearCommon() {
        currentUserRepository.resetCurrentUser()

        // Puts the chosen app icon back to the default icon type in preferences.
        sharedPreferencesHelper.setSelectAppIcon(IconType.Default.type)

        accountRepository.resetPremium()

        sharedPreferencesHelper.clearCurrentWhooColor()

        // The map option lives in encrypted preferences under this key, so it is overwritten with
        // the Normal option rather than removed.
        encryptedSpHelper.writeString(
            "selected_map_option",
            MapOption.Normal.key
        )
    }
}
