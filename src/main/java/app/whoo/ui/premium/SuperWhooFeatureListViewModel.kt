/*
 * Holds the state for the Super Whoo feature list screen. It loads the premium start date, reads
 * the premium settings and saves the badge visibility choice. Every call goes through the account
 * repository.
 */
package app.whoo.ui.premium

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.api.response.PremiumUserSettingResponse
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class SuperWhooFeatureListViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * This is a cold flow shared lazily. The premium request runs when the first collector
     * subscribes and emits at most one date. shareIn uses replay 0 here, so a collector that
     * subscribes after the emission does not receive it.
     */
    val superWhooStartsAt: SharedFlow<LocalDateTime> =
        flow {
            accountRepository.premium().onSuccess {
                // If the request fails, or there is no premium user or no start date, the flow
                // completes without emitting.
                val rawDate = it.premiumUser?.startsAt ?: return@onSuccess
                val formattedDate = DateTimeHelper.formatRawDate(rawDate)
                emit(formattedDate)
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        // Fetches the premium state once on creation; the parsed date is not kept
        viewModelScope.launch {
            // This request is separate from the one inside superWhooStartsAt, so creating the
            // screen and collecting the flow calls premium() twice.
            accountRepository.premium().onSuccess {
                val rawDate = it.premiumUser?.startsAt ?: return@onSuccess
                DateTimeHelper.formatRawDate(rawDate)
            }
        }
    }

    /**
     * The repository's Result is passed through unchanged, so the caller handles failure.
     */
    suspend fun fetchPremiumUserSettings(): Result<PremiumUserSettingResponse> = accountRepository.fetchPremiumUserSettings()

    /**
     * プレミアムバッジの表示有無を設定
     * @param displayPremiumBadge 表示有無
     */
    fun updateDisplayPremiumBadge(displayPremiumBadge: Boolean) {
        // The update is fire-and-forget: its outcome is not checked or reported back to the
        // screen.
        viewModelScope.launch {
            accountRepository.updatePremiumUserSettings(displayPremiumBadge)
        }
    }
}
