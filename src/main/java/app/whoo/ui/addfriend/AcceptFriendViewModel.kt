/*
 * Runs the friend actions of the screen and reports their outcome through LiveData. holdFriendship
 * and retireFriendship hand back a lazily started StateFlow for the caller to collect. addFriend
 * collects its own result: on success it sets accepted and refreshes the stored current user
 * through syncCurrentUser and updateCurrentUser, and on failure it posts a generic error. Each
 * action also emits on renewFriendInfo. After handling accepted or error, observers reset them
 * with resetAccepted or resetError.
 */
package app.whoo.ui.addfriend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendshipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
class AcceptFriendViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val friendRepository: FriendRepository,
    private val friendshipRepository: FriendshipRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {
    /**
     * Starts false and is only set true by a successful addFriend, so an observer sees true once
     * per success until resetAccepted.
     */
    private val _accepted = MutableLiveData(false)
    val accepted: LiveData<Boolean> = _accepted

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Has no replay or buffer, so an emission made while nothing is collecting is dropped;
     * listeners must already be collecting when an action starts.
     */
    private val _renewFriendInfo: MutableSharedFlow<Unit> = MutableSharedFlow()
    val renewFriendInfo: SharedFlow<Unit> = _renewFriendInfo

    fun onError() {
        _error.postValue(context.getString(R.string.unexpected_error_msg))
    }

    /**
     * Returns null and emits nothing when the user has no friendship or its id is null. Otherwise
     * the request only starts once the returned flow is collected, and the flow first reads
     * Loading.
     */
    fun holdFriendship(user: User): StateFlow<LoadState<Response<Void>>>? {
        return user.friendship?.id?.also { id ->
            viewModelScope.launch { _renewFriendInfo.emit(Unit) }
        }?.let {
            friendshipRepository.holdFriendship(it)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        }
    }

    /**
     * Unlike holdFriendship, it passes the user's own id rather than a friendship id, so it never
     * returns null.
     */
    fun retireFriendship(user: User): StateFlow<LoadState<Response<Void>>> {
        return user.id.also { id ->
            viewModelScope.launch { _renewFriendInfo.emit(Unit) }
        }.let {
            friendshipRepository.retireFriendship(it)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        }
    }

    /**
     * Returns the launched Job. Loaded marks the friend as accepted and then refreshes the current
     * user, Error logs and posts the generic message, and Loading is ignored.
     */
    fun addFriend(user: User) = viewModelScope.launch {
        _renewFriendInfo.emit(Unit)
        friendRepository.addFriend(user.id)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest {
                when (it) {
                    is LoadState.Loaded<*> -> {
                        _accepted.postValue(true)
                        syncCurrentUser()
                    }

                    is LoadState.Error -> {
                        Timber.e(it.t)
                        onError()
                    }

                    LoadState.Loading -> {
                        // nothing
                    }
                }
            }

    }

    fun syncCurrentUser() {
        // The outer coroutine only builds the StateFlow and starts a second coroutine to collect
        // it. A fetch error is ignored, leaving the saved current user as it was.
        viewModelScope.launch {
            currentUserRepository.getCurrentUser()
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                .also {
                    viewModelScope.launch {
                        it.collectLatest { loadState ->
                            when (loadState) {
                                is LoadState.Loaded -> {
                                    updateCurrentUser(loadState.value)
                                }

                                is LoadState.Error -> {
                                    // nothing
                                }

                                LoadState.Loading -> {
                                    // nothing
                                }
                            }
                        }
                    }
                }
        }
    }

    // store the given user as the current user
    private fun updateCurrentUser(user: User) {
        // Saving runs in its own coroutine, so a later emission that cancels the collectLatest
        // block does not cancel a save already started.
        viewModelScope.launch { currentUserRepository.saveCurrentUser(user) }
    }

    fun resetAccepted() {
        _accepted.postValue(false)
    }

    /**
     * Clears the error so the next observer does not show an error it has already handled.
     */
    fun resetError() {
        _error.postValue(null)
    }
}
