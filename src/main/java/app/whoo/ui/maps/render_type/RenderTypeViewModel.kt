/*
 * Holds the sheet's satellite toggle, which starts from the saved-state key isSatellite or false
 * if the key is absent. It tells the sheet to close once a different type is picked.
 */
package app.whoo.ui.maps.render_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RenderTypeViewModel @Inject constructor(
    private val handle: SavedStateHandle
) : ViewModel() {

    private val _isSatellite = MutableLiveData(handle.get<Boolean>("isSatellite") ?: false)
    private val _shouldDismiss = MutableLiveData<Unit>()

    val isSatellite: LiveData<Boolean>
        get() = _isSatellite

    val shouldDismiss: LiveData<Unit>
        get() = _shouldDismiss

    fun setIsSatellite(isSatellite: Boolean) {
        // postValue delivers on the main thread later, so observers see the change after this call
        // returns.
        _isSatellite.postValue(isSatellite)
        // Dismiss only when the choice differs from the one the dialog was opened with
        if (isSatellite != handle.get<Boolean>("isSatellite")) {
            _shouldDismiss.postValue(Unit)
        }
    }
}
