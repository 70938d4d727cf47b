package app.whoo.ui.setting.about.detail

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * No-argument constructor; the fragment obtains it through viewModels().
 */
class SettingAboutDetailViewModel @Inject constructor(
): ViewModel() {

}
