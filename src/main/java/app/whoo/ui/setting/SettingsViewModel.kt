/*
 * Backs the settings screen: it watches the signed-in user and, once that user has loaded, asks
 * the account service for the premium state to fill the charge and the top banner. It then watches
 * that user's detail, and each loaded detail refetches account data to fill the counters, the
 * owned icons and the initial icon selection. Taps arrive as calls that emit one-shot events on
 * shared flows for the screen to collect. Icon state is split between the icon the user selects, a
 * check-mark flag per icon and acquisition flags the screen sets.
 */
package app.whoo.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.AppIconType
import app.whoo.api.response.User
import app.whoo.api.response.UserAppIcon
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.UserCharge
import app.whoo.model.toLoadState
import app.whoo.model.toUserCharge
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FirebaseRepository
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.UserRepository
import app.whoo.ui.setting.app_icon.IconType
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    currentUserRepository: CurrentUserRepository,
    private val fragmentPageRepository: FragmentPageRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val firebaseRepository: FirebaseRepository,
) : ViewModel() {

    /**
     * Chosen in three places: SUPER_WHOO for a Free charge with the toggle on, ANNOUNCE when the
     * charge is null or Premium and the username has an uppercase ASCII letter, otherwise
     * ADD_FRIEND.
     */
    enum class SettingTopBanner {
        ADD_FRIEND, ANNOUNCE, SUPER_WHOO,
    }

    /**
     * This is field-injected, so it is set only after the constructor runs; the init coroutine is
     * dispatched to the main thread, so it reads it after the factory has set it.
     */
    @Inject
    lateinit var featureProvider: FeatureProvider


    /**
     * These flows have no replay and no buffer, so an event emitted while nothing collects is
     * dropped; the screen must be collecting before the user can tap.
     */
    private val _pops = MutableSharedFlow<Unit>()
    val pops: SharedFlow<Unit> = _pops

    private val _account = MutableSharedFlow<Unit>()
    val account: SharedFlow<Unit> = _account

    /**
     * Carries the charge held at tap time, which is null until a premium call has succeeded.
     */
    private val _superWhoo = MutableSharedFlow<UserCharge?>()
    val superWhoo: SharedFlow<UserCharge?> = _superWhoo

    private val _shop = MutableSharedFlow<Unit>()
    val shop: SharedFlow<Unit> = _shop

    /**
     * Carries the user held at tap time, which is null until the first loaded user has been
     * posted.
     */
    private val _ghost = MutableSharedFlow<User?>()
    val ghost: SharedFlow<User?> = _ghost

    private val _about = MutableSharedFlow<Unit>()
    val about: SharedFlow<Unit> = _about

    private val _aboutQuestion = MutableSharedFlow<Unit>()
    val aboutQuestion: SharedFlow<Unit> = _aboutQuestion

    private val _privacy = MutableSharedFlow<Unit>()
    val privacy: SharedFlow<Unit> = _privacy

    private val _mapOption = MutableSharedFlow<Unit>()
    val mapOption: SharedFlow<Unit> = _mapOption

    private val _help = MutableSharedFlow<Unit>()
    val help: SharedFlow<Unit> = _help

    private val _getSweetIcon = MutableSharedFlow<Unit>()
    val getSweetIcon: SharedFlow<Unit> = _getSweetIcon

    private val _userAppIcons = MutableLiveData<List<UserAppIcon>>()
    val userAppIcons: LiveData<List<UserAppIcon>> = _userAppIcons

    private val _changeIcon = MutableLiveData<String>()
    val changeIcon: LiveData<String> = _changeIcon

    /**
     * Counters start at 0 and keep their last value when the fetched field is null.
     */
    private val _loginDays = MutableLiveData(0)
    val loginDays: LiveData<Int> = _loginDays

    private val _maxLoginDays = MutableLiveData(0)
    val maxLoginDays: LiveData<Int> = _maxLoginDays

    private val _friendCount = MutableLiveData(0)
    val friendCount: LiveData<Int> = _friendCount

    private val _createdAt = MutableLiveData<String>()
    val createdAt: LiveData<String> = _createdAt

    private val _heartInText = MutableLiveData<String>()
    val heartInText: LiveData<String> = _heartInText

    /**
     * Set only through acquiredAppIcon; nothing here derives them from the fetched icons.
     */
    private val _isGetColorful = MutableLiveData(false)
    val isGetColorful: LiveData<Boolean> = _isGetColorful

    private val _isGetStone = MutableLiveData(false)
    val isGetStone: LiveData<Boolean> = _isGetStone

    private val _isGetCrystal = MutableLiveData<Boolean>(false)
    val isGetCrystal: LiveData<Boolean> = _isGetCrystal

    /**
     * Starts true so the default icon shows a check mark before any selection is applied.
     */
    private val _isSelectDefault = MutableLiveData(true)
    val isSelectDefault: LiveData<Boolean> = _isSelectDefault

    private val _isSelectColorful = MutableLiveData(false)
    val isSelectColorful: LiveData<Boolean> = _isSelectColorful

    private val _isSelectStone = MutableLiveData(false)
    val isSelectStone: LiveData<Boolean> = _isSelectStone

    private val _isSelectCrystal = MutableLiveData(false)
    val isSelectCrystal: LiveData<Boolean> = _isSelectCrystal

    /**
     * Not exposed; it exists so onClickGhost can hand the current user to the screen.
     */
    private val _currentUser = MutableLiveData<User>()

    private val _userCharge: MutableLiveData<UserCharge> = MutableLiveData()
    val userCharge: LiveData<UserCharge> = _userCharge

    private val _loadState = MutableLiveData<LoadState<UserDetail>>()
    val loadState: LiveData<LoadState<UserDetail>> = _loadState

    /**
     * Starts its upstream only when the init collector subscribes, and reports Loading until the
     * first user arrives.
     */
    private val currentUserFlow: StateFlow<LoadState<User>> =
        currentUserRepository.getCurrentUser()
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    private val _settingTopBanner = MutableLiveData<SettingTopBanner>()
    val settingTopBanner: LiveData<SettingTopBanner> = _settingTopBanner
    /**
     * Stays -1 until getMyUserData has fetched the account at least once.
     */
    var userId = -1L

    init {
        // collectLatest matters here: the inner detail collect never completes, so without
        // cancelling it a second user value would never be handled.
        viewModelScope.launch(Dispatchers.Main) {
            currentUserFlow.collectLatest {
                // Loading and error states are skipped, leaving every screen value as it was.
                if (it !is LoadState.Loaded) {
                    return@collectLatest
                }

                _currentUser.postValue(it.value)

                // On success the charge and banner come from the premium state; on failure the
                // charge stays unset and the banner falls back to ADD_FRIEND.
                val premiumResult = accountRepository.premium()
                if (premiumResult.isSuccess) {
                    val premium = premiumResult.getOrThrow()
                    val charge = premium.toUserCharge()
                    _userCharge.postValue(charge)
                    _settingTopBanner.postValue(
                        if (charge is UserCharge.Free && isSuperWhooEnabled()) {
                            SettingTopBanner.SUPER_WHOO
                        } else {
                            SettingTopBanner.ADD_FRIEND
                        }
                    )
                }

                fun onFailure() {
                    _settingTopBanner.postValue(SettingTopBanner.ADD_FRIEND)
                }
                // A Result is either success or failure, so exactly one of the two banner branches
                // runs.
                if (premiumResult.exceptionOrNull() != null) onFailure()

                // The detail value itself is unused; each Loaded emission only triggers a full
                // account refetch.
                userRepository.getDetail(it.value.id)
                    .toLoadState()
                    .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                    .collect {
                        if (it is LoadState.Loaded) {
                            getMyUserData()
                        }
                    }
            }
        }
    }

    internal val analytics: FirebaseAnalytics

    init {
        // Runs after the first init block, as init blocks run in declaration order.
        analytics = firebaseRepository.analytics()
    }

    fun onClickPops() {
        viewModelScope.launch {
            _pops.emit(Unit)
        }
    }

    fun onClickAccount() {
        viewModelScope.launch {
            _account.emit(Unit)
        }
    }

    fun onClickSuperWhoo() {
        viewModelScope.launch {
            _superWhoo.emit(_userCharge.value)
        }
    }

    fun onClickGhost() {
        viewModelScope.launch {
            _ghost.emit(_currentUser.value)
        }
    }

    fun onClickAbout() {
        viewModelScope.launch {
            _about.emit(Unit)
        }
    }

    fun onClickAboutQuestion() {
        viewModelScope.launch { _aboutQuestion.emit(Unit) }
    }

    fun onClickPrivacy() {
        viewModelScope.launch { _privacy.emit(Unit) }
    }

    fun onClickMapOption() {
        viewModelScope.launch { _mapOption.emit(Unit) }
    }

    fun onClickHelp() {
        viewModelScope.launch { _help.emit(Unit) }
    }

    /**
     * A failed fetch changes nothing. The icon check mark comes from the locally stored selection,
     * not from the server.
     */
    private suspend fun getMyUserData() {
        val result = accountRepository.fetch()
        if (result.isSuccess) {
            val user = result.getOrThrow()
            _changeIcon.postValue(getSelectAppIcon())
            _userAppIcons.postValue(user.userAppIcons)
            userId = user.id
            user.loginDays?.let { _loginDays.postValue(it) }
            user.maxLoginDays?.let { _maxLoginDays.postValue(it) }
            user.friendCount?.let { _friendCount.postValue(it) }
            user.createdAt?.let { _createdAt.postValue(it) }
            // Free users are skipped so the banner chosen from the premium state stays; the held
            // value is read, so a charge still being posted is not seen.
            if (_userCharge.value == null || _userCharge.value is UserCharge.Premium) {
                // For example "Alice" gives ANNOUNCE and "alice" gives ADD_FRIEND.
                val regex = "[A-Z]".toRegex()
                _settingTopBanner.postValue(
                    if (regex.containsMatchIn(user.username)) {
                        SettingTopBanner.ANNOUNCE
                    } else {
                        SettingTopBanner.ADD_FRIEND
                    }
                )
            }
            // Takes the first character, so "alice" gives "w + a"; an empty username throws here.
            _heartInText.postValue("w + " + user.username.substring(0..0))
        }
    }


    fun acquiredAppIcon(
        isGetColorful: Boolean,
        isGetStone: Boolean,
        isGetCrystal: Boolean,
    ) {
        _isGetColorful.postValue(isGetColorful)
        _isGetStone.postValue(isGetStone)
        _isGetCrystal.postValue(isGetCrystal)
    }

    fun getSelectAppIcon(): String {
        return sharedPreferencesHelper.getSelectAppIcon()
    }

    /**
     * Shares changeIcon with getMyUserData, which resets it to the stored selection on every
     * refetch.
     */
    fun changeCheckMarc(iconType: String) {
        _changeIcon.postValue(iconType)
    }

    /**
     * A failed request is ignored. On success the account is refetched first, and only after that
     * does a SkySweets icon emit the sweet-icon event.
     */
    fun getAppIcon(appIconType: AppIconType) {
        viewModelScope.launch {
            userRepository.getAppIcon(appIconType.id).onSuccess {
                getMyUserData()
                if (appIconType.iconType == IconType.SkySweets.type) _getSweetIcon.emit(Unit)
            }
        }
    }

    /**
     * SkySweets shares the default check mark; an unknown type leaves all four flags as they were.
     */
    fun selectedIconCheckMarkVisible(iconType: String) {
        if (iconType == IconType.Default.type || iconType == IconType.SkySweets.type) {
            _isSelectDefault.postValue(true)
            _isSelectColorful.postValue(false)
            _isSelectStone.postValue(false)
            _isSelectCrystal.postValue(false)
        } else if (iconType == IconType.Buzz.type) {
            _isSelectDefault.postValue(false)
            _isSelectColorful.postValue(true)
            _isSelectStone.postValue(false)
            _isSelectCrystal.postValue(false)
        } else if (iconType == IconType.Stone.type) {
            _isSelectDefault.postValue(false)
            _isSelectColorful.postValue(false)
            _isSelectStone.postValue(true)
            _isSelectCrystal.postValue(false)
        } else if (iconType == IconType.Crystal.type) {
            _isSelectDefault.postValue(false)
            _isSelectColorful.postValue(false)
            _isSelectStone.postValue(false)
            _isSelectCrystal.postValue(true)
        }
    }

    /**
     * Used as an expression, so the when must cover every SettingItem case.
     */
    fun onClickSettingItem(item: SettingItem) = when (item) {
        SettingItem.ACCOUNT -> onClickAccount()
        SettingItem.SUPER_WHOO -> onClickSuperWhoo()
        SettingItem.GHOST -> onClickGhost()
        SettingItem.PRIVACY -> onClickPrivacy()
        SettingItem.ABOUT -> onClickAbout()
        SettingItem.ABOUT_QUESTION -> onClickAboutQuestion()
        SettingItem.MAP_OPTION -> onClickMapOption()
        SettingItem.HELP -> onClickHelp()
    }

    /**
     * Same banner rule as the init block, but a failed call leaves the charge and banner unchanged
     * instead of falling back to ADD_FRIEND.
     */
    fun refreshUserCharge() {
        viewModelScope.launch {
            accountRepository.premium().onSuccess {
                val premium = it
                val charge = premium.toUserCharge()
                _userCharge.postValue(charge)
                _settingTopBanner.postValue(
                    if (charge is UserCharge.Free && isSuperWhooEnabled()) {
                        SettingTopBanner.SUPER_WHOO
                    } else {
                        SettingTopBanner.ADD_FRIEND
                    }
                )
            }
        }
    }

    /**
     * Reads the field-injected provider, so calling it before injection throws.
     */
    fun isSuperWhooEnabled() = featureProvider.on(FeatureToggle.SuperWhooEnabled)

    fun getAnalytics() = analytics

    /** The page on top of the page history (name, detail), or an empty name when there is none. */
    val currentPage: Pair<String, String?>
        get() = fragmentPageRepository.getPages().lastOrNull() ?: ("" to null)

    /**
     * Comes from the analytics repository, unlike currentPage, which reads the page history.
     */
    fun getCurrentPage() = firebaseRepository.getCurrentPage()
}
