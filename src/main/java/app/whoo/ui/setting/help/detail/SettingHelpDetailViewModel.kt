/*
 * Empty Hilt view model with no injected dependencies, state or methods.
 */
package app.whoo.ui.setting.help.detail

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingHelpDetailViewModel @Inject constructor(

) : ViewModel() {

}
