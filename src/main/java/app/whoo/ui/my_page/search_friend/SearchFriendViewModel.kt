/*
 * Turns friend search and friend-request calls from FriendRepository into LiveData the screen
 * observes: a load state for each call plus a list of recommendation rows. search fills the row
 * list, and requestAddFriend rebuilds one row from the request response and swaps it into that
 * list, so it relies on search having posted results first. Each call turns its repository flow
 * into a StateFlow starting at Loading and collects it, so the suspend function does not return
 * while its coroutine stays active.
 */
package app.whoo.ui.my_page.search_friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.R
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.UserPageItem
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SearchFriendViewModel @Inject constructor(
    private val friendRepository: FriendRepository,
    private val handle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Construction requires a UserDetail saved under the key "userDetail"; if it is missing, the
     * constructor throws and the view model is not created.
     */
    private val userDetail: UserDetail =
        handle.get<UserDetail>("userDetail") ?: throw Exception("illegal state exception")

    private val _searchResults = MutableLiveData<List<UserPageItem.Recommendation>>()
    val searchResults: LiveData<List<UserPageItem.Recommendation>> get() = _searchResults
    private val _searchLoadState = MutableLiveData<LoadState<Friends>>()
    val searchLoadState: LiveData<LoadState<Friends>> get() = _searchLoadState
    private val _requestLoadState = MutableLiveData<LoadState<FriendDetail>>()
    val requestLoadState: LiveData<LoadState<FriendDetail>> get() = _requestLoadState

    suspend fun search(searchWord: String) = friendRepository
        .getFriends(searchWord)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        .collectLatest {
            // Every state, starting with the initial Loading, is posted to searchLoadState; rows
            // are rebuilt only for Loaded.
            _searchLoadState.postValue(it)
            if (it is LoadState.Loaded) {
                // One row per returned friend, in response order; an empty friends list posts an
                // empty row list. A null friendship gives the add label with the first flag true,
                // and any non-null friendship gives the requesting label with both flags false.
                _searchResults.postValue(List(it.value.friends.size) { index ->
                    UserPageItem.Recommendation(
                        it.value.friends[index].id,
                        it.value.friends[index].username,
                        it.value.friends[index].profileImage,
                        it.value.friends[index].displayName,
                        if (it.value.friends[index].friendship == null)
                            UserPageItem.ButtonStatus(
                                R.string.friend__add,
                                true,
                                false
                            )
                        else
                            UserPageItem.ButtonStatus(
                                R.string.friend__requesting,
                                false,
                                false
                            )
                    )
                })
            }
        }

    suspend fun requestAddFriend(friendId: Long) = friendRepository
        .request(friendId)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        .collectLatest {
            // The request state is always posted; the row list changes only on Loaded and only if
            // search has already posted one.
            _requestLoadState.postValue(it)
            if (it is LoadState.Loaded) {
                // Uses the same null-friendship rule as the search rows, but takes its data from
                // the friend returned by the request rather than the old row.
                val updated = UserPageItem.Recommendation(
                    it.value.friend.id,
                    it.value.friend.username,
                    it.value.friend.profileImage,
                    it.value.friend.displayName,
                    if (it.value.friend.friendship == null)
                        UserPageItem.ButtonStatus(
                            R.string.friend__add,
                            true,
                            false
                        )
                    else
                        UserPageItem.ButtonStatus(
                            R.string.friend__requesting,
                            false,
                            false
                        )
                )
                (_searchResults.value?.toMutableList() ?: return@collectLatest)
                    .apply {
                        // Only replace the entry if the friend is in the current results
                        val index = indexOfFirst { it.userId == friendId }
                        // indexOfFirst returns -1 when no row has this userId; getOrNull(-1) is
                        // null, so the list is not posted.
                        getOrNull(index) ?: return@collectLatest
                        this[index] = updated
                    }
                    .let { _searchResults.postValue(it) }
            }
        }
}
