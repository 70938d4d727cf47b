/*
 * Drives a user's profile page. It loads the signed-in user and the target user's detail, and
 * turns them into a LoadState of UserPageData whose friend list carries each friend's relation to
 * the signed-in user. It updates that state after friend and block actions. getUserDetail fills
 * savedUserDetail through getUserPageData, and later local rebuilds (paging, accept, hold, block
 * and the rest) edit that saved copy, so it must be loaded before those run on list entries.
 * Actions on the target user call getUserDetail again with savedTargetUserId, and getFriendState
 * decides every relation label against whatever currentUser holds at that moment.
 */
package app.whoo.ui.userpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.DateTimeHelper
import app.whoo.api.response.BlockInformation
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendShip
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.UserPageData
import app.whoo.model.UserWithFriendState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendshipRepository
import app.whoo.repository.UserRepository
import app.whoo.repository.currentUser
import app.whoo.ui.mypage.world.RegisteredTime

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.ZoneOffset

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Hilt supplies the four repositories. Every job the view model starts runs in viewModelScope, so
 * all of them stop when the view model is cleared.
 */
@HiltViewModel
class UserPageViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    internal val userRepository: UserRepository,
    internal val friendRepository: FriendRepository,
    internal val friendshipRepository: FriendshipRepository,
) : ViewModel() {

    /**
     * 現在のユーザー
     */
    val currentUser = MutableStateFlow<User?>(null)

    /**
     * ページの状態
     */
    internal val _uiState = MutableStateFlow<LoadState<UserPageData>>(LoadState.Loading)

    /**
     * Read-only view of _uiState. It moves between Loading, Loaded and Error as the detail loads,
     * pages arrive, actions finish or reportFailure runs.
     */
    val uiState: StateFlow<LoadState<UserPageData>>
        get() = _uiState

    /**
     * 保存しているユーザー詳細
     */
    internal val savedUserDetail = MutableStateFlow<UserDetail?>(null)

    /**
     * 保存しているTarget User Id
     */
    internal val savedTargetUserId = MutableStateFlow<Long?>(null)

    /**
     * 現在のページ数
     */
    internal val currentPage = MutableStateFlow<Int?>(1)

    /**
     * 次ページ取得中かどうか
     */
    private var isLoadingNextPage = false

    /**
     * Relation between the signed-in user and the page's own user. It is set from getFriendState
     * when the detail loads, set at once by block for the target user, and set to Error by
     * reportFailure.
     */
    internal val _userFriendState = MutableStateFlow<LoadState<FriendState>>(LoadState.Loading)
    val userFriendState: StateFlow<LoadState<FriendState>>
        get() = _userFriendState

    val selectedRoom = MutableStateFlow<MessageRoomListItem.DirectMessage?>(null)

    /**
     * First is totalCount and second is mutualTotalCount, each 0 when the detail lacks it. It
     * stays Loading until getUserDetailForCount receives a non-null detail.
     */
    internal val _totalAndMutualTotalCount =
        MutableStateFlow<LoadState<Pair<Int, Int>>>(LoadState.Loading)

    val totalAndMutualTotalCount: StateFlow<LoadState<Pair<Int, Int>>>
        get() = _totalAndMutualTotalCount

    /**
     * Remaining-time text while Share Your World is locked; it is null before any countdown and
     * again once the world unlocks.
     */
    private val _countDownText = MutableStateFlow<String?>(null)
    val countDownText = _countDownText.asStateFlow()

    /**
     * False at start and while counting down; it becomes true once updateCountDown sees the
     * unlock.
     */
    private val _isShareYourWorldUnlocked = MutableStateFlow<Boolean>(false)
    val isShareYourWorldUnlocked = _isShareYourWorldUnlocked.asStateFlow()

    internal val _isYourWorldPrivate = MutableStateFlow<Boolean>(false)
    val isYourWorldPrivate = _isYourWorldPrivate.asStateFlow()

    /**
     * Signed-in user's account creation time in UTC epoch seconds, or 0 when unknown; only
     * loadCurrentUser sets it.
     */
    internal val _registeredTime = MutableStateFlow<Long>(0)
    val registeredTime = _registeredTime.asStateFlow()

    private val _showPremiumBadge = MutableStateFlow<Boolean>(false)
    val showPremiumBadge = _showPremiumBadge.asStateFlow()

    /**
     * Starts three jobs that run side by side. None waits for another, so the target's detail may
     * be turned into labels before currentUser is set, and then no one is labelled Own.
     */
    fun init(userId: Long) {
        loadCurrentUser()
        fetchRoomMessage(userId)
        getUserDetail(userId)
    }

    fun loadCurrentUser() {

        viewModelScope.launch {
            // stateIn with SharingStarted.Lazily starts sharing on the collect just below, and its
            // Loading start value does nothing here.
            currentUserRepository
                .currentUser
                .toLoadState()
                .stateIn(
                    viewModelScope,
                    SharingStarted.Lazily,
                    LoadState.Loading
                ).collect { state ->
                    when (state) {
                        is LoadState.Loading -> {
                        }

                        is LoadState.Loaded -> {
                            // Only a user with a new id is taken, so repeated emissions of the
                            // same account do not restart the countdown.
                            state.value?.let { user ->
                                if (user.id != currentUser.value?.id) {
                                    currentUser.value = user
                                    _registeredTime.value = user.registeredTime ?: 0
                                    // updateCountDown suspends this collector until the world
                                    // unlocks, one second per step. syncCurrentUser below
                                    // therefore runs only after that, and later emissions wait
                                    // behind it.
                                    updateCountDown(user.registeredTime ?: 0)
                                    // syncCurrentUser opens a second collector that compares ids
                                    // with the value just set, so it acts only on a later change
                                    // of account.
                                    syncCurrentUser()
                                }
                            }
                        }

                        is LoadState.Error -> {

                        }
                    }
                }
        }
    }

    /**
     * Loads the page's own user and rebuilds the page from it. Actions on the target user call
     * this again to refresh once the server accepts them.
     */
    internal fun getUserDetail(targetUserId: Long) {
        // Stored before launching, so paging and target refreshes can reuse the id even before any
        // detail arrives.
        savedTargetUserId.value = targetUserId
        viewModelScope.launch {
            userRepository.getDetailV2Flow(targetUserId)
                .toLoadState()
                .stateIn(
                    viewModelScope,
                    SharingStarted.Lazily,
                    LoadState.Loading
                ).collect { state ->
                    when (state) {
                        is LoadState.Loading -> {
                            // The page shows Loading whenever the detail flow reports Loading,
                            // including on a refresh after an action.
                            _uiState.value = state
                        }

                        is LoadState.Loaded -> {
                            val data = state.value
                            // A Loaded state that holds no detail is shown as Loading rather than
                            // as an empty page.
                            if (data == null) {
                                _uiState.value = LoadState.Loading
                            } else {
                                // A detail whose user id is 0 is ignored, leaving the previous
                                // state in place. Errors are shown as the page state.
                                if (data.user?.id != 0L) {
                                    // The target's label is set before the page state. The
                                    // detail's user must be non-null here, because the !! throws
                                    // otherwise.
                                    state.value?.let { user ->
                                        _userFriendState.value =
                                            LoadState.Loaded(value = getFriendState(user.user!!))
                                    }

                                    // getUserPageData also replaces savedUserDetail, so after a
                                    // refresh the saved list holds only the friends this detail
                                    // carries.
                                    _uiState.value = getUserPageData(
                                        userDetail = data
                                    )
                                }
                            }
                        }

                        is LoadState.Error -> {
                            // Errors replace the page state, and the friend label is left as it
                            // was.
                            _uiState.value = state
                        }
                    }
                }
        }
    }

    /**
     * Uses the same detail flow as getUserDetail but only reads the two counts, leaving the page
     * state and the label untouched.
     */
    internal fun getUserDetailForCount(targetUserId: Long) {
        savedTargetUserId.value = targetUserId
        viewModelScope.launch {
            userRepository.getDetailV2Flow(targetUserId)
                .toLoadState()
                .stateIn(
                    viewModelScope,
                    SharingStarted.Lazily,
                    LoadState.Loading
                ).collect { state ->
                    when (state) {
                        is LoadState.Loading -> {

                        }

                        is LoadState.Loaded -> {
                            // A null detail leaves the counts as they were; Loading and Error
                            // states change nothing.
                            state.value?.let {
                                _totalAndMutualTotalCount.value = LoadState.Loaded(
                                    Pair(it.totalCount ?: 0, it.mutualTotalCount ?: 0)
                                )
                            }
                        }

                        is LoadState.Error -> {

                        }
                    }
                }
        }
    }

    /**
     * Appends the next page of the target's friends. currentPage holds the page to request next,
     * and it becomes null when a page comes back empty, which ends paging for good.
     */
    fun getAddNextPageFriends() {
        if (savedTargetUserId.value == null) return
        if (currentPage.value == null) return
        // Calls made while a page is in flight are dropped, so the same page is not requested
        // twice.
        if (isLoadingNextPage) return
        isLoadingNextPage = true

        viewModelScope.launch {
            // Building the flow is wrapped here, and errors raised by the flow while collecting
            // it are caught below.
            runCatching {
                // currentPage is read when the request is built, before the collection below
                // advances it.
                friendRepository.getUserFriendsFlow(
                    savedTargetUserId.value!!,
                    currentPage.value
                )
            }.let { result ->
                if (result.isSuccess) {
                    // catch with an empty body swallows flow errors. Collection then ends quietly
                    // and currentPage keeps its value.
                    result.getOrThrow().catch { }.collectLatest { friend ->
                        if (friend.friends.isEmpty()) {
                            // An empty page marks the end, and later calls return at the null
                            // check.
                            currentPage.value = null
                        } else {
                            // Example: when page 2 comes back with friends, currentPage goes from
                            // 2 to 3 and those friends are appended after the saved list.
                            currentPage.value = (currentPage.value ?: 0) + 1

                            // savedUserDetail must already hold a loaded detail. The new friends
                            // are merged into it and the result is saved back, so pages
                            // accumulate.
                            getUserPageData(
                                userDetail = savedUserDetail.value!!,
                                nextPageFriends = friend
                            ).let { loadState ->
                                _uiState.value = loadState
                            }
                        }
                    }
                }
            }
            // Reached when the flow completes or fails, or when building it threw; this lets the
            // next page request through.
            isLoadingNextPage = false
        }
    }

    /**
     * Builds page data from a detail, an optional extra page and an optional changed user. It
     * saves the merged detail to savedUserDetail and returns it as Loaded, never as Loading or
     * Error.
     */
    internal fun getUserPageData(
        userDetail: UserDetail,
        nextPageFriends: Friends? = null,
        renewedUser: User? = null
    ): LoadState<UserPageData> {
        // A new list, so the detail passed in keeps its own friends unchanged.
        val initUserList = userDetail.friends?.toMutableList() ?: mutableListOf()
        nextPageFriends?.let { friends ->
            initUserList.addAll(friends.friends)
        }

        val userAndFriendStateList = mutableListOf<UserWithFriendState>()

        renewedUser?.let { user ->
            val oldPosition = initUserList.find { it.id == user.id }
            // Only the first entry with the same id is swapped, and it keeps its position.
            // Example: with friends of ids 1, 2, 3 and a renewed user with id 2, index 1 is
            // replaced and the order stays 1, 2, 3. With no match the list is left as it is.
            oldPosition?.let {
                val index = initUserList.indexOf(oldPosition)
                initUserList.removeAt(index)
                initUserList.add(index, user)
            }
        }

        // Labels are computed against currentUser as it stands at the time of this call.
        initUserList.forEach { user ->
            val friendState = getFriendState(user)
            userAndFriendStateList.add(
                UserWithFriendState(
                    user = user,
                    friendState = friendState
                )
            )
        }

        // savedUserDetail keeps the merged list, including the replaced user, so the next rebuild
        // starts from it.
        val newUserDetail = userDetail.copy(friends = initUserList)
        savedUserDetail.value = newUserDetail

        // The label for the page's own user is taken from the detail's user as passed in.
        return LoadState.Loaded(
            value = UserPageData(
                userDetail = newUserDetail,
                friendState = getFriendState(userDetail.user),
                userWithFriendStateList = userAndFriendStateList
            )
        )
    }

    /**
     * Picks one label, checked in this order: Own, then the friendship labels, then the block and
     * private-mode labels. The block and private-mode labels are consulted only when there is no
     * friendship record, and anything unmatched stays Nothing.
     */
    fun getFriendState(user: User): FriendState {
        var state: FriendState = FriendState.Nothing
        if (user.id == currentUser.value?.id) {
            state = FriendState.Own
        } else if (user.friendship != null) {
            // An approved friendship wins even when holdedAt is set.
            if (FriendState.byValue(user.friendship?.state) == FriendState.Approve) {
                state = FriendState.Approve
            } else if ((user.friendship?.holdedAt ?: "").isNotEmpty()) {
                // Any non-empty holdedAt marks Holding before the direction of a Requested state
                // is looked at.
                state = FriendState.Holding
            } else if (FriendState.byValue(user.friendship?.state) == FriendState.Requested) {
                // Requested means the shown user sent the request to the signed-in user. In that
                // case friendship.userId is the shown user, and friendId equals the signed-in id
                // converted with toInt.
                if (user.friendship?.userId == user.id && currentUser.value?.id?.let {
                        it.toInt() == user.friendship?.friendId
                    } == true) {
                    state = FriendState.Requested
                } else if (user.friendship?.userId == currentUser.value?.id &&
                    user.friendship?.friendId == user.id.toInt()
                ) {
                    // Requesting is the reverse direction. Example: with signed-in id 10 and shown
                    // user id 20, a Requested friendship with userId 10 and friendId 20 gives
                    // Requesting, while userId 20 and friendId 10 gives Requested. If neither
                    // matches, the label stays Nothing.
                    state = FriendState.Requesting
                }
            }
        } else if (user.blockInformation?.isBlocking == true) {
            // Blocking is checked before Blocked, so a user with both flags shows as Blocking.
            state = FriendState.Blocking
        } else if (user.blockInformation?.isBlocked == true) {
            state = FriendState.Blocked
        } else if (user.privateMode == true) {
            state = FriendState.PrivateMode
        }
        return state
    }

    /**
     * An exception from approve is caught by runCatching and changes no state.
     */
    fun acceptFriendRequest(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                friendshipRepository.approve(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {
                    // Here the copy of the User is marked approved only after approve succeeds.
                    val newUser = user.copy(friendship = user.friendship?.copy(state = FriendState.Approve.value))
                    // For the page's own user the detail is fetched again. For a friend in the
                    // list, the approved copy replaces that entry and the page is rebuilt locally.
                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = newUser
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }
                }
            }
        }
    }

    fun holdFriendShip(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            // An already held request, or one with nonPendingAt set, is shown unchanged. Otherwise
            // a copy reset to Nothing is made before the request is sent.
            val newUser = if (user.friendship?.hold == true || user.friendship?.nonPendingAt.isNullOrEmpty().not()) {
                user
            } else {
                user.copy(friendship = user.friendship?.copy(state = FriendState.Nothing.value))
            }
            // The request sends the user as passed, not the reset copy.
            runCatching {
                friendshipRepository.hold(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {

                    // Same split as in acceptFriendRequest: a refetch for the page's own user, or
                    // a local rebuild with newUser for a list entry.
                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = newUser
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }

                }
            }
        }
    }

    fun rejectFriendShip(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                friendshipRepository.reject(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {

                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        // The list entry is rebuilt from the user as passed, so its label is
                        // whatever getFriendState gives for the unchanged friendship until the
                        // detail is fetched again.
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = user
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }

                }
            }
        }
    }

    fun retireFriendRequest(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            // No local change is made; the list entry is rebuilt with the User as passed.
            runCatching {
                friendshipRepository.retire(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {

                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = user
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }

                }
            }
        }
    }

    fun addFriend(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            // For a held request, or one with nonPendingAt set, newUser stays null, and the
            // fallback below shows the user unchanged.
            val newUser = if (user.friendship?.hold == true || user.friendship?.nonPendingAt.isNullOrEmpty().not()) {
                null
            } else {
                // The local friendship has id 0 and points from the signed-in user to the shown
                // user, so getFriendState labels it Requesting. If currentUser is null, userId
                // becomes 0 and the label stays Nothing.
                user.copy(
                    friendship = FriendShip(
                        id = 0,
                        state = FriendState.Requested.value,
                        userId = currentUser.value?.id ?: 0,
                        friendId = user.id.toInt()
                    )
                )
            }

            // first takes one emission from the addFriend flow, and getOrThrow turns a failed
            // Result into an exception, so runCatching reports it as a failure.
            runCatching {
                friendRepository.addFriend(
                    user.id
                ).first().getOrThrow()
            }.let { result ->
                if (result.isSuccess) {

                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = newUser ?: user
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }

                }
            }
        }
    }

    /**
     * With isFromFriend, the user is removed from the saved list before the request is sent.
     * Otherwise the page changes only after the request succeeds.
     */
    fun deleteFriend(user: User, isTargetUser: Boolean = false, isFromFriend: Boolean = false) {
        viewModelScope.launch {
            if (isFromFriend) {
                val initUserList = savedUserDetail.value?.friends?.toMutableList() ?: mutableListOf()
                // remove uses equals and takes out only the first entry equal to user; a copy that
                // differs in any field is not found.
                initUserList.remove(user)
                savedUserDetail.value = savedUserDetail.value?.copy(friends = initUserList)
                val userAndFriendStateList = mutableListOf<UserWithFriendState>()

                initUserList.forEach { friend ->
                    val friendState = getFriendState(friend)
                    userAndFriendStateList.add(
                        UserWithFriendState(
                            user = friend,
                            friendState = friendState
                        )
                    )
                }

                // The page label falls back to Own when the saved detail has no user.
                _uiState.value = LoadState.Loaded(
                    UserPageData(
                        userDetail = savedUserDetail.value!!,
                        friendState = savedUserDetail.value?.user?.let { getFriendState(it) }
                            ?: FriendState.Own,
                        userWithFriendStateList = userAndFriendStateList
                    )
                )
            }

            runCatching {
                friendRepository.deleteFriend(
                    user.id
                )
            }.let { result ->
                if (result.isSuccess) {
                    // With isFromFriend the earlier removal stands and nothing is rebuilt.
                    // Otherwise the page's own user is refetched, or the list is rebuilt with no
                    // replacement.
                    if (isFromFriend.not()) {
                        if (isTargetUser) {
                            getUserDetail(savedTargetUserId.value!!)
                        } else {
                            getUserPageData(
                                userDetail = savedUserDetail.value!!,
                                renewedUser = null
                            ).let { loadState ->
                                _uiState.value = loadState
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * The copy marked as Blocking (no longer a friend) is made before the request and stands for
     * the page's own user at once. With isFromFriend, the user is dropped from the list instead of
     * being re-rendered.
     */
    fun block(user: User, isTargetUser: Boolean = false, isFromFriend: Boolean = false) {
        viewModelScope.launch {
            // With friendship cleared, getFriendState skips its friendship branch and labels this
            // copy Blocking, unless it is the signed-in user.
            val newUser = user.copy(friendship = null, blockInformation = BlockInformation(isBlocked = false, isBlocking = true))
            if (isTargetUser) _userFriendState.value = LoadState.Loaded(getFriendState(newUser))
            if (isFromFriend) {
                val initUserList = savedUserDetail.value?.friends?.toMutableList() ?: mutableListOf()
                initUserList.remove(user)
                // The saved detail's own user is swapped only when the blocked user is the page's
                // target, and the removed user leaves the friend list either way.
                savedUserDetail.value = savedUserDetail.value?.let { it.copy(user = if (isTargetUser) newUser else it.user, friends = initUserList) }
                val userAndFriendStateList = mutableListOf<UserWithFriendState>()

                initUserList.forEach { friend ->
                    val friendState = getFriendState(friend)
                    userAndFriendStateList.add(
                        UserWithFriendState(
                            user = friend,
                            friendState = friendState
                        )
                    )
                }

                _uiState.value = LoadState.Loaded(
                    UserPageData(
                        userDetail = savedUserDetail.value!!,
                        friendState = savedUserDetail.value?.user?.let { getFriendState(it) }
                            ?: FriendState.Own,
                        userWithFriendStateList = userAndFriendStateList
                    )
                )
            }

            runCatching {
                friendshipRepository.block(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {
                    // Without isFromFriend, the list entry is replaced by the Blocking copy only
                    // after the request succeeds.
                    if (isFromFriend.not()) {
                        if (isTargetUser) {
                            getUserDetail(savedTargetUserId.value!!)
                        } else {
                            getUserPageData(
                                userDetail = savedUserDetail.value!!,
                                renewedUser = newUser
                            ).let { loadState ->
                                _uiState.value = loadState
                            }
                        }
                    }


                }
            }
        }
    }

    fun blockRelease(user: User, isTargetUser: Boolean = false) {
        viewModelScope.launch {
            // Both flags are cleared on a local copy before cancelBlock is sent.
            val newUser = user.copy(blockInformation = BlockInformation(isBlocked = false, isBlocking = false))
            runCatching {
                friendshipRepository.cancelBlock(
                    user
                )
            }.let { result ->
                if (result.isSuccess) {

                    if (isTargetUser) {
                        getUserDetail(savedTargetUserId.value!!)
                    } else {
                        getUserPageData(
                            userDetail = savedUserDetail.value!!,
                            renewedUser = newUser
                        ).let { loadState ->
                            _uiState.value = loadState
                        }
                    }

                }
            }
        }
    }

    private fun fetchRoomMessage(userId: Long) {
        viewModelScope.launch {

            // Re-emits whenever either the current user or the room changes. Only a direct-message
            // room becomes the selected room.
            combine(
                currentUserRepository.currentUser,
                userRepository.getUsersRoomMessage(userId),
                transform = ::fetchRoomMessageMapper
            ).toLoadState()
                .collectLatest { state ->
                    collectRoomMessage(state)
                }
        }
    }

    /**
     * A failed action is shown on the state that it set to Loading: the friend state for the
     * page's target user, else the page.
     */
    internal fun reportFailure(isTargetUser: Boolean, message: String) {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Error(Throwable(message))
        } else {
            _uiState.value = LoadState.Error(Throwable(message))
        }
    }

    /**
     * Returns at once for 0, the value used when createdAt is missing. Otherwise it loops once a
     * second, posting false and the remaining text, until registeredTime.isYourWorldUnlocked() is
     * true, then posts true and null. It suspends its caller for the whole countdown.
     */
    suspend fun updateCountDown(registeredUnixTime: Long) {
        if (registeredUnixTime == 0.toLong()) return
        val registeredTime = RegisteredTime(registeredUnixTime)

        while (!registeredTime.isYourWorldUnlocked()) {
            _isShareYourWorldUnlocked.emit(false)
            _countDownText.emit(registeredTime.getUnlockYourWorldRemainingTime())
            // delay is cancellable, so cancelling the caller's coroutine, as collectLatest does on
            // a new value, stops the loop here.
            delay(1000)
        }
        _isShareYourWorldUnlocked.emit(true)
        _countDownText.emit(null)
    }

    /**
     * Collects the current user with collectLatest, so a new account cancels the countdown still
     * running for the old one and starts its own.
     */
    fun syncCurrentUser() {
        viewModelScope.launch {
            currentUserRepository.currentUser.toLoadState()
                .stateIn(
                    viewModelScope,
                    SharingStarted.Lazily,
                    initialValue = LoadState.Loading
                ).let { result ->
                    viewModelScope.launch {
                        result.collectLatest { state ->
                            when (state) {
                                is LoadState.Loading -> {

                                }

                                is LoadState.Loaded -> {
                                    state.value?.let {
                                        // The id is compared with the value loadCurrentUser
                                        // already stored, so the first account is not handled
                                        // twice.
                                        if (it.id != currentUser.value?.id) {
                                            currentUser.value = it
                                            // Unlike loadCurrentUser, this path does not update
                                            // _registeredTime.
                                            updateCountDown(it.registeredTime ?: 0)
                                        }
                                    }
                                }

                                is LoadState.Error -> {
                                }
                            }
                        }
                    }
                }
        }
    }

    internal fun updateCurrentUser(user: User) {
        // The save runs in viewModelScope, so the caller does not wait for it.
        viewModelScope.launch {
            currentUserRepository.saveCurrentUser(user)
        }
    }

    /**
     * The account's creation time read as UTC epoch seconds, null when created_at is absent.
     */
    private val User.registeredTime: Long?
        get() = createdAt?.let { DateTimeHelper.formatRawDate(it).toEpochSecond(ZoneOffset.UTC) }

}
