/*
 * Holds the state for picking, cropping and uploading a profile icon. A chosen Uri goes out
 * through selectImage, and the cropped path and bitmap come back through croppedImage.
 * uploadProfileIcon turns the repository's S3 upload into a LoadState flow.
 */
package app.whoo.ui.top.register.icon

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AwsS3Repository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterIconViewModel @Inject constructor(
    private val s3Repository: AwsS3Repository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : ViewModel() {

    /**
     * There is no replay or buffer, so a Uri emitted while nothing collects is dropped.
     */
    private val _selectImage = MutableSharedFlow<Uri>()
    val selectImage: SharedFlow<Uri> = _selectImage

    fun loadImage(uri: Uri) {
        viewModelScope.launch { _selectImage.emit(uri) }
    }

    /**
     * Each call builds a new flow and so starts its own upload. Lazily starts it on the first
     * collector, and the flow shows Loading until the repository answers.
     */
    fun uploadProfileIcon(bitmap: Bitmap): StateFlow<LoadState<String>> =
        s3Repository.putProfileImage(bitmap).toLoadState().stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    // trimingされたbitmap
    private val _croppedImage = MutableLiveData<Pair<String, Bitmap>>()
    /**
     * Observers skip a pair equal to the previous one, which compares both path and bitmap.
     */
    val croppedImage: LiveData<Pair<String, Bitmap>> = _croppedImage.distinctUntilChanged()

    fun setCroppedImage(path: String, bitmap: Bitmap) {
        // postValue can be called off the main thread. If several posts land before it applies
        // them, only the last one survives.
        _croppedImage.postValue(Pair(path, bitmap))
    }

    private val _uiState = MutableStateFlow<LoadState<User>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<User>> = _uiState

    /**
     * Stores true, marking the push-notification appeal as not yet shown.
     */
    fun initializeAppealPushNotificationNotYet() {
        sharedPreferencesHelper.setAppealPushNotificationNotYet(true)
    }
}
