/*
 * Turns the current user stream into share-screen states and keeps the latest share URL for
 * callers outside the flow. Each result is mapped, failures are logged and dropped, and the URL is
 * stored before the state is emitted, so getShareUrl returns null until the first success.
 */
package app.whoo.ui.qr

import androidx.lifecycle.ViewModel
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@HiltViewModel
class RegisterQRCodeShareViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {
    private var _shareUrl: String? = null

    /**
     * This is a cold flow, so each collector starts its own getCurrentUser subscription and
     * overwrites _shareUrl on its own emissions.
     */
    val uiState: Flow<ShareQrCodeScreenState> = flow {
        currentUserRepository.getCurrentUser()
            .map {
                return@map it.toShareQrCodeScreenState()

            }
            .collect {
                // A failed result is logged and skipped, so later user updates are still emitted.
                val data = try {
                    it.getOrThrow()
                } catch (e: Exception) {
                    Timber.e(e)
                    return@collect
                }
                _shareUrl = data.shareUrl
                Timber.d(_shareUrl)
                emit(data)
            }
    }

    fun getShareUrl(): String? {
        return _shareUrl
    }

}
