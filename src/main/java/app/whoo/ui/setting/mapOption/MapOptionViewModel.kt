/*
 * Keeps the selected map display option, seeded from encrypted storage with MapOption.Normal as
 * fallback, and stores each update before publishing it to observers.
 */
package app.whoo.ui.setting.mapOption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.whoo.EncryptedSpHelper
import app.whoo.model.MapOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapOptionViewModel @Inject constructor(
    private val encryptedSpHelper: EncryptedSpHelper
) : ViewModel() {

    private val _mapOption: MutableLiveData<MapOption> = MutableLiveData(
        MapOption.from(
            encryptedSpHelper.read("selected_map_option")
                ?: MapOption.Normal.key,
        )
    )
    val mapOption: LiveData<MapOption> = _mapOption

    fun updateMapOption(mapOption: MapOption) {
        encryptedSpHelper.writeString("selected_map_option", mapOption.key)
        // postValue delivers asynchronously, so observers see the new option after it is already
        // saved.
        _mapOption.postValue(mapOption)
    }
}
