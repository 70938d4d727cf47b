/*
 * Backs a screen that shows a paged list of recommended friends and lets the user send friend
 * requests from it. The UI first emits a page size to build the pager. It then feeds the adapter's
 * load states back, and these are reduced to a small sealed state. That state, any friend request
 * in flight and the bottom sheet position are combined into one UiState. A successful request
 * invalidates the current paging source so the list reloads, and one-shot results go out through
 * uiEvent. The trigger flows have no replay, so page sizes and requests emitted while nothing
 * collects the derived flows are dropped.
 */
package app.whoo.ui.maps.friend.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.whoo.api.response.FriendDetail
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RecommendedFriendListViewModel @Inject constructor(
    private val friendRepository: FriendRepository,
) : ViewModel() {

    // Source currently backing the pager, kept so it can be invalidated after a friend request.
    private var recommendedFriendPagingSource: RecommendedFriendPagingSource? = null

    /**
     * Each page size emitted here builds a new Pager, and flatMapMerge merges that pager's cached
     * flow into the output. The value only reaches a Pager while recommendedFriendPagingData has a
     * subscriber.
     */
    private val createRecommendedFriendPagingData: MutableSharedFlow<Int> = MutableSharedFlow()
    val recommendedFriendPagingData: StateFlow<PagingData<User>?> =
        createRecommendedFriendPagingData.flatMapMerge { pageSize ->
            Pager(
                config = PagingConfig(pageSize = pageSize),
                pagingSourceFactory = {
                    RecommendedFriendPagingSource(friendRepository).apply {
                        // Pager calls this factory again after every invalidation, so the field
                        // always points to the newest source. That keeps
                        // invalidateRecommendedFriendPagingSource acting on the live one.
                        recommendedFriendPagingSource = this
                    }
                },
            ).flow.cachedIn(viewModelScope)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
    /**
     * Stays null until the UI first reports load states, and uiState treats null the same as
     * loading.
     */
    private val recommendedFriendPagingDataLoadState: MutableStateFlow<RecommendedFriendPagingDataLoadState?> =
        MutableStateFlow(null)

    private val requestFriend = MutableSharedFlow<User>()
    /**
     * Requests are only processed while this flow is collected, and its only collector is the
     * combine inside uiState. A Loaded result emits the success event before invalidating the
     * source, so the event is sent before the list starts reloading.
     */
    private val requestFriendState: StateFlow<LoadState<FriendDetail>?> =
        requestFriend.flatMapMerge { user -> friendRepository.request(user.id).toLoadState() }
            .onEach { loadState ->
                when (loadState) {
                    is LoadState.Loaded -> {
                        _uiEvent.emit(UiEvent.RequestFriendSuccess)
                        invalidateRecommendedFriendPagingSource()
                    }

                    is LoadState.Error -> _uiEvent.emit(UiEvent.RequestFriendFailure)

                    else -> Unit
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

    private val bottomSheetState: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val bottomSheetTop: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Every input is a StateFlow, so combine emits as soon as it is collected. Loading wins over
     * everything else, so a Loaded(true) list with a request in flight still yields
     * UiState.Loading. Error comes next, then Loaded.
     */
    val uiState: StateFlow<UiState> =
        combine(
            recommendedFriendPagingDataLoadState,
            requestFriendState,
            bottomSheetState,
            bottomSheetTop,
        ) { recommendedFriendPagingDataLoadState, requestFriendState, bottomSheetState, bottomSheetTop ->
            when {
                recommendedFriendPagingDataLoadState == null
                        || recommendedFriendPagingDataLoadState is RecommendedFriendPagingDataLoadState.Loading
                        || requestFriendState is LoadState.Loading -> UiState.Loading(
                    bottomSheetState = bottomSheetState,
                    bottomSheetTop = bottomSheetTop,
                )

                recommendedFriendPagingDataLoadState is RecommendedFriendPagingDataLoadState.Error -> UiState.Error(
                    bottomSheetState = bottomSheetState,
                    bottomSheetTop = bottomSheetTop,
                )

                recommendedFriendPagingDataLoadState is RecommendedFriendPagingDataLoadState.Loaded -> UiState.Loaded(
                    recommendedFriendPagingDataLoadState = recommendedFriendPagingDataLoadState,
                    bottomSheetState = bottomSheetState,
                    bottomSheetTop = bottomSheetTop,
                )

                else -> error("Check failed.")
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = UiState.Loading(),
        )

    /**
     * Has no replay or buffer, so events emitted while nothing collects uiEvent are lost.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent

    fun createRecommendedFriendPagingData(pageSize: Int) = viewModelScope.launch {
        createRecommendedFriendPagingData.emit(pageSize)
    }

    /**
     * Maps the adapter's combined states and item count through from(). An Error result also sends
     * a one-shot event before it is stored.
     */
    fun updateRecommendedFriendPagingDataLoadState(
        states: LoadStates,
        itemCount: Int,
    ) = viewModelScope.launch {
        val recommendedFriendPagingLoadState =
            RecommendedFriendPagingDataLoadState.from(states, itemCount)
        if (recommendedFriendPagingLoadState is RecommendedFriendPagingDataLoadState.Error) {
            _uiEvent.emit(UiEvent.FetchRecommendedFriendPageError)
        }
        recommendedFriendPagingDataLoadState.value = recommendedFriendPagingLoadState
    }

    fun requestFriend(user: User) = viewModelScope.launch { requestFriend.emit(user) }

    /**
     * The sheet values are copied unchanged into whichever UiState variant uiState produces.
     */
    fun updateBottomSheetState(state: Int) {
        bottomSheetState.value = state
    }

    fun updateBottomSheetTop(top: Int) {
        bottomSheetTop.value = top
    }

    sealed interface RecommendedFriendPagingDataLoadState {
        object Loading : RecommendedFriendPagingDataLoadState
        object Error : RecommendedFriendPagingDataLoadState
        data class Loaded(val isRecommendedFriendsFound: Boolean) :
            RecommendedFriendPagingDataLoadState

        companion object {
            /**
             * isLoading is checked before hasError, so an append that is still loading hides an
             * error in refresh. With all states NotLoading and itemCount 0 the result is
             * Loaded(false), which means no recommendations were found.
             */
            fun from(
                states: LoadStates,
                itemCount: Int,
            ) = when {
                states.isLoading -> Loading
                states.hasError() -> Error
                else -> Loaded(itemCount > 0)
            }
        }
    }

    sealed interface UiState {
        val bottomSheetState: Int?
        val bottomSheetTop: Int?

        data class Loading(
            override val bottomSheetState: Int? = null,
            override val bottomSheetTop: Int? = null,
        ) : UiState

        data class Error(
            override val bottomSheetState: Int? = null,
            override val bottomSheetTop: Int? = null,
        ) : UiState

        data class Loaded(
            val recommendedFriendPagingDataLoadState: RecommendedFriendPagingDataLoadState.Loaded,
            override val bottomSheetState: Int? = null,
            override val bottomSheetTop: Int? = null,
        ) : UiState
    }

    sealed interface UiEvent {
        object FetchRecommendedFriendPageError : UiEvent
        object RequestFriendSuccess : UiEvent
        object RequestFriendFailure : UiEvent
    }

    /**
     * Does nothing if the pager has not yet created a source.
     */
    fun invalidateRecommendedFriendPagingSource() {
        recommendedFriendPagingSource?.invalidate()
    }

    private companion object {
        /**
         * Looks at refresh, prepend and append together, so a load in any one direction counts as
         * loading.
         */
        val LoadStates.isLoading
            get() = listOf(refresh, prepend, append).any { it is androidx.paging.LoadState.Loading }

        fun LoadStates.hasError() =
            listOf(refresh, prepend, append).any { it is androidx.paging.LoadState.Error }
    }
}
