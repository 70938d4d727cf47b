/*
 * Runs a one-shot countdown and exposes it as LiveData that turns true after TIME_UP_MS.
 */
package app.whoo.ui.checkin.save

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInSavedViewModel @Inject constructor() : ViewModel() {
    private val _timeUp = MutableLiveData(false)
    val timeUp: LiveData<Boolean>
        get() = _timeUp

    private var timerJob: Job? = null

    fun startTimer() {
        // Cancelling the previous job makes a repeat call restart the wait rather than add a timer
        // that could post true early.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Resets to false so a true left from an earlier run is replaced while waiting.
            _timeUp.postValue(false)
            delay(TIME_UP_MS)
            _timeUp.postValue(true)
        }
    }

    companion object {
        const val TIME_UP_MS = 2500L
    }
}
