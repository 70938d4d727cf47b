/*
 * Loads the user named by the "friendName" saved-state entry and exposes that user, a loading
 * flag, an error message and an accepted flag as LiveData. Construction starts collecting the user
 * lookup and maps each LoadState onto those LiveData, turning an HTTP 404 into a not-found
 * message. Once a user has loaded, acceptFriendRequest sends a friend request for its id and
 * retireRequest builds a delete flow for the caller to collect; before that, both do nothing.
 */
package app.whoo.ui.friend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.R
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
class AcceptFriendViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {

    private val _friend = MutableLiveData<User>()
    private val _error = MutableLiveData<String>()
    private val _isLoading = MutableLiveData(false)
    private val _accepted = MutableLiveData(false)

    /**
     * Construction throws if the saved state has no "friendName" string, so whatever opens this
     * screen must supply it.
     */
    val friendName = handle.get<String>("friendName") ?: throw Exception("illegal state exception")
    /**
     * Lazily means the lookup starts only when the first collector subscribes, which is
     * fetchFriend in init; until it reports, the value is Loading.
     */
    private val fetchFriendFlow = userRepository.getUser(friendName)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    /**
     * This init must stay below fetchFriendFlow, because property initializers and init blocks run
     * in declaration order.
     */
    init {
        viewModelScope.launch {
            fetchFriend()
        }
    }

    val friend: LiveData<User>
        get() = _friend

    val error: LiveData<String>
        get() = _error

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val accepted: LiveData<Boolean>
        get() = _accepted


    /**
     * A StateFlow never completes, so this suspends for the whole life of viewModelScope. Loading,
     * and any state other than Loaded or Error, sets isLoading to true.
     */
    private suspend fun fetchFriend() {
        fetchFriendFlow.collectLatest { state ->
            when (state) {
                is LoadState.Loaded<*> -> {
                    // The cast assumes getUser emits a UserDetail; any other value throws a
                    // ClassCastException.
                    val userDetail = state.value as UserDetail
                    _friend.postValue(userDetail.user)
                    _isLoading.postValue(false)
                }
                is LoadState.Error -> {
                    _isLoading.postValue(false)
                    Timber.e(state.t.toString())
                    val t = state.t
                    if (t is HttpException && t.code() == 404) {
                        _error.postValue(context.getString(R.string.user_not_found))
                    } else {
                        _error.postValue(context.getString(R.string.unexpected_error_msg))
                    }
                }
                else -> _isLoading.postValue(true)
            }

        }
    }

    fun clearError() {
        // Posting null lets observers treat a null value as no error to show.
        _error.postValue(null)
    }

    /**
     * Sends a friend request to the loaded friend and reports loading, success or the first returned error.
     */
    fun acceptFriendRequest() {
        // With no loaded user the flow is null, and the call neither shows loading nor reports an
        // error.
        val flow = friend.value?.let { u ->
            friendRepository.request(u.id)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        }
        flow?.let {
            viewModelScope.launch {
                // Each call launches a new collector that runs until viewModelScope is cancelled,
                // so repeated taps send repeated requests.
                it.collect { state ->
                    when (state) {
                        is LoadState.Loaded<*> -> {
                            // A null or empty errors list counts as accepted; otherwise only the
                            // first message is shown, so errors ["a", "b"] posts "a".
                            _isLoading.postValue(false)
                            (state.value as FriendDetail).errors?.let { errorList ->
                                if (errorList.isEmpty()) {
                                    _accepted.postValue(true)
                                } else {
                                    val error: String = errorList.first()
                                    _error.postValue(error)
                                }
                            } ?: _accepted.postValue(true)
                        }
                        is LoadState.Error -> {
                            _isLoading.postValue(false)
                            Timber.e(state.t)
                            _error.postValue(context.getString(R.string.unexpected_error_msg))
                        }
                        else -> {
                            _isLoading.postValue(true)
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns null when no user is loaded. Because of Lazily, the delete is not sent until the
     * caller collects the returned flow.
     */
    fun retireRequest() : StateFlow<LoadState<Response<Void>>>? {
        return friend.value?.let { u ->
            friendRepository.delete(u.id)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        }
    }

}
