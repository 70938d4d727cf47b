/*
 * Forwards the chosen icon's type string unchanged to SharedPreferencesHelper.setSelectAppIcon.
 */
package app.whoo.ui.setting

import androidx.lifecycle.ViewModel
import app.whoo.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppIconChangeDialogViewModel @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : ViewModel(){

    fun setSelectAppIcon(iconState : String) = sharedPreferencesHelper.setSelectAppIcon(iconState)

}
