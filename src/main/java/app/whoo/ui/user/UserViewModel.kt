/*
 * Backs a single user's profile screen, loading the user whose id comes from saved state. The init
 * block merges that user's detail with the current user's data into one UserPageState and
 * publishes it as a LoadState through uiState. The action methods each launch a coroutine in
 * viewModelScope and rewrite _uiState. Every action casts the current state to LoadState.Loaded,
 * so it must only be called once loading has finished, or it throws ClassCastException.
 */
package app.whoo.ui.user

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.UserPageState
import app.whoo.model.mergeCurrentUserData
import app.whoo.model.toLoadState
import app.whoo.model.updateTargetButtonLoadingState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * The "userId" entry must be present in the saved state, or construction fails with an
     * exception.
     */
    val userId: Long = handle["userId"] ?: throw Exception("illegal state exception")

    private val _uiState: MutableStateFlow<LoadState<UserPageState>> =
        MutableStateFlow(LoadState.Loading)
    val uiState: StateFlow<LoadState<UserPageState>> = _uiState

    init {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again on every emission
            // from either. Each result is converted by toLoadState and written to _uiState, so a
            // later repository emission replaces any state an action has set.
            combine(
                userRepository.getDetail(userId),
                currentUserRepository.getCurrentUser(),
                ::mergeCurrentUserData
            ).toLoadState().collect { _uiState.value = it }
        }

    }

    fun addFriend(targetUserId: Long) = viewModelScope.launch {
        friendRepository.addFriend(targetUserId)
            .onStart {
                // onStart runs before the add-friend flow is collected. It marks only
                // targetUserId's button as disabled and loading inside the friends list.
                with(_uiState.value as LoadState.Loaded) {
                    _uiState.value = copy(
                        value = value.copy(
                            friends = updateTargetButtonLoadingState(
                                prevState = value,
                                targetId = targetUserId,
                                isEnable = false,
                                isLoading = true
                            )
                        )
                    )
                }

            }
            .collect {
                // Each emission clears loading but leaves the button disabled. The emitted value
                // itself is ignored.
                with(_uiState.value as LoadState.Loaded) {
                    _uiState.value = copy(
                        value = value.copy(
                            friends = updateTargetButtonLoadingState(
                                prevState = value,
                                targetId = targetUserId,
                                isEnable = false,
                                isLoading = false
                            )
                        )
                    )
                }

            }
    }

    fun delete() {
        // The snapshot is taken before launching, so success restores it with one changed flag.
        // For example, Loaded(isDeleted=false) becomes Loading, then Loaded(isDeleted=true),
        // discarding any combine emission that arrived in between.
        val prevState = _uiState.value as LoadState.Loaded

        viewModelScope.launch {
            // Any exception thrown by the request is captured here rather than propagating out of
            // the coroutine.
            val result: Result<Unit> = runCatching {
                _uiState.value = LoadState.Loading
                friendRepository.deleteFriend(userId)
            }

            if (result.isSuccess)
                _uiState.value =
                    prevState.copy(
                        value = prevState.value.copy(
                            isDeleted = true
                        )
                    )

            // A Result is either success or failure, so exactly one of the two branches writes the
            // final state.
            if (result.exceptionOrNull() != null) {
                _uiState.value = LoadState.Error(Throwable("failed to request delete"))
            }
        }
    }

    fun block() {
        val prevState = _uiState.value as LoadState.Loaded

        viewModelScope.launch {
            // This follows the same Loading, request, then restore-or-Error sequence as delete,
            // setting isBlocking to true on success.
            val result: Result<Unit> = runCatching {
                _uiState.value = LoadState.Loading
                userRepository.block(userId)
            }

            if (result.isSuccess) {
                _uiState.value =
                    prevState.copy(
                        value = prevState.value.copy(
                            isBlocking = true
                        )
                    )
            }

            if (result.exceptionOrNull() != null) {
                _uiState.value = LoadState.Error(Throwable("failed to request block"))
            }
        }
    }

    fun blockRelease() {
        val prevState = _uiState.value as LoadState.Loaded

        viewModelScope.launch {
            // This mirrors block, but sets isBlocking back to false on success.
            val result: Result<Unit> = runCatching {
                _uiState.value = LoadState.Loading
                userRepository.blockRelease(userId)
            }

            if (result.isSuccess) {
                _uiState.value =
                    prevState.copy(
                        value = prevState.value.copy(
                            isBlocking = false
                        )
                    )
            }

            if (result.exceptionOrNull() != null) {
                _uiState.value = LoadState.Error(Throwable("failed to request block release"))
            }
        }
    }

    val shouldShowBlockReleaseBottomSheet: Boolean
        get() {
            // The value is read at call time, not observed. It is true only for a Loaded state
            // whose isBlocking is set, and the when must cover every LoadState case because it
            // returns a value.
            return when (uiState.value) {
                is LoadState.Loaded -> {
                    with(uiState.value as LoadState.Loaded) {
                        value.isBlocking
                    }
                }

                LoadState.Loading -> false
                is LoadState.Error -> false
            }
        }
}
