/*
 * Holds state shared by the main activity and its screens: LiveData for the launcher mode, the
 * cropped image and the loading flag, plus SharedFlows that relay taps and events between them.
 * The setters use postValue, so they can be called off the main thread. Each repository method
 * wraps its flow in LoadState and returns a new StateFlow on every call, kept alive in
 * viewModelScope.
 */
package app.whoo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Errors
import app.whoo.api.response.VersionControl
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.MaintenanceRepository
import app.whoo.repository.RemoteConfigRepository
import app.whoo.ui.LauncherMode
import app.whoo.ui.maps.RedrawMarkerEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val s3Repository: AwsS3Repository,
    private val maintenanceRepository: MaintenanceRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    private val _launcherMode = MutableLiveData<LauncherMode>()
    val launcherMode: LiveData<LauncherMode> get() = _launcherMode
    /**
     * postValue hands the value to the main thread later, and if it is posted twice before then,
     * observers see only the last one.
     */
    fun setLauncherMode(mode: LauncherMode) {
        _launcherMode.postValue(mode)
    }

    /**
     * These flows have no replay or buffer, so an emit with no active collector is dropped, and
     * later collectors never see it.
     */
    private val _eventChatButtonTapped = MutableSharedFlow<Unit>()
    val eventChatButtonTapped: SharedFlow<Unit> get() = _eventChatButtonTapped

    private val _eventUnreadMessageStateChanged = MutableSharedFlow<Boolean>()
    val eventUnreadMessageStateChanged: SharedFlow<Boolean> get() = _eventUnreadMessageStateChanged

    private val _eventMyPageButtonTapped = MutableSharedFlow<Unit>()
    val eventMyPageButtonTapped: SharedFlow<Unit> get() = _eventMyPageButtonTapped

    private val _eventHomeButtonTapped = MutableSharedFlow<Unit>()
    val eventHomeButtonTapped: SharedFlow<Unit> get() = _eventHomeButtonTapped

    private val _croppedImage = MutableLiveData<Pair<String?, Bitmap?>>()
    /**
     * An equal Pair posted again is not redelivered to observers.
     */
    val croppedImage: LiveData<Pair<String?, Bitmap?>> = Transformations.distinctUntilChanged(_croppedImage)

    fun setCroppedImage(path: String?, bitmap: Bitmap?) {
        _croppedImage.postValue(Pair(path, bitmap))
    }

    /**
     * Starts as false, so observers get a value before any call to setIsLoading.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun setIsLoading(loading: Boolean) {
        _isLoading.postValue(loading)
    }

    /**
     * This flow is public and mutable, so any holder can emit, and it keeps no replay.
     */
    val profileImageUpdated = MutableSharedFlow<String>()

    /**
     * Each call builds a separate StateFlow. With Lazily, the repository flow starts at the first
     * collector and runs in viewModelScope until the ViewModel is cleared, and collectors first
     * see Loading.
     */
    fun uploadProfileIcon(bitmap: Bitmap): StateFlow<LoadState<String>> =
        s3Repository.putProfileImage(bitmap)
            .toLoadState()
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                LoadState.Loading,
            )

    fun checkMaintenance(): StateFlow<LoadState<Errors>> =
        maintenanceRepository.maintenance()
            .toLoadState()
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                LoadState.Loading,
            )

    /**
     * Launches in viewModelScope so callers that don't suspend can emit, while the other emit
     * methods are suspend functions.
     */
    fun onMessageReceivedStateChanged(messageReceived: Boolean) {
        viewModelScope.launch {
            _eventUnreadMessageStateChanged.emit(messageReceived)
        }
    }

    fun fetchVersionControl(): StateFlow<LoadState<VersionControl>> =
        remoteConfigRepository.getVersionControl()
            .toLoadState()
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                LoadState.Loading,
            )

    /**
     * Null is a valid event here and reaches collectors like any other value.
     */
    private val _redrawMarkerEvent = MutableSharedFlow<RedrawMarkerEvent?>()
    val redrawMarkerEvent: SharedFlow<RedrawMarkerEvent?> get() = _redrawMarkerEvent

    suspend fun updateRedrawMarkerEvent(event: RedrawMarkerEvent?) {
        _redrawMarkerEvent.emit(event)
    }

    suspend fun onChatButtonTapped() {
        _eventChatButtonTapped.emit(Unit)
    }

    suspend fun onMyPageButtonTapped() {
        _eventMyPageButtonTapped.emit(Unit)
    }

    suspend fun onHomeButtonTapped() {
         _eventHomeButtonTapped.emit(Unit)
    }

}
