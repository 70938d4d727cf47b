/*
 * Exposes the friend-history load as a `StateFlow` that starts at `Loading` and then holds each
 * `LoadState` that `toLoadState` maps from the repository flow. Collection begins in init inside
 * `viewModelScope`, so it ends when the ViewModel is cleared.
 */
package app.whoo.ui.mypage.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.Friends
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FriendHistoryViewModel @Inject constructor(private val friendRepository: FriendRepository) : ViewModel() {

    private val _state = MutableStateFlow<LoadState<Friends>>(LoadState.Loading)
    val state = _state.asStateFlow()

    init {
        start()
    }

    /**
     * Each call launches another collector, and all of them write to the same state.
     */
    fun start() {
        viewModelScope.launch {
            friendRepository.getListFriendHistoryFlow()
                .toLoadState()
                .collect {
                    _state.value = it
                }
        }
    }
}
