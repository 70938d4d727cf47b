/*
 * Sends a chosen Your World disclosure scope to the server through the current-user update and
 * reports the outcome on uiState, true on success and false on error. On success the scope the
 * server returns is written to the local Your World store. A click on a range option sends that
 * view's id on openRange. Both flows have no replay, so a value emitted while nothing collects is
 * dropped.
 */
package app.whoo.ui.setting.account.yourworld

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.yourworld.YourWorldRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingYourWorldDetailViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val yourWorldRepository: YourWorldRepository
) : ViewModel() {
    private val _uiState = MutableSharedFlow<Boolean>()
    val uiState: SharedFlow<Boolean> get() = _uiState

    private val _openRange = MutableSharedFlow<Int>()
    val openRange: SharedFlow<Int> get() = _openRange

    /**
     * The observer tells which option was tapped by the view id alone, so each option view needs a
     * distinct id.
     */
    fun onClickOpenRange(view: View) {
        viewModelScope.launch {
            _openRange.emit(view.id)
        }
    }

    fun updateYourWorldScope(scope: String) {
        viewModelScope.launch {
            val params=HashMap<String,String>()
            params["your_world_disclosure_scope"]=scope
            // Only Loaded and Error emit to uiState; any other state emitted by toLoadState, such
            // as loading, is ignored.
            currentUserRepository.update(params).toLoadState().collect {
                if (it is LoadState.Loaded) {
                    // Fall back to closed when the server returns no scope
                    val scopeValue= it.value.yourWorldDisclosureScope?:YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
                    val targets=yourWorldRepository.fetch()
                    // An empty store gets a new row and a filled one is updated, so the store
                    // never gains a second record for the scope.
                    if (targets.isEmpty()){
                        yourWorldRepository.insert(scopeValue)
                    } else {
                        yourWorldRepository.update(scopeValue)
                    }
                    _uiState.emit(true)
                } else if (it is LoadState.Error) {
                    _uiState.emit(false)
                }
            }
        }
    }
}
