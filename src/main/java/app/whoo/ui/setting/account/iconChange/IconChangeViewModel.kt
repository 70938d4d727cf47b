/*
 * Holds state for an icon-change screen. Picked image URIs go out on a shared flow, and the
 * cropped path/bitmap pair goes out on LiveData. Each upload call returns its own StateFlow that
 * starts at Loading. `uiState` reflects only the profile-update request. Uploads and the profile
 * update are separate calls, and nothing here chains them.
 */
package app.whoo.ui.setting.account.iconChange

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.CurrentUserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class IconChangeViewModel @Inject constructor(
    private val s3Repository: AwsS3Repository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    /**
     * Default MutableSharedFlow has no replay, so a URI emitted while nothing collects is dropped.
     */
    private val _selectImage: MutableSharedFlow<Uri> = MutableSharedFlow()
    val selectImage: SharedFlow<Uri> = _selectImage

    private val _croppedImage: MutableLiveData<Pair<String?, Bitmap?>> = MutableLiveData()
    /**
     * distinctUntilChanged skips a pair equal to the previous one, comparing both path and bitmap
     * with equals.
     */
    val croppedImage: LiveData<Pair<String?, Bitmap?>> = _croppedImage.distinctUntilChanged()

    /**
     * Stays Loading until updateProfileImage emits.
     */
    private val _uiState: MutableStateFlow<LoadState<User>> = MutableStateFlow(LoadState.Loading)
    val uiState: StateFlow<LoadState<User>> = _uiState

    fun loadImage(uri: Uri) {
        viewModelScope.launch {
            _selectImage.emit(uri)
        }
    }

    /**
     * Every call builds a new StateFlow. With Lazily, the upload starts at the first collector and
     * runs until viewModelScope is cancelled.
     */
    fun uploadRoomGroupIcon(bitmap: Bitmap) =
        s3Repository.putGroupRoomImage(bitmap).toLoadState().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )


    fun uploadProfileIcon(bitmap: Bitmap) = s3Repository.putProfileImage(bitmap).toLoadState()
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )

    fun setCroppedImage(path: String?, bitmap: Bitmap?) {
        // postValue works from any thread; if several posts happen before the main thread runs,
        // only the last is delivered.
        _croppedImage.postValue(Pair(path, bitmap))
    }
    fun updateProfileImage(profileImage: String) {
        viewModelScope.launch {

            // Sends only the profile_image field, and each emitted state overwrites uiState.
            currentUserRepository.update(hashMapOf("profile_image" to profileImage)).toLoadState()
                .collect {
                    _uiState.value = it
                }

        }
    }
}
