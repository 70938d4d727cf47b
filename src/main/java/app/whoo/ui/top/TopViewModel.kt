/*
 * View model for the top screen: it reads the stored password-reset token from encrypted
 * preferences and resets the saved app-icon choice to the default type in plain preferences.
 */
package app.whoo.ui.top

import androidx.lifecycle.ViewModel
import app.whoo.EncryptedSpHelper
import app.whoo.SharedPreferencesHelper
import app.whoo.ui.setting.app_icon.IconType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopViewModel @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val encryptedSpHelper: EncryptedSpHelper
) : ViewModel() {

    fun getResetToken(): String? = encryptedSpHelper.read("reset_token")

    fun deleteSelectAppIcon() = sharedPreferencesHelper.setSelectAppIcon(IconType.Default.type)
}
