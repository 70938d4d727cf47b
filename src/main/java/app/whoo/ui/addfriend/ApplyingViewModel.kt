/*
 * Keeps a paged list of incoming friend requests and shows only a growing prefix of it. start
 * resets the list, page cursor and display limit, then loads page 0. seeMoreRequests raises the
 * limit and, once the limit passes the loaded items while a next page exists, starts one fetch
 * that appends that page. viewableRequests joins the loaded list with the limit. Each repository
 * call posts its progress to loadState. Retiring a request removes it from the list after it
 * loads, while approving only reports progress.
 */
package app.whoo.ui.addfriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.extensions.combineLatest
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendshipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ApplyingViewModel
@Inject
constructor(
    private val friendshipRepository: FriendshipRepository,
    private val friendRepository: FriendRepository
) : ViewModel() {

    // The step by which the display limit grows; it is lowered to the first page's size when more
    // pages remain.
    private var seeMoreUnit = 5
    private val requests = MutableLiveData<List<FriendshipListItem>>()
    private val requestsNextPage = MutableLiveData<Int?>(null)
    private val requestsMaxSize = MutableLiveData(seeMoreUnit)
    private var nextRequestsJob: Job? = null

    private val _loadState = MutableLiveData<LoadState<Any>>()

    // Recomputed through combineLatest on each read; it shows at most requestsMaxSize items and
    // falls back to seeMoreUnit when the limit is null.
    val viewableRequests
        get() = combineLatest(requests, requestsMaxSize) { list, integer -> list?.take(integer ?: seeMoreUnit) }
    val loadState: LiveData<LoadState<Any>>
        get() = _loadState

    fun start() {
        viewModelScope.launch {
            requests.postValue(listOf())
            requestsNextPage.postValue(null)
            // Resets the limit to the literal 5, even when an earlier load lowered seeMoreUnit.
            requestsMaxSize.postValue(5)
            fetchInitialData()
        }
    }

    // Never returns, because collecting a StateFlow does not end; the other calls stop theirs with
    // transformWhile, but this one keeps start's coroutine running.
    private suspend fun fetchInitialData() {
        friendshipRepository
            .getRequests(0)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    val (friends, nextPage) = it.value
                    val items = friends.map(::toFriendshipListItem)
                    // When more pages wait, a shorter first page becomes the step; e.g. a page of
                    // 3 with step 5 sets the step to 3, so each see-more adds 3 rows.
                    if (nextPage != null && seeMoreUnit > items.size) {
                        seeMoreUnit = items.size
                    }
                    Timber.d("page unit: $seeMoreUnit")
                    requests.postValue(items)
                    requestsNextPage.postValue(nextPage)
                }
            }
    }

    suspend fun retireFriendship(friend: FriendshipListItem) {
        friendshipRepository
            .retireFriendship(friend.userId)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            // Ends after the server's answer, so the caller's await returns.
            .transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    // Drops the retired user from the loaded list; the display limit and page
                    // cursor stay as they were.
                    val value = requests.value?.filter { item -> item.userId != friend.userId }
                    requests.postValue(value)
                }
            }
    }

    // Only posts progress and leaves the approved request in the loaded list.
    suspend fun approveFriendship(friend: FriendshipListItem) {
        friendRepository
            .request(friend.userId)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest { _loadState.postValue(it) }
    }

    fun seeMoreRequests() {
        val requestsSize = requests.value?.size ?: 0
        val requestsMaxSize = requestsMaxSize.value ?: 0
        val nextMaxSize = requestsMaxSize + seeMoreUnit

        // Stops when every loaded item already fits within the limit and no further page exists.
        if (requestsSize <= requestsMaxSize && requestsNextPage.value == null) {
            Timber.d("No more requests.")
        } else {
            this.requestsMaxSize.postValue(nextMaxSize)
            // Fetches only when the raised limit goes past what is loaded, a page remains and no
            // fetch of it is still running. E.g. 5 loaded, limit 5, step 5 gives limit 10, so the
            // next page is requested.
            if (requestsSize < nextMaxSize && requestsNextPage.value != null && nextRequestsJob?.isActive != true) {
                // The job is kept so the isActive check above skips a second fetch while one is
                // running.
                nextRequestsJob = viewModelScope.launch { fetchNextRequests() }
            }
        }
    }

    private suspend fun fetchNextRequests() {
        // Returns without fetching when no next page is known.
        val page = requestsNextPage.value ?: return
        friendshipRepository
            .getRequests(page)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            // Ends after the page's result, so the fetch finishes and the next one may start.
            .transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    val (friends, nextPage) = it.value
                    // Appends the new page after the items already loaded.
                    val newData = requests.value?.plus(friends.map(::toFriendshipListItem))
                    requests.postValue(newData)
                    requestsNextPage.postValue(nextPage)
                }
            }
    }

    // Maps an API user to a list row and turns a missing friend count into 0.
    private fun toFriendshipListItem(user: User): FriendshipListItem {
        return FriendshipListItem(
            userId = user.id,
            username = user.username,
            imageUrl = user.profileImage,
            displayName = user.displayName,
            friendCount = user.friendCount ?: 0,
            friendship = user.friendship
        )
    }
}
