/*
 * Creates, updates and deletes a monitoring spot for the userId read from the navigation
 * arguments, and keeps the map zoom offset as a state flow. Each spot action launches a coroutine
 * in viewModelScope. It sends Loading, suspends on the SpotsRepository call, then sends the Loaded
 * event for that action. The screen learns the outcome by collecting event, and reads zoomOffset
 * separately.
 */
package app.whoo.ui.premium

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.SpotsRepository
import app.whoo.ui.maps.ZoomOffset
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SettingMonitoringSpotViewModel @Inject constructor(
    @param:ApplicationContext val application: Context,
    private val spotsRepository: SpotsRepository,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    sealed class Event {

        data object Loading: Event() {
            override fun toString(): String {
                return "Loading"
            }
        }

        data object LoadedRegisterMonitoringSpot: Event() {
            override fun toString(): String {
                return "LoadedRegisterMonitoringSpot"
            }
        }

        data object LoadedUpdateMonitoringSpot: Event() {
            override fun toString(): String {
                return "LoadedUpdateMonitoringSpot"
            }
        }

        data object LoadedDeleteMonitoringSpot: Event() {
            override fun toString(): String {
                return "LoadedDeleteMonitoringSpot"
            }
        }

        data class Error(val message: String): Event()
    }

    /**
     * Read once from the saved state when the ViewModel is built, so every repository call below
     * uses the same user.
     */
    private val userId = MonitoringSpotListFragmentArgs.fromSavedStateHandle(savedStateHandle).userId

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the event. Through receiveAsFlow, each event reaches only one collector and is not
     * replayed to later ones.
     */
    private val _event = Channel<Event>()
    val event = _event.receiveAsFlow()

    /**
     * 地図系のoffsetユーザアクションズ
     */
    private val _zoomOffset = MutableStateFlow(ZoomOffset())
    val zoomOffset: StateFlow<ZoomOffset> = _zoomOffset

    /**
     * Shifts the pair one step: with prev 1f and next 2f, updateOffset(3f) gives prev 2f and next
     * 3f. A reset ignores next and goes back to a default ZoomOffset().
     */
    fun updateOffset(next: Float, shouldResetOffset: Boolean = false) {
        if (shouldResetOffset) {
            _zoomOffset.value = ZoomOffset()
        } else {
            _zoomOffset.value = ZoomOffset(prev = _zoomOffset.value.next, next = next)
        }
    }

    fun registerMonitoringSpot(latlng: LatLng) {

        viewModelScope.launch {

            _event.send(Event.Loading)

            // If this call throws, the line after it is skipped, so LoadedRegisterMonitoringSpot
            // is only sent after the call returns.
            spotsRepository.createMonitoringUserSpot(
                userId,
                latlng.latitude,
                latlng.longitude,
                ""
            )

            _event.send(Event.LoadedRegisterMonitoringSpot)
        }
    }

    fun updateMonitoringSpot(
        latlng: LatLng,
        spotId: Long
    ) {

        viewModelScope.launch {

            _event.send(Event.Loading)

            spotsRepository.updateMonitoringUserSpot(
                userId,
                spotId,
                latlng.latitude,
                latlng.longitude,
                ""
            )

            _event.send(Event.LoadedUpdateMonitoringSpot)
        }
    }

    fun deleteMonitoringSpot(spotId: Long) {

        viewModelScope.launch {

            _event.send(Event.Loading)

            spotsRepository.deleteMonitoringUserSpot(
                userId,
                spotId
            )

            _event.send(Event.LoadedDeleteMonitoringSpot)
        }

    }
}
