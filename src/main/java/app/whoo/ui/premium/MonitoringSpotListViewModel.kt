/*
 * Holds the monitoring spot list for the user id read from the saved navigation arguments, and
 * reports the result of each toggle as an event. Loading starts on construction. Each fetch emits
 * a fresh list from the repository, with the add-spot item appended last. A toggle calls the
 * repository, then either emits on the on or off flow for the requested state or refetches.
 */
package app.whoo.ui.premium

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.SpotsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MonitoringSpotListViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val spotsRepository: SpotsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val userId = MonitoringSpotListFragmentArgs.fromSavedStateHandle(savedStateHandle).userId

    /**
     * This flow has no replay, so a list emitted while nothing collects is dropped, including the
     * one from the first load if the screen subscribes later.
     */
    private val _monitoringSpots = MutableSharedFlow<List<MonitoringSpotListAdapterItem>>()
    val monitoringSpots: SharedFlow<List<MonitoringSpotListAdapterItem>>
        get() = _monitoringSpots

    private val _completeMonitoringSpotOn = MutableSharedFlow<Unit>()
    val completeMonitoringSpotOn: SharedFlow<Unit>
        get() = _completeMonitoringSpotOn.asSharedFlow()

    private val _completeMonitoringSpotOff = MutableSharedFlow<Long>()
    val completeMonitoringSpotOff: SharedFlow<Long>
        get() = _completeMonitoringSpotOff.asSharedFlow()

    init {
        fetchMonitoringSpots()
    }

    /**
     * Which event fires depends on the requested state, not on anything the repository returns.
     * Both events fire only after the call succeeds.
     */
    fun updateMonitoringAvailability(available: Boolean, spotId: Long) {
        viewModelScope.launch {
            spotsRepository.enableMonitoringUserSpot(
                userId, spotId, available
            ).onSuccess {
                if (available) {
                    _completeMonitoringSpotOn.emit(Unit)
                } else {
                    // The off event carries the spot id so its collector can tell which spot was
                    // switched off. The on event carries nothing.
                    _completeMonitoringSpotOff.emit(spotId)
                }
            }.onFailure {
                // Resend the stored list so the toggle shows the state the server kept.
                fetchMonitoringSpots()
            }
        }
    }

    /**
     * A failed repository result maps to an empty list, so the emitted list then holds only the
     * add-spot item.
     */
    fun fetchMonitoringSpots() {
        viewModelScope.launch {
            _monitoringSpots.emit(
                spotsRepository.monitoringUserSpots(
                    userId
                ).toMonitoringSpotList(application, Geocoder(application)) + listOf(
                    MonitoringSpotListAdapterItem.AddSpotItem
                )
            )
        }
    }
}
