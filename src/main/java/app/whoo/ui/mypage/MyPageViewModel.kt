/*
 * Backs the my-page screen. Construction launches three coroutines: one fetches the current user's
 * profile, one collects best friends and one fetches premium settings. Each pushes its results
 * into read-only StateFlows that the UI observes. One-shot messages and the offline signal go out
 * through SharedFlows instead. friendCount, set by the profile load, is state shared with the
 * click handlers, and a threshold of five friends gates the best-friend, highlight and spend-time
 * panels.
 */
package app.whoo.ui.mypage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.ui.mypage.world.RegisteredTime
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MyPageViewModel @Inject constructor(
    @ApplicationContext application: Context,
    private val current: CurrentUserRepository,
    private val friendRepository: FriendRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Field-injected, so it is filled in after the constructor runs; it is read only inside the
     * coroutine launched by loadPremiumUserSettings.
     */
    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Application context is kept so string resources can be resolved without holding an Activity.
     */
    private val context = application.applicationContext

    private val _displayName = MutableStateFlow("")
    val displayName = _displayName.asStateFlow()

    private val _iconUrl = MutableStateFlow("")
    val iconUrl = _iconUrl.asStateFlow()

    private val _isBestFriendPanelExists = MutableStateFlow(false)
    val isBestFriendPanelExists = _isBestFriendPanelExists.asStateFlow()

    private val _isBestFriendListExists = MutableStateFlow(false)
    val isBestFriendListExists = _isBestFriendListExists.asStateFlow()

    private val _bestFriendLockText = MutableStateFlow("")
    val bestFriendLockText = _bestFriendLockText.asStateFlow()

    private val _isHighlightUnlocked = MutableStateFlow(false)
    val isHighlightUnlocked = _isHighlightUnlocked.asStateFlow()

    private val _highlightLockText = MutableStateFlow("")
    val highlightLockText = _highlightLockText.asStateFlow()

    private val _isYourWorldPrivate = MutableStateFlow(false)
    val isYourWorldPrivate = _isYourWorldPrivate.asStateFlow()

    private val _yourWorldTitle = MutableStateFlow("")
    val yourWorldTitle = _yourWorldTitle.asStateFlow()

    private val _isShareYourWorldUnlocked = MutableStateFlow(false)
    val isShareYourWorldUnlocked = _isShareYourWorldUnlocked.asStateFlow()

    /**
     * Null means there is no countdown to show; updateCountDown sets it back to null once Your
     * World unlocks.
     */
    private val _countDownText = MutableStateFlow<String?>(null)
    val countDownText = _countDownText.asStateFlow()

    private val _spendTime = MutableStateFlow("")
    val spendTime = _spendTime.asStateFlow()

    private val _spendTimeAvailable = MutableStateFlow(false)
    val spendTimeAvailable = _spendTimeAvailable.asStateFlow()

    private val _popsCount = MutableStateFlow(0)
    val popsCount = _popsCount.asStateFlow()

    private val _watchCount = MutableStateFlow(0)
    val watchCount = _watchCount.asStateFlow()

    /**
     * Stays 0 until the profile loads, and updateCountDown treats 0 as "not loaded yet" and
     * returns at once.
     */
    private val _registeredTime = MutableStateFlow(0L)
    val registeredTime = _registeredTime.asStateFlow()

    /**
     * The extra buffer of one lets tryEmit from the non-suspending click handlers succeed while a
     * collector is still busy with the previous value. With no subscriber at all, the value is not
     * kept.
     */
    private val _message = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val message = _message.asSharedFlow()

    private val _messageNeedMoreFriend = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val messageNeedMoreFriend = _messageNeedMoreFriend.asSharedFlow()

    private val _messageHighlightShowQr = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val messageHighlightShowQr = _messageHighlightShowQr.asSharedFlow()

    private val _offlineError = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val offlineError = _offlineError.asSharedFlow()

    /**
     * Null until the first successful best-friends result arrives.
     */
    internal val _bestFriends = MutableStateFlow<List<User>?>(null)
    val bestFriends = _bestFriends.asStateFlow()

    private val _showPremiumBadge = MutableStateFlow(false)
    val showPremiumBadge = _showPremiumBadge.asStateFlow()

    /**
     * There is no buffer, so emit suspends until collectors take the value, which is why
     * onClickBestFriendList emits from a launched coroutine.
     */
    private val _bestFriendsListItem = MutableSharedFlow<User>()
    val bestFriendsListItem: SharedFlow<User>
        get() = _bestFriendsListItem

    /**
     * Defaults to 0, so before the profile loads both click handlers take their "needs more
     * friends" branch.
     */
    private var friendCount = 0
    var whooId: String = ""

    init {
        loadUserDetail()
        loadBestFriends()
        loadPremiumUserSettings()
    }

    /**
     * Runs in the caller's coroutine and stops when that coroutine is cancelled. While still
     * locked, each pass emits false and the remaining-time text, then waits one second. On unlock
     * it emits true and clears the text. The title built in loadUserDetail reads the unlocked flag
     * only at load time.
     */
    suspend fun updateCountDown(registeredUnixTime: Long) {
        // profile load is not finished
        if (registeredUnixTime == 0L) return

        val registeredTime = RegisteredTime(registeredUnixTime)
        while (!registeredTime.isYourWorldUnlocked()) {
            _isShareYourWorldUnlocked.emit(false)
            _countDownText.emit(registeredTime.getUnlockYourWorldRemainingTime())
            delay(1000)
        }
        _isShareYourWorldUnlocked.emit(true)
        _countDownText.emit(null)
    }

    /**
     * Returns the launched Job and is public, so the screen can call it again to refresh.
     */
    fun loadUserDetail()  = viewModelScope.launch {
        val result = current.fetch()
        if (result.isSuccess) {
            val user = result.getOrThrow()
            current.saveCurrentUser(user)

            whooId = user.username
            _displayName.emit(user.displayName)
            _iconUrl.emit(user.profileImage)

            // Private mode applies only when the disclosure scope equals the YOUR_WORLD_CLOSED int
            // value.
            val privateMode = user.yourWorldDisclosureScope == YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
            _isYourWorldPrivate.emit(privateMode)

            val title = if (privateMode) {
                if (_isShareYourWorldUnlocked.value) {
                    context.getString(R.string.my_page_share_your_world)
                } else {
                    context.getString(R.string.my_page_preparing_your_world)
                }
            } else {
                context.getString(R.string.my_page_your_world, user.displayName)
            }
            _yourWorldTitle.emit(title)

            // createdAt is parsed and converted to epoch seconds by treating it as UTC.
            val registeredTime = DateTimeHelper.formatRawDate(
                user.createdAt
            ).toEpochSecond(ZoneOffset.UTC)
            _registeredTime.emit(registeredTime)

            // A null friend count counts as 0. With 3 friends the message asks for 2 more and the
            // panels stay locked. With 7 friends the best-friend text switches to the
            // become-best-friends string and the highlight panel unlocks.
            friendCount = user.friendCount ?: 0
            val statisticsCollected = friendCount >= 5
            val message = context.getString(R.string.my_page_needs_friends, 5 - friendCount)
            if (!statisticsCollected) {
                _bestFriendLockText.emit(message)
            } else {
                _bestFriendLockText.emit(context.getString(R.string.my_page_become_best_friends))
            }
            _isHighlightUnlocked.emit(statisticsCollected)
            _highlightLockText.emit(message)

            // Spend time is shown only when it is positive and at least five friends exist.
            val timeWith = user.timeWith?: 0
            _spendTimeAvailable.emit(timeWith > 0 && statisticsCollected)

            _spendTime.emit(timeWith.toString())

            _popsCount.emit(user.popPoints ?: 0)

            // A null watch count leaves the previous value in place, whereas a null pop count
            // resets the count to 0.
            user.watchCount?.let {
                _watchCount.emit(it)
            }
        }
        // A failed Result carries an exception, so any fetch failure signals the offline error.
        if (result.exceptionOrNull() != null) {
            _offlineError.tryEmit(Unit)
        }
    }

    private fun loadBestFriends() = viewModelScope.launch {
        // The collect handles every emission of the repository flow, so each successful result
        // re-evaluates the panels.
        friendRepository.getBestFriends().collect { result ->
            if (result.isSuccess) {
                val bestFriends = result.getOrNull()!!
                // With 0 friends neither view is shown, with 1 to 4 the panel is shown, and with 5
                // or more the list is shown.
                _isBestFriendPanelExists.emit(bestFriends.friends.size in 1 ..< 5)
                _isBestFriendListExists.emit(bestFriends.friends.size >= 5)
                _bestFriends.emit(bestFriends.friends)
            }
            if (result.exceptionOrNull() != null) {
            }
        }
    }

    private fun loadPremiumUserSettings() {
        viewModelScope.launch(Dispatchers.Main) {
            // The badge shows only when both the server setting and the SuperWhooEnabled toggle
            // are on; on failure it stays false.
            accountRepository.fetchPremiumUserSettings().onSuccess { response ->
                _showPremiumBadge.emit(
                    response.premiumUserSetting.displayPremiumBadge &&
                        featureProvider.on(FeatureToggle.SuperWhooEnabled)
                )
            }
        }
    }

    fun onBestFriendLockedPanelClicked() {
        // Branches on friendCount from the last profile load rather than on the best-friends list.
        if (friendCount < 5) {
            _messageNeedMoreFriend.tryEmit(
                context.getString(R.string.best_friends_needs_more_friends_title, 5)
            )
        } else {
            _message.tryEmit(
                context.getString(R.string.best_friends_needs_clear_condition_title)
            )
        }
    }

    /**
     * Uses the same five-friend threshold as the best-friend panel but sends the below-threshold
     * case to the QR message flow.
     */
    fun onLockedHighlightPanelClicked() {
        if (friendCount < 5) {
            _messageHighlightShowQr.tryEmit(
                context.getString(R.string.friend_history_needs_more_friends_title, 5)
            )
        } else {
            _message.tryEmit(
                context.getString(R.string.my_page_ready_to_spend_time)
            )
        }
    }

    /**
     * Forwards the tapped user to bestFriendsListItem collectors.
     */
    fun onClickBestFriendList(user: User) {
        viewModelScope.launch {
            _bestFriendsListItem.emit(user)
        }
    }

}
