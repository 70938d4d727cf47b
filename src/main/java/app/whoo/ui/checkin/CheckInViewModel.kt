/*
 * Holds the check-in form state (category, spot name, location and accompanying users) in LiveData
 * and turns it into a repository call that returns a StateFlow of LoadState. checkIn routes on
 * checkInId: a negative id creates a new check-in at the stored location. Otherwise it either
 * updates a question check-in or adds a history entry to an existing one. Each flow starts lazily
 * in viewModelScope with Loading as its first value. The setters use postValue, so a read of
 * .value straight after an update can still see the old value.
 */
package app.whoo.ui.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.CheckInHistoryResponse
import app.whoo.api.response.CheckedIn
import app.whoo.extensions.combineLatest
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CheckInRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@HiltViewModel
class CheckInViewModel @Inject constructor(
    private val checkInRepository: CheckInRepository
) : ViewModel() {
    /**
     * Starting at UNKNOWN keeps submittable false until a selectable category is chosen.
     */
    private val _checkInCategory = MutableLiveData(CheckInCategoryType.UNKNOWN)
    val checkInCategory: LiveData<CheckInCategoryType>
        get() = _checkInCategory
    private val _spotName = MutableLiveData("")
    val spotName: LiveData<String>
        get() = _spotName
    /**
     * Latitude and longitude have no initial value and stay null until updateLocation, which
     * blocks createCheckIn.
     */
    private val _latitude = MutableLiveData<Double>()
    private val _longitude = MutableLiveData<Double>()
    /**
     * The keys are user ids held as strings and parsed with toLong; a non-numeric key throws
     * NumberFormatException in the check-in methods.
     */
    val accompanies = MutableLiveData<Map<String, String>>()

    /**
     * Each access builds a new combined LiveData, so observers should keep one reference. It is
     * true only for a selectable category with a non-empty name; QUESTION with "Cafe X" gives
     * false.
     */
    val submittable: LiveData<Boolean>
        get() = combineLatest(
            checkInCategory,
            spotName,
            { c, n -> CheckInCategoryType.selectable().find { it == c } != null && !n.isNullOrEmpty() }
        )

    fun updateCategory(category: CheckInCategoryType) = _checkInCategory.postValue(category)

    fun updateSpotName(spotName: String) = _spotName.postValue(spotName)

    /**
     * These are two separate posts, so a read made before both are delivered may see only one
     * coordinate updated.
     */
    fun updateLocation(latitude: Double, longitude: Double) {
        _latitude.postValue(latitude)
        _longitude.postValue(longitude)
    }

    /**
     * The checks run in order, and the first null is logged and yields false. The initial "" spot
     * name is not null, so an empty name passes here.
     */
    private fun validateCheckIn() = when {
        _latitude.value == null -> {
            Timber.e("latitude is null.")
            false
        }
        _longitude.value == null -> {
            Timber.e("longitude is null.")
            false
        }
        spotName.value == null -> {
            Timber.e("spotName is null.")
            false
        }
        checkInCategory.value == null -> {
            Timber.e("checkInCategory is null.")
            false
        }
        else -> true
    }

    /**
     * For example, id 5 with isQuestionCategory true goes to updateQuestionCheckIn, id 5 with
     * false goes to createCheckInHistory, and -1 goes to createCheckIn. It returns null when
     * required state is missing.
     */
    fun checkIn(
        checkInId: Long,
        stayedAt: Date,
        isQuestionCategory: Boolean
    ): StateFlow<LoadState<CheckedIn>>? = if (checkInId >= 0) {
        if (isQuestionCategory) updateQuestionCheckIn(checkInId)
        else createCheckInHistory(checkInId, stayedAt)
    } else {
        createCheckIn(stayedAt)
    }

    private fun createCheckIn(stayedAt: Date): StateFlow<LoadState<CheckedIn>>? {
        if (!validateCheckIn()) return null
        // The elvis checks repeat the validation so the values smart-cast to non-null types.
        val latitude = _latitude.value ?: return null
        val longitude = _longitude.value ?: return null
        val spotName = spotName.value ?: return null
        val checkInCategory = checkInCategory.value?.identifier ?: return null
        val accompaniedUserIds = accompanies.value?.keys?.map{ it.toLong() } ?: listOf()

        // With Lazily, the upstream starts at the first collector and runs until viewModelScope is
        // cancelled.
        return checkInRepository.checkIn(latitude, longitude, stayedAt, spotName, checkInCategory, accompaniedUserIds).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    /**
     * Requires only a name and a category; location and validateCheckIn are not used.
     */
    private fun updateQuestionCheckIn(checkInId: Long): StateFlow<LoadState<CheckedIn>>? {
        val spotName = spotName.value ?: return null
        val checkInCategory = checkInCategory.value?.identifier ?: return null
        val accompaniedUserIds = accompanies.value?.keys?.map { it.toLong() } ?: listOf()

        return checkInRepository.updateCheckIn(checkInId, spotName, checkInCategory, accompaniedUserIds).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    /**
     * Always returns a non-null flow and ignores the category, spot name and location.
     */
    private fun createCheckInHistory(
        checkInId: Long,
        stayedAt: Date
    ): StateFlow<LoadState<CheckedIn>> {
        val accompaniedUserIds = accompanies.value?.keys?.map { it.toLong() } ?: listOf()

        return checkInRepository.createCheckInHistory(
                checkInId,
                stayedAt,
                accompaniedUserIds
            ).toLoadState().map {
            // Converts the history response to CheckedIn so that all paths share one type. Errors
            // are logged and passed on, and any other state becomes Loading.
            when (it) {
                is LoadState.Loaded -> LoadState.Loaded(it.value.toCheckedIn())
                is LoadState.Error -> LoadState.Error(
                    it.t.also(Timber::e)
                )
                else -> LoadState.Loading
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    /**
     * Pairs the check-in nested in the history with the response's errors.
     */
    internal fun CheckInHistoryResponse.toCheckedIn() =
        CheckedIn(checkInHistory.checkIn, errors)
}
