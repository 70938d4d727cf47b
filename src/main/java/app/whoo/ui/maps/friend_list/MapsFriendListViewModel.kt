/*
 * Backs a friend list screen: it loads one user's detail and friend recommendations, runs friend
 * searches and sends friend requests, and exposes the results as LiveData. fetchData combines two
 * repository flows and fills userDetail and recommendations only once both have loaded.
 * requestAddFriend later swaps one row inside that same recommendations list, so it changes
 * nothing until fetchData has delivered. search tags each call with a generation number so that
 * only the newest search posts its results.
 */
package app.whoo.ui.maps.friend_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.R
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.UserPageItem.ButtonStatus
import app.whoo.model.UserPageItem.Recommendation
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MapsFriendListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val handle: SavedStateHandle
) : ViewModel() {
    /**
     * Construction throws unless the saved state holds a Long under "userId".
     */
    private val userId = handle.get<Long>("userId") ?: throw Exception("illegal state exception")

    private val _userDetail = MutableLiveData<UserDetail?>()
    private val _recommendations = MutableLiveData<List<Recommendation>?>()
    private val _searchResults = MutableLiveData<List<User>?>()
    private val _searchLoadState = MutableLiveData<LoadState<Friends>>()
    private val _requestLoadState = MutableLiveData<LoadState<FriendDetail>>()

    val userDetail: LiveData<UserDetail?>
        get() = _userDetail
    val recommendations: LiveData<List<Recommendation>?>
        get() = _recommendations
    val searchResults: LiveData<List<User>?>
        get() = _searchResults
    val searchLoadState: LiveData<LoadState<Friends>>
        get() = _searchLoadState
    val requestLoadState: LiveData<LoadState<FriendDetail>>
        get() = _requestLoadState

    /**
     * Each call builds a new StateFlow in viewModelScope that starts at Loading and only begins
     * collecting the repository on first subscription, so every fetchData call starts its own
     * requests.
     */
    private fun getUserDetailFlow(): StateFlow<LoadState<UserDetail>> = userRepository.getDetail(userId)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    private fun getFriendsFlow(): StateFlow<LoadState<Friends>> = friendRepository.getRecommend(0)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    /**
     * The combined flow is collected here to fill the LiveData and is also returned, so a caller
     * can react to the raw load states.
     */
    suspend fun fetchData(): Flow<Pair<LoadState<UserDetail>, LoadState<Friends>>> {
        val userDetailAndFriends = getUserDetailFlow().combine(getFriendsFlow()) { userDetail, friends ->
            Pair(userDetail, friends)
        }
        viewModelScope.launch {
            userDetailAndFriends.collectLatest {
                // Loading or failed states on either side leave both LiveData values untouched.
                if (it.first is LoadState.Loaded && it.second is LoadState.Loaded) {
                    _userDetail.postValue((it.first as? LoadState.Loaded)?.value)
                    // A null friendship gives an enabled add button; any friendship gives a
                    // disabled requesting button. The list is stored as a MutableList so that
                    // requestAddFriend can cast it and edit it in place.
                    _recommendations.postValue((it.second as? LoadState.Loaded)?.value?.friends?.map {
                        Recommendation(
                            it.id,
                            it.username,
                            it.profileImage,
                            it.displayName,
                            if (it.friendship == null) ButtonStatus(R.string.friend__add, true, false) else ButtonStatus(
                                R.string.friend__requesting,
                                false,
                                false
                            )
                        )
                    }?.toMutableList())
                }
            }
        }


        return userDetailAndFriends

    }

    /**
     * Counts search calls; the newest call's number is the only one allowed to post.
     */
    private val searchGeneration = AtomicInteger()

    suspend fun search(searchWord: String) {
        // For example, searching "a" takes generation 1 and then searching "ab" takes 2; any later
        // emission from the first search sees 2 and is dropped.
        val generation = searchGeneration.incrementAndGet()
        friendRepository.getFriends(searchWord)
            .toLoadState()
            .collectLatest {
                if (generation != searchGeneration.get()) return@collectLatest
                _searchLoadState.postValue(it)
                if (it is LoadState.Loaded) {
                    _searchResults.postValue(it.value.friends)
                }
            }
    }

    /** The user named [username], as the server answers for a `/users/<name>` link; null when it fails. */
    suspend fun user(username: String): User? = userRepository.getUser(username).first().getOrNull()?.user

    /**
     * Every load state of the request is posted to requestLoadState, and the matching
     * recommendation row is refreshed only once the request has loaded.
     */
    suspend fun requestAddFriend(friendId: Long) {
        friendRepository.request(friendId)
            .toLoadState()
            .collectLatest {
                _requestLoadState.postValue(it)
                if (it is LoadState.Loaded) {
                    // The row is built from the friend the server returns, so its button reflects
                    // the friendship state after the request.
                    val insertTarget = Recommendation(
                        it.value.friend.id,
                        it.value.friend.username,
                        it.value.friend.profileImage,
                        it.value.friend.displayName,
                        if (it.value.friend.friendship == null) ButtonStatus(R.string.friend__add, true, false) else ButtonStatus(
                            R.string.friend__requesting,
                            false,
                            false
                        )
                    )
                    // If recommendations are not loaded yet, or are not a MutableList, the request
                    // result updates no row.
                    val recommendations = (_recommendations.value as? MutableList<Recommendation>) ?: return@collectLatest

                    /** 追加対象のユーザーのindex */
                    val recommendationIndex =
                        recommendations.indexOfFirst {
                            it.userId == friendId
                        }
                    // indexOfFirst gives -1 when friendId is not in the list; getOrNull(-1) is
                    // null, so the early return prevents an out-of-range set.
                    recommendations.getOrNull(recommendationIndex) ?: return@collectLatest

                    recommendations[recommendationIndex] = insertTarget
                    // The same list instance is posted again so that observers receive the
                    // replaced row.
                    _recommendations.postValue(recommendations)
                }
            }
    }
}
