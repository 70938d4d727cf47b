package app.whoo.ui.mypage.pops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Friends
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PopsViewModel @Inject constructor(
    private val current: CurrentUserRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    companion object {
        const val POPS_PAGE = 1
        /**
         * Page 1 with this limit requests every pop in a single call; no later page is ever
         * fetched.
         */
        const val POPS_PER_LIMIT = 999999999
    }

    private val _displayName = MutableStateFlow("")
    val displayName: StateFlow<String> = _displayName.asStateFlow()

    private val _iconUrl = MutableStateFlow("")
    val iconUrl: StateFlow<String> = _iconUrl.asStateFlow()

    private val _worldRank = MutableStateFlow<String?>(null)
    val worldRank: StateFlow<String?> = _worldRank.asStateFlow()

    private val currentUserId = MutableStateFlow(0L)
    private val _state: MutableStateFlow<LoadState<Friends>> =
        MutableStateFlow(LoadState.Loading)
    val state: StateFlow<LoadState<Friends>> = _state.asStateFlow()

    init {
        loadUserDetail()
    }

    /** Loads the pops again, each time the screen comes back to the front. */
    fun resumePops() {
        loadUserDetail()
    }

    // Collects the user's pops until the flow completes, then publishes the profile fields.
    private fun loadUserDetail() = viewModelScope.launch {
        // If the sync fails, state becomes Error and the profile fields keep their initial empty
        // or null values.
        current.syncCurrentUser().onSuccess { user: User ->
            userRepository.getPops(user.id, POPS_PAGE, POPS_PER_LIMIT)
                .toLoadState().collect { _state.value = it }
            // These fields are set only after the getPops flow completes, so a flow that never
            // completes leaves them unset.
            currentUserId.value = user.id
            _displayName.emit(user.displayName)
            _iconUrl.emit(user.profileImage)
            _worldRank.emit(user.worldRank?.toString())
        }.onFailure { _state.value = LoadState.Error(it) }
    }
}
