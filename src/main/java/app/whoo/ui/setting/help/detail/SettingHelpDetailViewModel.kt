package app.whoo.ui.setting.help.detail

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class SettingHelpDetailViewModel @Inject constructor(

) : ViewModel() {

}
