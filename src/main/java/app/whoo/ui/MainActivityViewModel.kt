/*
 * Relays requests from the main activity to repositories and preference helpers. Remote lookups
 * for version control, maintenance and profile-image upload are wrapped in LoadState and exposed
 * as StateFlows in viewModelScope that start as Loading. Share data travels through LiveData.
 * Notification flags travel through MutableSharedFlows with no replay, so a collector must already
 * be subscribed when a value is emitted. getPage maps a page key to a title and description read
 * from nested string-array resources.
 */
package app.whoo.ui

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.DateTimeHelper
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.Errors
import app.whoo.api.response.VersionControl
import app.whoo.extensions.LocationPermission
import app.whoo.extensions.LocationPrecision
import app.whoo.model.LoadState
import app.whoo.model.ShareData
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FirebaseRepository
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.MaintenanceRepository
import app.whoo.repository.RemoteConfigRepository
import app.whoo.ui.whoocolor.WhooColor

import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val s3Repository: AwsS3Repository,
    private val firebaseRepository: FirebaseRepository,
    val currentUserRepository: CurrentUserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val maintenanceRepository: MaintenanceRepository,
    private val accountRepository: AccountRepository,
    private val encryptedSpHelper: EncryptedSpHelper,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val fragmentPageRepository: FragmentPageRepository,
  ) : ViewModel() {

    /**
     * Only setDataShare writes this. It uses setValue, so callers must be on the main thread, and
     * observers of dataShare see the change at once.
     */
    private val _dataShare = MutableLiveData<ShareData?>()

    val dataShare: LiveData<ShareData?> = _dataShare

    val profileImageUpdated = MutableSharedFlow<String?>()
    val hasNewNotification = MutableSharedFlow<Boolean>()

    private val croppedImage = MutableLiveData<Pair<String?, Bitmap?>>()

    private val _imageUploader = MutableSharedFlow<Unit>()

    /**
     * A failed lookup emits false rather than nothing, because getOrNull turns the failure into
     * null and the elvis operator supplies false.
     */
    fun updateHasNewNotification() {
        viewModelScope.launch {
            hasNewNotification.emit(accountRepository.getHasNewNotification().getOrNull() ?: false)
        }
    }

    fun setDataShare(newShareData: ShareData?) {
        _dataShare.value = newShareData
    }

    fun retrieveFcmToken(permission: LocationPermission?, precision: LocationPrecision?, notificationGranted: Boolean) {
        viewModelScope.launch {
            // Every successful token emission sends its own profile update. "permission" is sent
            // as "authorized" or "denied" by the notification permission, and the location keys
            // are added only when their values are non-null.
            firebaseRepository.getMessagingToken().collect { result ->
                result.onSuccess { fcmToken ->
                    val params = hashMapOf(
                        "fcm_token" to fcmToken,
                        "permission" to if (notificationGranted) "authorized" else "denied"
                    )
                    permission?.let { params["location_permission"] = it.value }
                    precision?.let { params["location_accuracy_permission"] = it.value }

                    // An empty collect runs the update flow to completion, so the next token
                    // emission is handled only after this update finishes.
                    currentUserRepository.update(params).collect()
                }
            }
        }
    }

    /**
     * Each call builds a new StateFlow. With Lazily, the remote request starts at the first
     * subscriber and then runs for the whole life of viewModelScope. checkMaintenance and
     * uploadProfileIcon follow the same pattern.
     */
    fun fetchVersionControl(): StateFlow<LoadState<VersionControl>> {
        return remoteConfigRepository.getVersionControl()
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    fun checkMaintenance(): StateFlow<LoadState<Errors?>> {
        return maintenanceRepository.maintenance()
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    fun uploadProfileIcon(bitmap: Bitmap): StateFlow<LoadState<String?>> {
        return s3Repository.putProfileImage(bitmap)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    fun setCroppedImage(path: String?, bitmap: Bitmap?) {
        // postValue can be called from any thread; the pair is delivered on the main thread later.
        croppedImage.postValue(Pair(path, bitmap))
    }

    fun getImageUploader(): SharedFlow<Unit> = _imageUploader

    fun setResetToken(token: String) {
        // The token goes to encrypted preferences under the key "reset_token".
        encryptedSpHelper.writeString("reset_token", token)
    }

    fun setFriendRequest(userName: String) {
        sharedPreferencesHelper.setFriendRequestUserName(userName)
    }

    fun setBumpFriendId(userId: Long) {
        sharedPreferencesHelper.setBumpFriendId(userId)
    }

    fun setRoomId(roomId: Long) {
        sharedPreferencesHelper.setRoomId(roomId)
    }

    fun setNewFriendId(userId: Long) {
        sharedPreferencesHelper.setNewFriendId(userId)
    }

    /**
     * Attaches the UTC zone to the helper's date-time, then converts it through an Instant to a
     * java.util.Date, which the API formatter accepts.
     */
    fun getCurrentDateTime(): String {
        val utcDateTime = DateTimeHelper.getCurrentUTCDateTime()
        val utcZonedDateTime = utcDateTime.atZone(ZoneId.of("UTC"))

        val date = Date.from(utcZonedDateTime.toInstant())
        return DateTimeHelper.convertToApiString(date)
    }

    fun getUserId() = currentUserRepository.getCurrentUser()

    fun currentUser() = currentUserRepository.syncCurrentUser()

    /**
     * Each app_page_list item points to a string array [key, title, description] or to a group of
     * such arrays. A single page matches when its key equals page.first and page.second is null;
     * for example, ("X", null) against ["X","T","D"] returns ("T","D"). Without a match, the
     * NewFragment entry is returned, or ("","") if there is none.
     */
    fun getPage(context: Context, page: Pair<String, String?>?): Pair<String, String> {
        val pageArray = context.resources.obtainTypedArray(R.array.app_page_list)
        var pagePair = Pair("", "")
        for (j in 0 until pageArray.length()) {
            val id = pageArray.getResourceId(j, -1)
            // A -1 means the item is not a resource reference, so it is skipped.
            if (id == -1) continue
            val prop = context.resources.getStringArray(id)
            if (prop[0] != null) {
                val title = prop[1] ?: continue
                val description = prop[2] ?: continue
                // A null page skips every single-page entry before the NewFragment fallback is
                // recorded, so a null page yields ("","").
                page ?: continue
                if (prop[0] == (page.first) && page.second == null) {
                    // Every exit path recycles the typed arrays it obtained before returning.
                    pageArray.recycle()
                    return Pair(title, description)
                }
                // The fallback is recorded but scanning continues, so a later exact match still
                // wins.
                if ("NewFragment" == (prop[0])) {
                    pagePair = Pair(title, description)
                }
            } else {
                // Entry is a group of pages: match the page id against each entry's resource id
                val groupArray = context.resources.obtainTypedArray(id)
                for (i in 0 until groupArray.length()) {
                    val entryId = groupArray.getResourceId(i, -1)
                    val entryStrings = context.resources.getStringArray(entryId)
                    val pageId = page?.second
                    // page.second is parsed as an Int and compared with the entry's resource id,
                    // so it must hold a resource id written in decimal.
                    if (pageId != null && pageId.toInt() == entryId) {
                        groupArray.recycle()
                        pageArray.recycle()
                        return Pair(entryStrings[1], entryStrings[2])
                    }
                }
                groupArray.recycle()
            }
        }
        pageArray.recycle()
        return pagePair
    }

    /**
     * This is a getter, so each read queries the repository again.
     */
    val pages get() = fragmentPageRepository.getPages()

    /**
     * The color is read from shared preferences on every call.
     */
    fun getCurrentWhooColor() = WhooColor.getCurrentWhooColor(sharedPreferencesHelper)
}
