package app.whoo.ui.userpage.renewal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Friends
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.UserPageData
import app.whoo.model.UserWithFriendState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.DispatcherProvider
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendshipRepository
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Keeps the user page's state in flows that the UI reads: the page data, the friend state of the
 * page's user, the friend counts and the selected direct-message room. Creating the view model
 * starts the first detail load and the room observation.
 */
@HiltViewModel
class UserPageViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    internal val userRepository: UserRepository,
    internal val friendRepository: FriendRepository,
    internal val friendshipRepository: FriendshipRepository,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // 友達状態を更新する用
    internal val _userFriendState: MutableStateFlow<LoadState<FriendState>> = MutableStateFlow(LoadState.Loading)
    val userFriendState: StateFlow<LoadState<FriendState>> = _userFriendState

    // 選択されたルーム情報
    val selectedRoom: MutableStateFlow<MessageRoomListItem.DirectMessage?> = MutableStateFlow(null)

    // 総数
    internal val _totalAndMutualTotalCount: MutableStateFlow<LoadState<Pair<Int, Int>>> = MutableStateFlow(LoadState.Loading)
    /**
     * The pair holds (totalCount, mutualTotalCount). It stays Loading until a detail arrives that
     * has both counts.
     */
    val totalAndMutualTotalCount: StateFlow<LoadState<Pair<Int, Int>>> = _totalAndMutualTotalCount

    // 現在のページ情報
    internal val currentPage: MutableStateFlow<Int?> = MutableStateFlow(1)

    private val _showPremiumBadge = MutableStateFlow(false)

    // ユーザーページの状態を保持する
    internal val _uiState: MutableStateFlow<LoadState<UserPageData>> = MutableStateFlow(LoadState.Loading)
    val uiState: StateFlow<LoadState<UserPageData>> = _uiState

    /**
     * Read once from the navigation arguments, so the view model serves a single user for its
     * whole life.
     */
    val userId: Long = UserPageFragmentArgs.fromSavedStateHandle(savedStateHandle = savedStateHandle).userId

    /**
     * With replay = 1, the latest detail stays in replayCache. That lets user and getUserPageData
     * read it synchronously, without collecting the flow.
     */
    private val userFlow = MutableSharedFlow<UserDetail>(
        replay = 1
    )

    init {
        viewModelScope.launch {
            // getUserDetail only launches its own coroutine and returns at once, so the room
            // observation below starts without waiting for the detail request.
            getUserDetail()
            fetchRoomMessage(userId)
        }
    }

    /**
     * Valid only after getUserDetail has emitted a detail. Before that, replayCache is empty and
     * first() throws NoSuchElementException.
     */
    val user: User
        get() = userFlow.replayCache.first().user

    /**
     *初回データ取得
     */
    internal suspend fun getUserDetail() {
        // Because the work runs in a separate launch, callers such as deleteFriend return before
        // the page is refreshed.
        viewModelScope.launch {
            // ユーザー情報の取得
            val detailResult = userRepository.getDetailV2(userId)
            // If either request fails before a page is loaded, the error is reported through
            // uiState; a failed refresh keeps the loaded page. Nothing else is updated.
            val detail = detailResult.getOrNull() ?: run {
                if (_uiState.value !is LoadState.Loaded) _uiState.value = LoadState.Error(Throwable("failed to get user detail"))
                return@launch
            }
            
            // 自分自身の情報の取得
            val currentUser = currentUserRepository.syncCurrentUser().getOrNull() ?: run {
                if (_uiState.value !is LoadState.Loaded) _uiState.value = LoadState.Error(Throwable("failed to sync current user"))
                return@launch
            }
            
            // 次ページ情報の更新
            currentPage.value = detail.nextPage
            // The detail is emitted before uiState is set, so code reacting to Loaded can already
            // read user and getUserPageData.
            userFlow.emit(detail)
            
            // 詳細情報から友達情報とUserPageDataの作成
            val data = UserPageData(
                userDetail = detail,
                friendState = detail.user.toFriendState(
                    me = currentUser
                ),
                userWithFriendStateList = detail.friends?.map { friend ->
                    UserWithFriendState(
                        user = friend,
                        friendState = friend.toFriendState(currentUser)
                    )
                } ?: mutableListOf()
            )
            
            // StateFlowの更新
            _uiState.value = LoadState.Loaded(data)
            
            // 総数の更新
            if (detail.totalCount != null && detail.mutualTotalCount != null) {
                // If either count is null, the previous value is kept, which is Loading on a first
                // load.
                _totalAndMutualTotalCount.value = LoadState.Loaded(
                    Pair(detail.totalCount, detail.mutualTotalCount)
                )
            }
        }
    }

    /**
     * 送られてきた友達申請ユーザーを友達に昇格
     */
    fun acceptFriendRequest(targetUser: User? = null) {
        // Each call launches a new coroutine, and nothing merges repeated calls, so two quick taps
        // send two requests.
        viewModelScope.launch {
            acceptFriendRequestBody(
                targetUser = targetUser
            )
        }
    }

    /**
     * 送られてきた友達申請ユーザー申請保留
     */
    fun holdFriendShip(targetUser: User? = null) {
        viewModelScope.launch {
            holdFriendShipTask(
                targetUser = targetUser
            )
        }
    }

    /**
     * 送られてきた友達申請ユーザーを拒否
     */
    fun rejectFriendShip(targetUser: User? = null) {
        viewModelScope.launch {
            rejectFriendShipTask(
                targetUser = targetUser
            )
        }
    }

    /** 友達申請取り消し */
    fun retireFriendRequest(targetUser: User? = null) {
        viewModelScope.launch {
            retireFriendRequestTask(
                targetUser = targetUser
            )
        }
    }

    /**
     * 友達申請送信
     */
    fun addFriend(targetUser: User? = null) {
        viewModelScope.launch {
            addFriendBody(
                targetUser = targetUser
            )
        }
    }

    /**
     * A failed action is shown on the state that it set to Loading: the friend state for the page's
     * own user (a null targetUser), else the page.
     */
    internal fun reportFailure(targetUser: User?, message: String) {
        // For example, a failed addFriend() with no argument marks userFriendState as Error, while
        // addFriend(someFriend) marks the whole page as Error.
        if (targetUser == null) _userFriendState.value = LoadState.Error(Throwable(message))
        else _uiState.value = LoadState.Error(Throwable(message))
    }

    /**
     * 友達削除
     */
    fun deleteFriend() {
        viewModelScope.launch {
            runCatching {
                // Loading is set inside runCatching, before the request, so the UI shows progress
                // while the delete runs.
                _userFriendState.value = LoadState.Loading
                friendRepository.deleteFriend(
                    userId = user.id
                )
            }.onSuccess {
                // For example, privateMode true gives PrivateMode, while false or null gives
                // Nothing.
                _userFriendState.value = LoadState.Loaded((if (user.privateMode == true) FriendState.PrivateMode else FriendState.Nothing))
                // Refetches the page so the counts and list match the server after the delete.
                getUserDetail()
            }.onFailure {
                _userFriendState.value = LoadState.Error(Throwable("failed to request delete"))
            }
        }
    }

    /**
     * ブロック
     */
    fun block(targetUser: User? = null) {
        viewModelScope.launch {
            blockBody(targetUser)
        }
    }

    /**
     * ブロック解除
     */
    fun blockRelease(targetUser: User? = null) {
        viewModelScope.launch {
            blockReleaseTask(targetUser)
        }
    }

    /**
     * ルームメッセージの監視
     */
    private fun fetchRoomMessage(userId: Long) {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // one changes.
            combine(
                currentUserRepository.getCurrentUser(),
                userRepository.getUsersRoomMessage(userId = userId),
                ::toRoomListItem
            ).toLoadState().collectLatest {
                onFetchedRoomMessage(it)
            }
        }
    }

    /**
     * ユーザーページデータの取得
     */
    internal fun getUserPageData(nextPageFriends: Friends? = null, renewedUser: User? = null): LoadState<UserPageData> {
        // A missing current user or a missing detail gives Loading, not Error, so the caller sees
        // nothing failed yet.
        val me = currentUserRepository.syncCurrentUser().getOrNull() ?: return LoadState.Loading
        val userPageData = userFlow.replayCache.firstOrNull() ?: return LoadState.Loading
        // The list is copied, so the cached detail in userFlow is not changed by the steps below.
        val friends = userPageData.friends?.toMutableList() ?: mutableListOf()
        // 次ページのフレンド追加
        if (nextPageFriends != null) {
            // The next page is appended after the current friends; duplicate ids are not removed.
            friends.addAll(nextPageFriends.friends)
        }
        val diffFriendFollowState = mutableListOf<UserWithFriendState>()
        // 差分があったらFriendsを更新
        if (renewedUser != null) {
            // Only the first friend with the same id is replaced, and at its own index, so the
            // order is kept. For example, [A, B, C] with a renewed B' becomes [A, B', C]. If no
            // friend matches, the list is unchanged.
            val renewFriend = friends.firstOrNull { it.id == renewedUser.id }
            renewFriend?.let {
                val index = friends.indexOf(it)
                friends.removeAt(index)
                friends.add(index, renewedUser)
            }
        }
        // Each friend's state is worked out against the current user. That is also why me must be
        // available.
        friends.map { UserWithFriendState(it, it.toFriendState(me)) }.also {
            diffFriendFollowState.addAll(it)
        }
        // Only friends is replaced; nextPage and the counts come unchanged from the cached detail.
        // The result is returned and not emitted to userFlow, so each call starts again from the
        // last detail fetched by getUserDetail.
        val newUserPageData = userPageData.copy(friends = friends)
        return LoadState.Loaded(
            value = UserPageData(
                userDetail = newUserPageData,
                userWithFriendStateList = diffFriendFollowState,
                friendState = newUserPageData.user.toFriendState(me),
            )
        )
    }

    /**
     * 友達状態の取得
     */
    fun getFriendState(): FriendState {
        // If the current user cannot be synced, Nothing is returned instead of an error.
        val me = currentUserRepository.syncCurrentUser().getOrNull() ?: return FriendState.Nothing
        return user.toFriendState(me)
    }

    /**
     * 次ページの友達の取得
     */
    fun getAddNextPageFriends() {
        // currentPage comes from detail.nextPage, so a null value stops any further paging
        // requests.
        if (currentPage.value == null) return
        viewModelScope.launch {
            runCatching {
                // runCatching covers only obtaining the flow. A failure while collecting it is
                // handed on as a failed result.
                friendRepository.getUserFriendsFlow(
                    id = userId,
                    nextPage = currentPage.value
                )
            }.onSuccess {
                // catch handles only exceptions from upstream, so a failure inside
                // addNextPageFriends itself is not turned into a failed result.
                it.catch { e -> addNextPageFriends(Result.failure(e)) }.collectLatest { friends ->
                    addNextPageFriends(Result.success(friends))
                }
            }
        }
    }
}
