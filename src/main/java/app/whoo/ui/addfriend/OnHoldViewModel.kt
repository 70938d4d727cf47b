/*
 * Keeps a list of on-hold friendships for the add-friend screen, loading it page by page and
 * showing it a few rows at a time. holdings holds every loaded row and holdingsNextPage holds the
 * page to fetch next. holdingsMaxSize caps how many of those rows viewableHoldings shows. Each
 * request's Loading or result state is mirrored into loadState, and approving or retiring a
 * friendship drops that row from holdings once the server answers. start must run first, because
 * seeMoreHoldings only acts on the rows and next page that the first fetch sets.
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OnHoldViewModel @Inject constructor(
    private val friendshipRepository: FriendshipRepository,
    private val friendRepository: FriendRepository
) : ViewModel() {

    /**
     * Step by which the visible cap grows; fetchInitialData may lower it to the first page's size.
     */
    private var seeMoreUnit: Int = 5

    private val holdings = MutableLiveData<List<FriendshipListItem>?>()
    private val holdingsNextPage = MutableLiveData<Int?>(null)
    private var holdingsMaxSize = MutableLiveData<Int?>(seeMoreUnit)

    /**
     * A null cap falls back to one step and a null list stays null; with 12 rows loaded and a cap
     * of 10, the first 10 are shown.
     */
    val viewableHoldings: LiveData<List<FriendshipListItem>?> get() = combineLatest(holdings, holdingsMaxSize) { it, max: Int? ->
        return@combineLatest it?.take(max ?: seeMoreUnit)
    }

    private val _loadState = MutableLiveData<LoadState<Any>>()
    val loadState: LiveData<LoadState<Any>> get() = _loadState

    fun start() {
        viewModelScope.launch {
            fetchInitialData()
        }
    }

    suspend fun fetchInitialData() {
        friendshipRepository.getHoldings(0)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest { state ->
                _loadState.postValue(state)
                if (state is LoadState.Loaded)
                    with(state.value) {
                        // Example: a first page of 3 rows with a next page set lowers the step
                        // from 5 to 3, while a last page of 3 rows keeps it at 5.
                        val friends = friends.map { it.toFriendshipListItem() }
                        // With more pages to come, never reveal more per step than the first page holds
                        if (next_page != null && seeMoreUnit > friends.size) seeMoreUnit = friends.size
                        Timber.d("page unit: $seeMoreUnit")
                        holdings.postValue(friends)
                        holdingsNextPage.postValue(next_page)
                    }
            }
    }

    /**
     * The row is removed only on a Loaded state; any other result is left in loadState and the
     * list is unchanged.
     */
    suspend fun retireFriendship(friend: FriendshipListItem) {
        val response = friendshipRepository.retireFriendship(friend.userId)

        response.toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            // Ends after the server's answer, so the caller's await returns.
            .transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest { state ->
                _loadState.postValue(state)
                if (state is LoadState.Loaded) {
                    val newList = holdings.value?.filter { it.userId != friend.userId }
                    holdings.postValue(newList)
                }
            }
    }

    /**
     * Approves by sending a friend request to the held user, then drops the row the same way
     * retireFriendship does.
     */
    suspend fun approveFriendship(friend: FriendshipListItem) {
        val response = friendRepository.request(friend.userId)

        response.toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest { state ->
                _loadState.postValue(state)
                if (state is LoadState.Loaded) {
                    val newList = holdings.value?.filter { it.userId != friend.userId }
                    holdings.postValue(newList)
                }
            }
    }

    /**
     * Does nothing when no next page is known; otherwise the page is appended to holdings, and the
     * result is null if holdings has no value yet.
     */
    private suspend fun fetchNextHoldings() {
        holdingsNextPage.value?.let { nextPage ->
            friendshipRepository.getHoldings(nextPage)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                .collectLatest { state ->
                    _loadState.postValue(state)
                    if (state is LoadState.Loaded)
                        with(state.value) {
                            val friends = friends.map { it.toFriendshipListItem() }
                            val newList = holdings.value?.plus(friends)
                            holdings.postValue(newList)
                            // A null next_page marks the last page, so later calls fetch nothing.
                            holdingsNextPage.postValue(next_page)
                        }
                }
        }
    }

    /**
     * Example: with 8 rows loaded, a cap of 5, a step of 5 and next page 1, the cap becomes 10,
     * and because 8 < 10, page 1 is fetched. With 5 rows loaded, a cap of 5 and no next page,
     * nothing changes.
     */
    fun seeMoreHoldings() {
        val listSize = holdings.value?.size ?: 0
        val maxSize = (holdingsMaxSize.value ?: 0) + seeMoreUnit

        when {
            listSize > (holdingsMaxSize.value ?: 0) || holdingsNextPage.value != null -> {
                holdingsMaxSize.postValue(maxSize)

                if (listSize < maxSize && holdingsNextPage.value != null) {
                    viewModelScope.launch {
                        fetchNextHoldings()
                    }
                }
            }
            else -> Timber.d("No more holdings.")
        }
    }

    /**
     * A missing friendCount becomes 0.
     */
    private fun User.toFriendshipListItem(): FriendshipListItem =
        FriendshipListItem(
            id, username, profileImage, displayName, friendCount ?: 0, friendship
        )
}
