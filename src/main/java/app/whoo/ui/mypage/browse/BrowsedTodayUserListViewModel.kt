/*
 * Loads the watch log once at construction and exposes its users as a read-only StateFlow that
 * starts as an empty list.
 */
package app.whoo.ui.mypage.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.WatchUser
import app.whoo.repository.WatchLogRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BrowsedTodayUserListViewModel @Inject constructor(
    private val watchLogRepository: WatchLogRepository
) : ViewModel() {

    private val _watchUser = MutableStateFlow<List<WatchUser>>(emptyList())
    val watchUser: StateFlow<List<WatchUser>> = _watchUser.asStateFlow()

    init {
        // loadWatchLog is private, so this init call is the only load. Loading starts as soon as
        // Hilt creates the ViewModel.
        loadWatchLog()
    }

    private fun loadWatchLog() {
        viewModelScope.launch {
            // A failed result emits nothing, and a null watchUsers is skipped too, so in either
            // case observers keep the previous value, which is initially the empty list.
            watchLogRepository.getWatchLog().onSuccess {
                val watchUsers = it.watchUsers
                if (watchUsers != null) {
                    _watchUser.emit(watchUsers)
                }
            }
        }
    }
}
