/*
 * Fetches the signed-in account, keeps it in userData, saves it as the current user and streams
 * its detail to observers. The view model also turns page clicks and share taps into one-shot
 * events. syncUserData starts the chain: on success it calls getUserDetail and updateCurrentUser,
 * and each of these launches its own coroutine. item and share keep no replay, while userDetail
 * replays its latest value.
 */
package app.whoo.ui.setting.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.FeatureProvider
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    @Inject
    lateinit var featureProvider: FeatureProvider

    var userData: User? = null

    /**
     * Written by getUserDetail with the id whose detail is being streamed.
     */
    private val savedTargetUserId = MutableStateFlow<Long?>(null)

    private val _item = MutableSharedFlow<AccountPage>()
    val item: SharedFlow<AccountPage>
        get() = _item

    private val _share = MutableSharedFlow<Unit>()
    val share: SharedFlow<Unit>
        get() = _share

    /**
     * replay = 1 lets a collector that subscribes after the detail arrived still get the latest
     * value.
     */
    private val _userDetail = MutableSharedFlow<UserDetail>(
        replay = 1
    )
    val userDetail: SharedFlow<UserDetail>
        get() = _userDetail

    /**
     * _item has no replay or buffer, so a page emitted while nothing collects is dropped.
     */
    fun onItemClick(page: AccountPage) {
        viewModelScope.launch {
            _item.emit(page)
        }
    }

    fun onShareImgClick() {
        viewModelScope.launch {
            _share.emit(Unit)
        }
    }

    /**
     * Each call starts another collection that runs until viewModelScope is cancelled.
     */
    private fun getUserDetail(targetUserId: Long) {
        savedTargetUserId.value = targetUserId
        viewModelScope.launch {
            // Lazily starts the upstream on first collect with Loading as the initial value; only
            // Loaded states reach _userDetail, and other states are ignored.
            userRepository.getDetailV2Flow(targetUserId)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                .collect { state ->
                    if (state is LoadState.Loaded) {
                        _userDetail.emit(state.value)
                    }
                }
        }
    }

    /**
     * Returns the Job so callers can join or cancel the sync; on failure userData keeps its
     * previous value.
     */
    fun syncUserData(): Job = viewModelScope.launch {
        accountRepository.fetch()
            .onSuccess {
                userData = it
                getUserDetail(it.id)
                updateCurrentUser(it)
            }
            .onFailure {
                Timber.d("error: ${it.message}")
            }
    }

    private fun updateCurrentUser(user: User) {
        viewModelScope.launch {
            currentUserRepository.saveCurrentUser(user)
        }
    }
}
