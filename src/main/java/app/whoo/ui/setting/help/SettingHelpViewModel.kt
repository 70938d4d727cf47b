/*
 * Backs the help settings screen. List taps are pushed out as page ordinals on a shared flow,
 * logout is exposed as a load-state flow from the account repository, and local data is cleared
 * through LocalDataCleaner on logout.
 */
package app.whoo.ui.setting.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SettingHelpViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val localDataCleaner: LocalDataCleaner,
) : ViewModel() {

    /**
     * Has no replay or buffer: emit waits until every collector receives the value, and taps made
     * while nothing collects are dropped.
     */
    private val _listItem = MutableSharedFlow<Int>()
    val listItem: SharedFlow<Int>
        get() = _listItem

    /**
     * The getter builds a new StateFlow on every access, calling accountRepository.logout() again
     * each time. Each new flow starts at Loading and, being Lazily shared, only begins when first
     * collected.
     */
    val logoutAccountFlow: StateFlow<LoadState<Unit>>
        get() = accountRepository.logout().toLoadState().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )

    fun onClickList(id: Int) {
        // emit suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            _listItem.emit(id)
        }
    }

    /** ログアウト時にローカルのデータを削除する */
    fun clearLocalData() {
        localDataCleaner.clearWithLogout()
    }
}
