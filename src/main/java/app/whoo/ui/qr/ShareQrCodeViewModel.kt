/*
 * Holds the QR-sharing screen's state, derived from the current user. It starts as Loading, and
 * construction begins collecting the repository's user flow, mapping each user to a screen state
 * and wrapping it as a load state.
 */
package app.whoo.ui.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShareQrCodeViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    val uiState = MutableStateFlow<LoadState<ShareQrCodeScreenState>>(LoadState.Loading)

    init {
        collectState()
    }

    /**
     * Each call launches another collector in viewModelScope; init already calls it once, so
     * another call adds a second writer to uiState.
     */
    fun collectState(): Job = viewModelScope.launch {
        currentUserRepository.getCurrentUser()
            .map { it.toShareQrCodeScreenState() }
            .toLoadState()
            .collect {
                uiState.value = it
            }
    }
}
