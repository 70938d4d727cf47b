/*
 * Runs a check-in deletion or a spot post through CheckInRepository and reports progress as
 * CheckInAction events on a shared flow. Each call maps the repository flow to LoadState, then
 * turns it into a StateFlow in viewModelScope that starts as Loading. Each state is translated
 * into LOADING, ERROR or a result action. A StateFlow never completes, so collect never returns
 * and the caller stays suspended until it is cancelled.
 */
package app.whoo.ui.checkin.accommodation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CheckInRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@HiltViewModel
class AutoCheckInAccommodationSpotViewModel @Inject constructor(
  private val checkInRepository: CheckInRepository
) : ViewModel() {

  /**
   * With no replay or buffer, emit suspends until every collector has taken the event, and events
   * emitted while no one collects are dropped.
   */
  private val _action = MutableSharedFlow<CheckInAction>()
  val action: SharedFlow<CheckInAction>
    get() = _action

  suspend fun deleteCheckIn(id:Long) {
    checkInRepository.deleteCheckIn(id)
      .toLoadState()
      .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
      .collect { result ->
        when (result) {
          is LoadState.Loading -> {
            // The seeded Loading value is collected first, so LOADING arrives before any result.
            _action.emit(CheckInAction.LOADING)
          }
          is LoadState.Error -> {
            Timber.d("Error: ${result.t.message}")
            _action.emit(CheckInAction.ERROR(result.t.message))
          }
          is LoadState.Loaded -> {
            // Carries the id that was passed in, not a value taken from the response.
            _action.emit(CheckInAction.DELETED(id))
          }
        }
      }
  }

  suspend fun postSpots(id: Long, type: String) {
    checkInRepository.spots(id, type)
      .toLoadState()
      .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
      .collect { result ->
        when (result) {
          is LoadState.Loading -> {
            _action.emit(CheckInAction.LOADING)
          }
          is LoadState.Error -> {
            Timber.d("Error: ${result.t.message}")
            _action.emit(CheckInAction.ERROR(result.t.message))
          }
          is LoadState.Loaded -> {
            _action.emit(CheckInAction.TOMYSPOT(result.value.spot))
          }
        }
      }
  }

}
