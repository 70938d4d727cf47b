/*
 * Exposes the user detail passed to the settings screen, read once from saved state.
 */
package app.whoo.ui.my_page.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.whoo.api.response.UserDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Fails at construction when the key is absent or null.
     */
    val userDetail: UserDetail =
        handle.get<UserDetail>("userDetail") ?: throw Exception("illegal state exception")
}
