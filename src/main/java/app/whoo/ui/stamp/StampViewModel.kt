package app.whoo.ui.stamp

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.Stamp
import app.whoo.api.response.StampSheets
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.StampRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StampViewModel @Inject constructor(
    private val stampRepository: StampRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {
    private var runnable: Runnable? = null

    private val _stampSheets = MutableLiveData<StampSheets>()
    val stampSheets: LiveData<StampSheets>
        get() = _stampSheets

    private val _stamp = MutableLiveData<Triple<Int, Int, String>?>()
    val stamp: LiveData<Triple<Int, Int, String>?> = _stamp

    private val _stampCount = MutableLiveData<Int?>()
    val stampCount: LiveData<Int?> = _stampCount

    private val _destinationUserId = MutableLiveData<Int>()
    val destinationUserId: LiveData<Int> = _destinationUserId

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each access builds a new flow; only the collection in init reads it.
     */
    private val stampSheetsFlow get() = stampRepository.getStampSheet().toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    fun getStampHistory(): List<Stamp>? {
        return sharedPreferencesHelper.getStampHistory()
    }

    fun setDestinationUserId(userId: Int) {
        _destinationUserId.postValue(userId)
    }

    init {
        viewModelScope.launch {
            stampSheetsFlow.collectLatest {
                // Loading and other states are ignored, so the last loaded sheets stay visible.
                if (it is LoadState.Loaded){
                    _stampSheets.postValue(it.value)
                }
            }
        }
    }

    fun setStamp(startX: Int, startY: Int, stamp: Stamp) {
        _stamp.postValue(Triple(startX, startY, stamp.imageUrl))
        // Runs before the count is reset below, so a long press sends its accumulated count; a
        // plain tap has no count and sends 1.
        sendStamp(stamp.id)
        // Stops the repeat started by setLongStamp and clears the count so the next press starts
        // fresh.
        runnable?.let { handler.removeCallbacks(it).also { runnable = null }
            _stampCount.postValue(null)
        }
        updateStampHistory(stamp)
    }

    fun clearStamp(){
        _stamp.postValue(null)
    }

    fun setLongStamp(startX: Int, startY: Int, imageUrl: String) {
        // A null count counts as 0, so the first press posts 1.
        _stampCount.postValue((stampCount.value ?: 0) + 1)

        _stamp.postValue(Triple(startX, startY, imageUrl))

        // Repeats every 100 ms until setStamp cancels it
        runnable = Runnable {
            setLongStamp(startX, startY, imageUrl)
        }
        handler.postDelayed(runnable!!, 100)
    }

    private fun sendStamp(stampId: Long) {
        // Nothing is sent until a destination user has been set.
        val destinationUserId = destinationUserId.value ?: return
        val stampCount = stampCount.value ?: 1

        viewModelScope.launch {
            stampRepository.sendStamp(stampId, stampCount, destinationUserId)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading).collectLatest {  }
        }
    }

    private fun updateStampHistory(stamp: Stamp){
        // A re-sent stamp is removed and re-added, so it moves to the newest end without
        // duplicating.
        getStampHistory()?.toMutableList()?.let {list ->
            if (list.contains(stamp)) {
                list.remove(stamp)
            }
            list.add(stamp)

            val maxArraySize = MAX_STAMP_HISTORY_COUNT
            // Keeps only the newest 12 entries; with 13 entries this keeps subList(1, 13).
            sharedPreferencesHelper.setStampHistory(if (list.size > maxArraySize) list.subList(list.size - maxArraySize, list.size) else list)

        }?:run {
            sharedPreferencesHelper.setStampHistory(listOf(stamp))
        }
    }

    companion object {
        const val MAX_STAMP_HISTORY_COUNT = 12
    }
}
