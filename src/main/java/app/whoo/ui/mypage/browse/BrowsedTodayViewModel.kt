/*
 * Loads the watch log once, when the view model is created, and exposes it as two count strings
 * and a list of watching users through read-only state flows. Observers see "00" and an empty list
 * until the repository call succeeds. The load runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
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
class BrowsedTodayViewModel @Inject constructor(
    private val watchLogRepository: WatchLogRepository
) : ViewModel() {
    /**
     * Counts are kept as display text, already padded by getCountText, rather than as numbers.
     */
    private val _browsedCount = MutableStateFlow("00")
    val browsedCount: StateFlow<String> = _browsedCount.asStateFlow()

    private val _careCount = MutableStateFlow("00")
    val careCount: StateFlow<String> = _careCount.asStateFlow()

    private val _watchUser = MutableStateFlow<List<WatchUser>>(emptyList())
    val watchUser: StateFlow<List<WatchUser>> = _watchUser.asStateFlow()

    init {
        loadWatchLog()
    }

    private fun loadWatchLog() {
        viewModelScope.launch {

            val result = watchLogRepository.getWatchLog()
            // On failure the counts keep their current values
            result.onSuccess { response ->
                _browsedCount.emit(response.watchCount.getCountText())

                _careCount.emit(response.watchUserCount.getCountText())

                // A null user list leaves the previous list in place instead of clearing it.
                response.watchUsers?.let { users ->
                    _watchUser.emit(users)
                }
            }
        }
    }

    // Pads single-digit counts to two digits, e.g. 5 -> "05"
    private fun Int.getCountText(): String {
        // Negative values also take this branch; for example, -5 is already two characters long,
        // so it stays "-5".
        return if (this < 10) {
            this.toString().padStart(2, '0')
        } else {
            this.toString()
        }
    }

}
