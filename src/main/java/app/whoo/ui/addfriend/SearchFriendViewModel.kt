/*
 * Holds the add-friend search state for the UI. The init block mirrors the current user's load
 * state into loadState and caches the loaded user. searchWhooId then collects a friend lookup and
 * passes each emission to observe, which posts to the same _loadState, so the latest emission from
 * either flow wins. observe needs currentUser already loaded to compute relationships, otherwise
 * every result falls back to Rejected.
 */
package app.whoo.ui.addfriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.Friends
import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.IdSearchListItem
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.currentUser

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for AddFriend UI.
 */
@HiltViewModel
class SearchFriendViewModel @Inject constructor(
    currentUserRepository: CurrentUserRepository,
    private val friendRepository: FriendRepository
) : ViewModel() {

    private val _currentUser = MutableLiveData<User>()
    val currentUser: LiveData<User> = _currentUser
    private val _searchResults = MutableLiveData<IdSearchListItem>()
    val searchResults: LiveData<IdSearchListItem> = _searchResults

    var searchText = MutableLiveData("")
    val isNotFound = MediatorLiveData<Boolean>()
    private val _loadState = MutableLiveData<LoadState<Any?>>()

    val loadState: LiveData<LoadState<Any?>> = _loadState

    /**
     * Lazily starts the upstream only when the init block first collects it, and Loading is the
     * value seen before any emission.
     */
    private val currentUserFlow = currentUserRepository.currentUser.toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    init {
        viewModelScope.launch {
            currentUserFlow.collectLatest { loadState ->
                _loadState.postValue(loadState)
                // Only a Loaded state carries a user, so the last loaded user stays cached through
                // later Loading or error states.
                if (loadState is LoadState.Loaded) _currentUser.postValue(loadState.value)
            }
        }
    }


    /**
     * Collecting a StateFlow never completes, so this call stays suspended until its coroutine or
     * viewModelScope is cancelled, and each call shares a new flow in viewModelScope.
     */
    suspend fun searchWhooId(whooId: String) {

        isNotFound.value = false
        friendRepository.getFriends(whooId).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest {
                observe(it)
            }

    }

    private fun observe(loadState: LoadState<Friends>) {

        _loadState.postValue(loadState)

        if (loadState is LoadState.Loaded) {

            val items = loadState.value.friends
                .map {
                    IdSearchListItem(
                        it.username,
                        currentUser.value?.relationshipWith(it) ?: FriendState.Rejected,
                        it
                    )

                }.filter { it.friendState != FriendState.Blocked                }

            // Matches against the current searchText rather than the whooId argument, yielding
            // null when no username is equal.
            items.firstOrNull { it.username == searchText.value }

                .apply {
                    val isPrivate =
                        this?.takeIf { it.user.privateMode == true }

                    // isNotFound stays false only when an exact username match exists and the
                    // matched user does not have privateMode set; a private match marks the search
                    // not found.
                    isNotFound.value = !(this != null && isPrivate == null)
                    // A null match is posted too, which clears any earlier result.
                    _searchResults.postValue(this)

                }
        }
    }
}
