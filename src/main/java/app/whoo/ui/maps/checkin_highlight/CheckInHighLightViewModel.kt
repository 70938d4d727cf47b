/*
 * Loads check-in highlights from the repository into LiveData for the list. Card clicks are
 * relayed to observers through a SharedFlow.
 */
package app.whoo.ui.maps.checkin_highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.CheckInHistory
import app.whoo.repository.CheckInRepository
import app.whoo.ui.maps.marker.MarkerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInHighLightViewModel @Inject constructor(
    private val checkInRepository: CheckInRepository
) : ViewModel() {


    private val _checkInHistories = MutableLiveData<List<CheckInHistory>>()
    val checkInHistories: LiveData<List<CheckInHistory>>
        get() = _checkInHistories

    /**
     * With no replay, an item emitted while nothing collects is dropped.
     */
    private val _onClickCheckInHighlightItem = MutableSharedFlow<MarkerItem.CheckIn>()
    val onClickCheckInHighlightItem: SharedFlow<MarkerItem.CheckIn> = _onClickCheckInHighlightItem


    /**
     * Each call starts a new collection. A success with a null body or null histories posts
     * nothing. A failure posts an empty list, so the list clears.
     */
    fun getCheckInHiLights() {
        viewModelScope.launch {
            checkInRepository.getCheckInHiLights().collect {
                if (it.isSuccess) {
                    // postValue lets the result be delivered from any thread.
                    it.getOrNull()?.checkInHistories?.let { histories -> _checkInHistories.postValue(histories) }
                } else {
                    _checkInHistories.postValue(emptyList())
                }
            }
        }
    }

    fun setOnClickCheckInHighlightItem(item: MarkerItem.CheckIn) {
        viewModelScope.launch {
            _onClickCheckInHighlightItem.emit(item)
        }
    }
}
