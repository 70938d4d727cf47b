/*
 * The view model keeps no state of its own. Each read or write of the flag goes straight to
 * AppSettingsRepository, so the value lasts as long as the repository keeps it.
 */
package app.whoo.ui.top.permission.background

import androidx.lifecycle.ViewModel
import app.whoo.repository.AppSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionBackgroundViewModel @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
): ViewModel() {

    var isIgnoreBatteryOptimizationRequested: Boolean
        get() = appSettingsRepository.getIsIgnoreBatteryOptimizationRequested()
        set(value) { appSettingsRepository.setIsIgnoreBatteryOptimizationRequested(value) }

}
