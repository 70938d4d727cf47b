/*
 * Exposes the notification settings list for the screen and writes toggle changes back to the
 * account repository. The list is fetched on first collection and shared with a replay of one.
 * Because it starts lazily and never stops, later collectors get that cached list. Items of the
 * whats-on-you post type are dropped when that feature toggle is off. Updates do not re-emit the
 * list.
 */
package app.whoo.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingNotificationViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Read only inside the flow body, so it must be set before the list is first collected.
     */
    @Inject
    lateinit var featureProvider: FeatureProvider
    val notificationSettings: SharedFlow<List<SettingNotificationItem>> = flow {
        emit(accountRepository.fetchNotificationSettings()
            .toSettingNotificationItems().run {
                if (featureProvider.on(FeatureToggle.WhatsOnYou)) {
                    this
                } else {
                    this.filter { it.notificationType != NotificationType.WHATS_ON_YOU_POST }
                }
            }
        )
    }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)


    /**
     * The write runs in viewModelScope, so it is cancelled with the scope if the view model is
     * cleared before it finishes.
     */
    fun updateNotificationSetting(item: SettingNotificationItem, checked: Boolean) {
        viewModelScope.launch {
            accountRepository.updateNotificationSetting(item.notificationType, checked)
        }
    }
}
