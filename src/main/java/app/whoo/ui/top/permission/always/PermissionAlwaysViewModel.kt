/*
 * Tells the always-permission screen whether the app is in its after-logout state. Each call reads
 * the value straight from SharedPreferencesHelper.
 */
package app.whoo.ui.top.permission.always

import androidx.lifecycle.ViewModel
import app.whoo.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionAlwaysViewModel @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : ViewModel() {
    fun isAfterLogout(): Boolean = sharedPreferencesHelper.isAfterLogout
}
