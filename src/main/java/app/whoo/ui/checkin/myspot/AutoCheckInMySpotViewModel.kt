/*
 * Turns repository flows for creating, updating and deleting a user's spot, and for deleting a
 * check-in, into one stream of MySpotAction events for the screen. Each operation wraps its
 * repository flow with toLoadState and starts it as a StateFlow seeded with Loading. It then maps
 * Loading, Error and Loaded to LOADING, ERROR and a result action. Updating a spot first
 * reverse-geocodes the coordinates on the io dispatcher, and it only calls the repository once a
 * masked address is available.
 */
package app.whoo.ui.checkin.myspot

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.SpotType
import app.whoo.api.response.UserSpot
import app.whoo.extensions.getAddress
import app.whoo.extensions.getMaskingAddress
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CheckInRepository
import app.whoo.repository.DispatcherProvider
import app.whoo.repository.SpotsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AutoCheckInMySpotViewModel @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val checkInRepository: CheckInRepository,
    private val spotsRepository: app.whoo.repository.SpotsRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Has no replay or buffer, so an action emitted while nothing collects `action` is dropped,
     * and emit suspends until current collectors take it.
     */
    private val _action = MutableSharedFlow<MySpotAction>()

    private val _address = MutableLiveData<List<Address>>()
    val address: LiveData<List<Address>> = _address

    val action: SharedFlow<MySpotAction>
        get() = _action


    /**
     * Collecting a StateFlow never completes, so the caller's coroutine stays suspended here until
     * it or viewModelScope is cancelled.
     */
    suspend fun postSpots(id: Long, type: String) {
        checkInRepository.spots(id, type).toLoadState().stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collect {
                when (it) {
                    is LoadState.Loading -> {
                        Timber.d("debug/Loading")
                        _action.emit(MySpotAction.LOADING)
                    }
                    is LoadState.Error -> {
                        _action.emit(MySpotAction.ERROR)
                        Timber.d("debug/Error/it.t.message: ${it.t.message}")
                    }
                    is LoadState.Loaded -> {
                        // CREATED carries the id passed in, not response.spot.id. The response's
                        // spot type is widened to Long for the SpotType lookup.
                        it.value.let { response ->
                            val userSpot = UserSpot(
                                id = response.spot.id,
                                latitude = response.spot.latitude,
                                longitude = response.spot.longitude,
                                name = response.spot.name,
                                spotType = SpotType.getSpotType(response.spot.spotType.toLong())
                            )
                            _action.emit(MySpotAction.CREATED(id, userSpot))
                        }
                    }
                }
            }

    }

    /**
     * Geocoder is created on the io dispatcher. The result arrives through a callback: a non-null
     * address is masked and passed on, and null ends the flow with ERROR. The emit is launched
     * because it suspends and the callback cannot call it directly.
     */
    private fun getAddress(id: Long = 0, context: Context, latitude: Double, longitude: Double, spotType: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val geocoder = Geocoder(context, Locale.getDefault())
            geocoder.getAddress(latitude, longitude) {
                if (it != null) {
                    updateMySpot(id, latitude, longitude, spotType, it.getMaskingAddress())
                } else {
                    viewModelScope.launch {
                        _action.emit(MySpotAction.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Public entry for updating: it only starts geocoding, and the repository call and all actions
     * follow asynchronously from getAddress.
     */
    fun updateMySpot(context: Context, id: Long, latitude: Double, longitude: Double, spotType: String) {
        getAddress(id, context, latitude, longitude, spotType)
    }

    /**
     * Returns the StateFlow and also launches a collector in viewModelScope. Lazily starts the
     * upstream on that first collector. collectLatest cancels an unfinished emit when a newer
     * state arrives.
     */
    private fun updateMySpot(id: Long, latitude: Double, longitude: Double, spotType: String, address: String): StateFlow<LoadState<UserSpot>> {
        val result: StateFlow<LoadState<UserSpot>> = spotsRepository.updateMySpot(id, latitude, longitude, spotType, address)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        viewModelScope.launch {
            result.collectLatest { loadState ->
                when (loadState) {
                    is LoadState.Loading -> _action.emit(MySpotAction.LOADING)
                    is LoadState.Loaded -> _action.emit(MySpotAction.UPDATED(loadState.value))
                    is LoadState.Error -> _action.emit(MySpotAction.ERROR)
                }
            }
        }
        return result
    }

    /**
     * Same Loading/Error/Loaded mapping as the update path, but DELETED is built from the
     * requested id rather than anything in the response.
     */
    fun deleteMySpot(id: Long) {
        spotsRepository.deleteMySpot(id)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .let {
                viewModelScope.launch {
                    it.collectLatest { loadState ->
                        when (loadState) {
                            is LoadState.Loading -> _action.emit(MySpotAction.LOADING)
                            is LoadState.Loaded -> _action.emit(MySpotAction.DELETED(spotId = id))
                            is LoadState.Error -> _action.emit(MySpotAction.ERROR)
                        }
                    }
                }
            }
    }

    /**
     * Suspends indefinitely like postSpots. Loading is ignored here, so no LOADING action is sent.
     * DELETED takes its checkInId from the response.
     */
    suspend fun deleteCheckIn(id: Long) {
        checkInRepository
            .deleteCheckIn(id)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collect {
                when (it) {
                    is LoadState.Loading -> {}
                    is LoadState.Error -> _action.emit(MySpotAction.ERROR)
                    is LoadState.Loaded -> {
                        it.value.let {response ->
                            _action.emit(MySpotAction.DELETED(checkInId = response.id))
                        }
                    }
                }
            }

    }

    /**
     * Launched in viewModelScope so a caller without a coroutine can request CLOSE.
     */
    fun close() {
        viewModelScope.launch { _action.emit(MySpotAction.CLOSE) }
    }
}
