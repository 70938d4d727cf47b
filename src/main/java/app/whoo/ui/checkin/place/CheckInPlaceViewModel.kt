/*
 * Holds the spot name across configuration changes; it stays null until updateSpotName is first
 * called.
 */
package app.whoo.ui.checkin.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckInPlaceViewModel @Inject constructor(): ViewModel() {
    private val _spotName = MutableLiveData<String>()
    val spotName: LiveData<String>
        get() = _spotName

    fun updateSpotName(spotName: String) {
        _spotName.value = spotName
    }
}
