/*
 * Loads one place's detail for the uid in the navigation arguments and publishes it through a
 * replaying shared flow, or publishes null if the load fails. Adding or removing a favorite calls
 * the repository first. Only when that call succeeds is the latest published detail copied with
 * the new isFavorite flag and emitted again. These updates read the current value with first(), so
 * they wait until the initial load has emitted.
 */
package app.whoo.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.PlaceDetail
import app.whoo.repository.locations.LocationsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceDetailViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * With replay = 1 the latest detail is kept, so late collectors and first() receive it; before
     * anything is emitted, first() suspends.
     */
    val placeDetail: MutableSharedFlow<PlaceDetail?> = MutableSharedFlow(replay = 1)

    /**
     * Throws IllegalArgumentException during construction if the handle lacks a non-null "uid".
     */
    private val uid = PlaceDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).uid


    init {
        viewModelScope.launch {
            // A failed load is published as null
            val placeDetail = locationsRepository.getPlaceDetail(uid).getOrNull()
            this@PlaceDetailViewModel.placeDetail.emit(placeDetail)
        }
    }


    /**
     * The id is numeric and separate from the string uid used for loading; a failed repository
     * call leaves the published detail unchanged.
     */
    fun postFavoritePlace(id: Int) {
        viewModelScope.launch {
            val resource = locationsRepository.postFavoritePlace(id)
            if (resource.isSuccess) {
                val newPlaceDetail = placeDetail.first()
                    ?.run {
                        copy(
                            locationPlace = locationPlace.copy(
                                isFavorite = true
                            )
                        )
                    }
                    ?: return@launch

                placeDetail.emit(newPlaceDetail)
            }
        }
    }

    /**
     * Follows the same steps as postFavoritePlace, but sets isFavorite to false.
     */
    fun deleteFavoritePlace(id: Int) {
        viewModelScope.launch {
            val resource = locationsRepository.deleteFavoritePlace(id)
            if (resource.isSuccess) {
                val newPlaceDetail = placeDetail.first()
                    ?.run {
                        copy(
                            locationPlace = locationPlace.copy(
                                isFavorite = false
                            )
                        )
                    }
                    ?: return@launch

                placeDetail.emit(newPlaceDetail)
            }
        }
    }
}
