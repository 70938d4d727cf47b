/*
 * Holds the camera screen's UI state as flows. A single camera mode state drives derived flows for
 * recording status, elapsed seconds and which controls are visible; these are combined with the
 * caller origin and the torch and lens flags. Setters emit new values from coroutines launched in
 * viewModelScope. It also formats the current UTC time for the API, exposes user and page flows
 * from the repositories, and resolves a page pair to two strings from resource arrays.
 */
package app.whoo.ui.message

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CameraViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val fragmentPageRepository: FragmentPageRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {

    private val _cameraMode = MutableStateFlow<CameraActivity.CameraModeState>(CameraActivity.CameraModeState.Photo)
    val cameraMode: StateFlow<CameraActivity.CameraModeState> = _cameraMode.asStateFlow()

    private val _from = MutableStateFlow<CameraActivity.From>(CameraActivity.From.Message)

    /**
     * Started eagerly so that .value is current at once, because setVideoCaptureDurationSecond
     * reads it synchronously.
     */
    val inRecording = cameraMode
        .map { it is CameraActivity.CameraModeState.Video.Recording }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Null outside recording; for example, Recording(12) maps to 12.
     */
    val recordingTimeSeconds = cameraMode
        .map {
            when (it) {
                CameraActivity.CameraModeState.Photo, CameraActivity.CameraModeState.Video.Ready -> null
                is CameraActivity.CameraModeState.Video.Recording -> it.recordingDurationSeconds
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val switchVisibility = inRecording.map { !it }
    val cameraIsBack = MutableStateFlow(true)
    val torchEnable = MutableStateFlow(false)

    /**
     * The album button is hidden while recording, or when the origin's isAlbumSelectable is false.
     */
    val albumVisibility = combine(inRecording, _from) { recording, from ->
        !recording && from.isAlbumSelectable
    }

    /**
     * Shown only when not recording, torchEnable is true and the back camera is selected.
     */
    val flashVisibility = combine(inRecording, torchEnable, cameraIsBack) { recording, torch, back ->
        !recording && torch && back
    }

    val touchMode = MutableStateFlow(false)

    private val _micEnable = MutableStateFlow(false)
    val micEnable = _micEnable.asStateFlow()

    /**
     * Shown in either Video state except while recording, so it appears only in Video.Ready.
     */
    val micIconVisibility = combine(cameraMode, inRecording) { cameraMode, inRecording ->
        cameraMode is CameraActivity.CameraModeState.Video && !inRecording
    }

    private val _loadingVisibility = MutableStateFlow(false)
    val loadingVisibility = _loadingVisibility.asStateFlow()

    fun selectMode(cameraMode: CameraActivity.CameraModeState) {
        viewModelScope.launch {
            _cameraMode.emit(cameraMode)
        }
    }

    /**
     * Ignored unless already recording at call time, so a tick arriving in Photo or Video.Ready
     * does not switch the mode to Recording.
     */
    fun setVideoCaptureDurationSecond(seconds: Int) {
        if (inRecording.value) {
            viewModelScope.launch {
                _cameraMode.emit(CameraActivity.CameraModeState.Video.Recording(seconds))
            }
        }
    }

    fun setFrom(from: CameraActivity.From) {
        viewModelScope.launch {
            _from.emit(from)
        }
    }

    fun enableMic(enable: Boolean) {
        viewModelScope.launch {
            _micEnable.emit(enable)
        }
    }

    fun showLoading() {
        viewModelScope.launch {
            _loadingVisibility.emit(true)
        }
    }

    fun dismissLoading() {
        viewModelScope.launch {
            _loadingVisibility.emit(false)
        }
    }

    fun getCurrentDateTime(): String {
        val zonedDateTimeUTC = DateTimeHelper.getCurrentUTCDateTime()
        val utcTimeZoneId = ZoneId.of("UTC")
        // The helper's date-time is interpreted as UTC, converted to an Instant and then to a Date
        // for the API string formatter.
        val dateTimeUTC = ZonedDateTime.of(zonedDateTimeUTC, utcTimeZoneId).toInstant()
        return DateTimeHelper.convertToApiString(Date.from(dateTimeUTC))
    }

    /**
     * Emits the whole current-user Result, not just an id.
     */
    fun getUserId(): Flow<Result<User>> = currentUserRepository.getCurrentUser()

    // Looks up the page entry in the resource arrays; falls back to the "NewFragment" entry.
    fun getPage(context: Context, page: Pair<String, String?>?): Pair<String, String> {
        // Each app_page_list entry is a string array. If its first element is null, the entry is a
        // group whose items are resource ids of arrays, matched against page.second. Otherwise the
        // entry matches on page.first when page.second is null. Every return path recycles the
        // typed arrays it obtained.
        val pageList = context.resources.obtainTypedArray(R.array.app_page_list)
        var result: Pair<String, String> = Pair("", "")
        for (index in 0 until pageList.length()) {

            val pageInfoId = pageList.getResourceId(index, -1)
            if (pageInfoId == -1) continue

            val pageInfo = context.resources.getStringArray(pageInfoId)
            if (pageInfo[0] == null) {
                val details = context.resources.obtainTypedArray(pageInfoId)
                for (i in 0 until details.length()) {

                    val detailId = details.getResourceId(i, -1)
                    val detailInfo = context.resources.getStringArray(detailId)

                    // page.second must be a numeric string equal to an item's resource id; a match
                    // returns that item's second and third elements.
                    if (page?.second != null && page.second?.toInt() == detailId) {
                        details.recycle()
                        pageList.recycle()
                        return Pair(detailInfo[1], detailInfo[2])
                    }
                }
                details.recycle()
                continue
            } else {
                // A null page skips every flat entry, so the result can come only from a group
                // match or the initial ("", "").
                if (page == null || pageInfo[1] == null || pageInfo[2] == null) continue
                // For example, page ("X", null) and entry ["X", "a", "b"] returns ("a", "b")
                // immediately.
                if (pageInfo[0] == page.first && page.second == null) {
                    pageList.recycle()
                    return Pair(pageInfo[1], pageInfo[2])
                }
                // Remembered as the fallback and overwritten by any later NewFragment entry; an
                // exact match still returns first.
                if (pageInfo[0] == "NewFragment")
                    result = Pair(pageInfo[1], pageInfo[2])
            }
        }
        pageList.recycle()
        return result
    }

    fun getPages() = fragmentPageRepository.getPages()
}
