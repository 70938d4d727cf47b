/*
 * Empty Hilt view model that the detail fragment gets through viewModels().
 */
package app.whoo.ui.setting.about.detail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingAboutDetailViewModel @Inject constructor(
): ViewModel() {

}
