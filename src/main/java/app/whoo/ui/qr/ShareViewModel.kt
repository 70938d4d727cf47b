/*
 * Turns the current user from CurrentUserRepository into the share QR screen state, wraps it in
 * LoadState, and holds the result as a StateFlow for the screen to collect.
 */
package app.whoo.ui.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the share sheet: the current user as a QR screen state.
 */
@HiltViewModel
class ShareViewModel @Inject constructor(
    currentUserRepository: CurrentUserRepository
) : ViewModel() {

    /**
     * Collection starts lazily with the first subscriber and keeps going until viewModelScope
     * ends. Until a value arrives, collectors see LoadState.Loading.
     */
    val uiState: StateFlow<LoadState<ShareQrCodeScreenState>> = currentUserRepository.getCurrentUser()
        .map { it.toShareQrCodeScreenState() }
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
}
