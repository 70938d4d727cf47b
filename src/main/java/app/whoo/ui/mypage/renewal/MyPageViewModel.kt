/*
 * Holds the state of a user's own profile page as coroutine flows that the screen collects. On
 * creation it starts one load that joins the current-user fetch with the best-friend stream. The
 * joined value goes to a collector, and failures go to an error handler. Most internal mutable
 * flows are paired with a read-only view: SharedFlows carry one-shot events and StateFlows carry
 * lasting values. Requesting an app icon calls the user repository, then refetches the user to
 * refresh icon ownership, login counters and profile text, and top-level extensions map API icon
 * and user objects to domain models.
 */
package app.whoo.ui.mypage.renewal

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.api.response.UserAppIcon
import app.whoo.model.Friend
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository
import app.whoo.ui.setting.app_icon.IconState
import app.whoo.ui.setting.app_icon.IconType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Hilt builds it with an application context, which, unlike an activity context, can be held for
 * the ViewModel's whole life; here it is used only to resolve string resources.
 */
@HiltViewModel
class MyPageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val current: CurrentUserRepository,
    internal val friendRepository: FriendRepository,
    private val userRepository: UserRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {

    /**
     * Each underscore flow is internal, so other code in the module can write it, while the screen
     * reads the paired view made with asStateFlow.
     */
    internal val _displayName = MutableStateFlow("")
    val displayName: StateFlow<String> = _displayName.asStateFlow()

    internal val _iconUrl = MutableStateFlow("")
    val iconUrl: StateFlow<String> = _iconUrl.asStateFlow()

    internal val _popsCount = MutableStateFlow(0)
    val popsCount: StateFlow<Int> = _popsCount.asStateFlow()

    internal val _watchCount = MutableStateFlow(0)
    val watchCount: StateFlow<Int> = _watchCount.asStateFlow()

    /**
     * Starts as null rather than an empty string or zero, unlike the other profile fields.
     */
    internal val _whooId: MutableStateFlow<String?> = MutableStateFlow(null)
    val whooId: StateFlow<String?> = _whooId.asStateFlow()

    internal val _registeredTime = MutableStateFlow<Long>(0)

    /**
     * One slot of extra buffer lets tryEmit succeed without suspending while a collector is still
     * busy with the previous message; with no collector at all the message is dropped, since there
     * is no replay.
     */
    internal val _message = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val message: SharedFlow<String> = _message.asSharedFlow()

    internal val _messageNeedMoreFriend = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messageNeedMoreFriend: SharedFlow<String> = _messageNeedMoreFriend.asSharedFlow()

    internal val _messageHighlightShowQr = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messageHighlightShowQr: SharedFlow<String> = _messageHighlightShowQr.asSharedFlow()

    internal val _offlineError = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val offlineError: SharedFlow<Unit> = _offlineError.asSharedFlow()

    //region Highlight
    internal val _bestFriends = MutableSharedFlow<List<User>>()
    /**
     * With no replay and no buffer, emit on these highlight flows suspends until every current
     * collector takes the value, and a value emitted while nobody collects is lost.
     */
    val bestFriends: SharedFlow<List<User>> = _bestFriends.asSharedFlow()

    internal val _bestFriendsListItem = MutableSharedFlow<User>()
    /**
     * The getter returns the same mutable flow typed as SharedFlow, rather than a wrapper such as
     * asSharedFlow produces.
     */
    val bestFriendsListItem: SharedFlow<User> get() = _bestFriendsListItem

    internal val _loginDays = MutableSharedFlow<Int>()
    val loginDays: SharedFlow<Int> get() = _loginDays

    /**
     * Starts at 0 and keeps its last value; getMyUserData overwrites it only when the server sends
     * a non-null maxLoginDays.
     */
    internal val _maxLoginDays = MutableStateFlow(0)
    val maxLoginDays: StateFlow<Int> get() = _maxLoginDays

    internal val _friendCount = MutableStateFlow(0)
    val friendCount: StateFlow<Int> get() = _friendCount

    internal val _createdAt = MutableSharedFlow<String>()
    val createdAt: SharedFlow<String> get() = _createdAt

    internal val _heartInText = MutableSharedFlow<String>()
    val heartInText: SharedFlow<String> get() = _heartInText

    /**
     * Four highlight states whose defaults make exactly one of the three panel flags and exactly
     * one of the three history flags true, e.g. NoBestFriends shows the locked panel with history
     * marked as preparing.
     */
    sealed class HighlightStatus {
        abstract val isBestFriendLockedPanelVisible: Boolean
        abstract val isLessBestFriendPanelVisible: Boolean
        abstract val isBestFriendListVisible: Boolean
        abstract val isHistoryLocked: Boolean
        abstract val isHistoryUnlocked: Boolean
        abstract val isHistoryPreparing: Boolean

        /**
         * Too few friends: remaining feeds the lock text, and history stays locked.
         */
        data class LessFriends(
            @StringRes val textRes: Int = app.whoo.R.string.my_page_needs_friends,
            @StringRes val captionRes: Int = app.whoo.R.string.friends_count,
            val remaining: Int,
            val friends: Int,
            val bestFriends: Int,
            override val isBestFriendLockedPanelVisible: Boolean = true,
            override val isLessBestFriendPanelVisible: Boolean = false,
            override val isBestFriendListVisible: Boolean = false,
            override val isHistoryLocked: Boolean = true,
            override val isHistoryUnlocked: Boolean = false,
            override val isHistoryPreparing: Boolean = false,
        ) : HighlightStatus()

        /**
         * Enough friends but too few best friends, so history is unlocked and the less-best-friend
         * panel replaces the locked one.
         */
        data class LessBestFriends(
            @StringRes val textRes: Int = app.whoo.R.string.my_page_become_best_friends,
            @StringRes val captionRes: Int = app.whoo.R.string.friends_count,
            val friends: Int,
            val bestFriends: Int,
            override val isBestFriendLockedPanelVisible: Boolean = false,
            override val isLessBestFriendPanelVisible: Boolean = true,
            override val isBestFriendListVisible: Boolean = false,
            override val isHistoryLocked: Boolean = false,
            override val isHistoryUnlocked: Boolean = true,
            override val isHistoryPreparing: Boolean = false,
        ) : HighlightStatus()

        data class NoBestFriends(
            @StringRes val textRes: Int = app.whoo.R.string.my_page_become_best_friends,
            @StringRes val captionRes: Int = app.whoo.R.string.friends_count,
            val friends: Int,
            val bestFriends: Int,
            override val isBestFriendLockedPanelVisible: Boolean = true,
            override val isLessBestFriendPanelVisible: Boolean = false,
            override val isBestFriendListVisible: Boolean = false,
            override val isHistoryLocked: Boolean = false,
            override val isHistoryPreparing: Boolean = true,
            override val isHistoryUnlocked: Boolean = false,
        ) : HighlightStatus()

        /**
         * The only state without lock text; its caption takes both friends and time.
         */
        data class Unlocked(
            @StringRes val captionRes: Int = app.whoo.R.string.newui_spendtime,
            val friends: Int,
            val time: Int,
            override val isBestFriendLockedPanelVisible: Boolean = false,
            override val isLessBestFriendPanelVisible: Boolean = false,
            override val isBestFriendListVisible: Boolean = true,
            override val isHistoryLocked: Boolean = false,
            override val isHistoryPreparing: Boolean = false,
            override val isHistoryUnlocked: Boolean = true,
        ) : HighlightStatus()

        /**
         * Returns null only for Unlocked, so a null result means no lock message. Only LessFriends
         * passes a format argument, e.g. remaining = 3 is given as the single argument to its
         * text.
         */
        fun getLockText(context: Context): String? {
            return when (this) {
                is LessFriends -> context.getString(textRes, remaining)
                is LessBestFriends -> context.getString(textRes)
                is NoBestFriends -> context.getString(textRes)
                is Unlocked -> null
            }
        }

        /**
         * Numbers are passed as strings, so the resources need string placeholders. Unlocked
         * passes friends then time, e.g. friends 4 and time 12 give "4" and "12"; the other states
         * pass friends only.
         */
        fun getTimeWithFriendsText(context: Context): String {
            return when(this) {
                is Unlocked -> context.getString(captionRes, friends.toString(), time.toString())
                is LessFriends -> context.getString(captionRes, friends.toString())
                is LessBestFriends -> context.getString(captionRes, friends.toString())
                is NoBestFriends -> context.getString(captionRes, friends.toString())
            }
        }
    }

    /**
     * Public and mutable, with no replay or buffer, so any holder can emit a state, and a state
     * emitted before the screen collects is not replayed.
     */
    val highlightState: MutableSharedFlow<HighlightStatus> = MutableSharedFlow()

    /**
     * The fetch is wrapped in flow so its Result becomes the first source's only value. The
     * best-friend flow can keep emitting, and each new list is recombined with that same user
     * result.
     */
    private fun loadUserDetail() = viewModelScope.launch {
        // combine emits only once both sources have produced a value. Nothing is shown unless
        // both results succeeded; an upstream exception raises the offline signal instead.
        combine(flow { emit(current.fetch()) }, friendRepository.getBestFriends()) { user, bestFriends ->
            combineUserDetail(user, bestFriends)
        }.catch {
            onLoadUserDetailError(this, it)
        }.collect(UserDetailCollector(this@MyPageViewModel))
    }

    fun onBestFriendLockedPanelClicked() {
        // Uses a fixed threshold of 5 friends, the same number formatted into the title. For
        // example, 3 friends sends the prompt to messageNeedMoreFriend, while 5 or more sends the
        // clear-condition title to message. friendCount starts at 0, so before any user data
        // arrives the first branch is taken.
        if (friendCount.value < 5) {
            // フレンドが5人未満の場合
            _messageNeedMoreFriend.tryEmit(context.getString(R.string.best_friends_needs_more_friends_title, 5))
        } else {
            // フレンドが5人以上の場合
            _message.tryEmit(context.getString(R.string.best_friends_needs_clear_condition_title))
        }
    }

    fun onClickBestFriendList(user: User) {
        // Emits inside a coroutine because emit on an unbuffered SharedFlow can suspend until the
        // collector takes the tap.
        viewModelScope.launch {
            _bestFriendsListItem.emit(user)
        }
    }
    //endregion

    //region AppIcon
    internal val _isGetColorful = MutableStateFlow(false)
    /**
     * The isGet flags stay false until getMyUserData reads icon states; the isSelect flags stay
     * false until selectedIconCheckMarkVisible picks one.
     */
    val isGetColorful: StateFlow<Boolean> get() = _isGetColorful
    internal val _isGetStone = MutableStateFlow(false)
    val isGetStone: StateFlow<Boolean> get() = _isGetStone
    internal val _isGetCrystal = MutableStateFlow(false)
    val isGetCrystal: StateFlow<Boolean> get() = _isGetCrystal
    internal val _isSelectDefault = MutableStateFlow(false)
    val isSelectDefault: StateFlow<Boolean> get() = _isSelectDefault
    internal val _isSelectColorful = MutableStateFlow(false)
    val isSelectColorful: StateFlow<Boolean> get() = _isSelectColorful
    internal val _isSelectStone = MutableStateFlow(false)
    val isSelectStone: StateFlow<Boolean> get() = _isSelectStone
    internal val _isSelectCrystal = MutableStateFlow(false)
    val isSelectCrystal: StateFlow<Boolean> get() = _isSelectCrystal
    internal val _getSweetIcon = MutableSharedFlow<Unit>()
    val getSweetIcon: SharedFlow<Unit> get() = _getSweetIcon
    /**
     * Starts empty and is replaced wholesale with the mapped server list, keeping the server's
     * order.
     */
    internal val _userAppIcons = MutableStateFlow<List<AppIcon>>(emptyList())
    val userAppIcons: StateFlow<List<AppIcon>> get() = _userAppIcons

    internal val _changeIcon = MutableSharedFlow<String>()
    val changeIcon: SharedFlow<String> get() = _changeIcon
    /**
     * Only acquirable icons can be requested. On success the user refetch finishes before
     * getSweetIcon is emitted, and a failed request emits nothing.
     */
    fun getAppIcon(appIcon: AppIcon.Acquirable) {
        viewModelScope.launch {
            userRepository.getAppIcon(appIcon.appIconTypeId).onSuccess {
                getMyUserData()

                if (appIcon is AppIcon.Acquirable.SkySweet) {
                    _getSweetIcon.emit(Unit)
                }
            }
        }
    }

    /**
     * A failed fetch does nothing, so every flow keeps its previous value. changeIcon carries the
     * locally stored selection, not a server value.
     */
    private suspend fun getMyUserData() {
        current.fetch().onSuccess {
            _changeIcon.emit(getSelectAppIcon())
            // A null icon list leaves both the icon list and the ownership flags untouched.
            it.userAppIcons?.let {
                _userAppIcons.emit(it.map { appIcon ->
                    appIcon.toDomainModel()
                })

                _isGetColorful.emit(it.find { appIcon ->
                    appIcon.appIconType?.iconType == IconType.Buzz.type
                }?.iconState == IconState.Get.state)
                _isGetStone.emit(it.find { appIcon ->
                    appIcon.appIconType?.iconType == IconType.Stone.type
                }?.iconState == IconState.Get.state)
                _isGetCrystal.emit(it.find { appIcon ->
                    appIcon.appIconType?.iconType == IconType.Crystal.type
                }?.iconState == IconState.Get.state)
            }

            // Null counters are skipped and keep their old values.
            it.loginDays?.let { _loginDays.emit(it) }
            it.maxLoginDays?.let { _maxLoginDays.emit(it) }
            it.friendCount?.let { _friendCount.emit(it) }
            it.createdAt?.let { _createdAt.emit(it) }
            // Takes the first character of username, e.g. "abc" gives "w + a"; substring(0..0)
            // throws on an empty username.
            _heartInText.emit("w + " + it.username.substring(0..0))
        }
    }

    /**
     * Delegates to SharedPreferencesHelper for the stored icon selection.
     */
    fun getSelectAppIcon(): String = sharedPreferencesHelper.getSelectAppIcon()


    /**
     * Sets exactly one of the four selection flags, e.g. Stone sets its own flag and clears the
     * other three. Default and SkySweets share the default check mark, and a null or unknown type
     * matches no branch and leaves every flag as it was.
     */
    suspend fun selectedIconCheckMarkVisible(iconType: String?) {
        when (iconType) {
            IconType.Default.type, IconType.SkySweets.type -> {
                _isSelectDefault.emit(true)
                _isSelectColorful.emit(false)
                _isSelectStone.emit(false)
                _isSelectCrystal.emit(false)
            }
            IconType.Buzz.type -> {
                _isSelectDefault.emit(false)
                _isSelectColorful.emit(true)
                _isSelectStone.emit(false)
                _isSelectCrystal.emit(false)
            }
            IconType.Stone.type -> {
                _isSelectDefault.emit(false)
                _isSelectColorful.emit(false)
                _isSelectStone.emit(true)
                _isSelectCrystal.emit(false)
            }
            IconType.Crystal.type ->{
                _isSelectDefault.emit(false)
                _isSelectColorful.emit(false)
                _isSelectStone.emit(false)
                _isSelectCrystal.emit(true)
            }
        }
    }
    //endregion

    //region FriendList
    internal val _friendList = MutableSharedFlow<List<Friend>>()
    val friendList: SharedFlow<List<Friend>> get() = _friendList

    //endregion

    // Runs after every property above has been initialized
    init {
        // viewModelScope cancels the load when the ViewModel is cleared; loadUserDetail is private
        // and is called only here.
        loadUserDetail()
    }
}

/**
 * Maps an API icon to the domain AppIcon by its type string, with Buzz becoming Colorful. Known
 * types need a non-null appIconType id, since !! throws otherwise, while acquirable conditions
 * fall back to 0 when absent. Unrecognised types become Default, with id 0 when the id is missing.
 */
fun UserAppIcon.toDomainModel(): AppIcon {
    return when (appIconType?.iconType) {
        IconType.Default.type -> {
            AppIcon.Default(appIconType?.id!!)
        }
        IconType.Buzz.type -> {
            AppIcon.Acquirable.Colorful(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.Stone.type -> {
            AppIcon.Acquirable.Stone(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.Crystal.type -> {
            AppIcon.Acquirable.Crystal(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.SkySweets.type -> {
            AppIcon.Acquirable.SkySweet(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        else -> {
            return AppIcon.Default(appIconType?.id ?: 0L)
        }
    }
}

/**
 * Copies only id and profile image into Friend; all other User fields are dropped.
 */
fun User.toDomainModel(): Friend {
    return Friend(
        id = this.id,
        icon = this.profileImage,
    )
}
