/*
 * Drives a map screen that shows the current user's or a friend's footprints as lists of LatLng.
 * The user's own footprints are fetched once through the repository and kept in memory. A friend's
 * footprints come from UserFootprintsCache or are downloaded: the friend's world record supplies a
 * footprint uuid and check-ins, the check-ins go out as an event, and the listed text files are
 * downloaded, parsed into coordinates, de-duplicated and cached. Progress is published through a
 * StateFlow that moves from Initialize to Downloading and then to Completed or Other. Helpers also
 * decide whether old footprints need uploading on Wi-Fi, enqueue a background download worker and
 * resolve page names from resource arrays.
 */
package app.whoo.ui.yourworld

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.whoo.DateTimeHelper
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.extensions.hitUserFootprintsCache
import app.whoo.footprints.UserFootprintsCache
import app.whoo.model.footprints.UserFootprints
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.DispatcherProvider
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.footprints.FootprintsRepository
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository
import app.whoo.ui.maps.DownloadFootprintsWorker
import app.whoo.ui.yourworld.footprint.DownloadProgressState
import app.whoo.ui.yourworld.marker.YourWorldMarkerItem
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class YourWorldViewModel @Inject constructor(
        @ApplicationContext val application: Context,
        private val repository: FootprintsRepository,
        private val savedStateHandle: SavedStateHandle,
        private val networkConnectivityFrameworkManager: NetworkConnectivityFrameworkManager,
        private val footprintsRepository: FootprintsRepository,
        private val footprintsUploadRecordsRepository: FootprintsUploadRecordsRepository,
        private val encryptedSpHelper: EncryptedSpHelper,
        private val footprintsS3Repository: FootprintsS3Repository,
        private val currentUserRepository: CurrentUserRepository,
        private val friendRepository: FriendRepository,
        private val userFootprintsCache: UserFootprintsCache,
        private val fragmentPageRepository: FragmentPageRepository,
        private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Guard flag: a fetchFootprints call made while another is running returns an empty list
     * instead of starting a second fetch. It is reset in finally, so a failed fetch does not block
     * later calls.
     */
    private var isFetchingMyFootprints = false

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<Event>()
    val event = _event.receiveAsFlow()

    /**
     * Friend downloads move this from Initialize to Downloading, and then to Completed or Other.
     */
    private val downloadProgressState = MutableStateFlow(DownloadProgressState.Initialize)
    val downloadProgressStateFlow = downloadProgressState.asStateFlow()

    sealed class Event {
        data class OnFetchedCheckIns(val checkIns: List<YourWorldMarkerItem.CheckIn>) : Event()
    }

    /**
     * Filled by the first fetch that returns points; fetchFootprints hands out this same list
     * object.
     */
    private val footprintsCache = mutableListOf<LatLng>()

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    /**
     * Returns the filled cache without a network call. If the repository returns nothing, the
     * cache stays empty and the next call fetches again.
     */
    suspend fun fetchFootprints(): List<LatLng> {
        if (isFetchingMyFootprints) {
            return emptyList()
        }

        if (footprintsCache.isNotEmpty()) {
            return footprintsCache
        }

        isFetchingMyFootprints = true

        try {
            withContext(dispatcherProvider.io()) {
                // Checked again on the IO dispatcher, so points are only added while the list is
                // still empty.
                if (footprintsCache.isEmpty()) {
                    footprintsCache.addAll(repository.fetchFootprints())
                }
            }
        } finally {
            isFetchingMyFootprints = false
        }

        return footprintsCache
    }

    /**
     * Reads only the cache, so it returns an empty list until downloadFootprints(userId) has
     * completed for that user.
     */
    fun fetchFriendFootprints(userId: Long): List<LatLng> =
            userFootprintsCache.getUserFootprints(userId)?.footprints ?: emptyList()

    fun setFrom(from: YourWorldActivity.From) {
        savedStateHandle[KEY_FROM] = from
    }

    companion object {
        private const val KEY_FROM = "KEY_FROM"
    }

    /**
     * Returns true only on Wi-Fi when both dates exist and the oldest stored footprint is earlier
     * than the first upload record. If either date is missing, it returns false.
     */
    suspend fun needsUploadOldFootprints(): Boolean {
        if (!networkConnectivityFrameworkManager.isWifiConnected()) return false

        val oldestFootprintsAt = footprintsRepository.fetchOldestFootprintsAt()
        val recordsFirstDateTime = footprintsUploadRecordsRepository.fetchFirstDateTime()

        return if (oldestFootprintsAt != null && recordsFirstDateTime != null) {
            oldestFootprintsAt.isBefore(recordsFirstDateTime)
        } else {
            false
        }
    }

    /**
     * Each call enqueues another one-time worker, with no constraints and no unique name.
     */
    fun downloadFootprints() {
        val request =
                OneTimeWorkRequest.from(DownloadFootprintsWorker::class.java)
        WorkManager.getInstance(application).enqueue(request)
    }

    /**
     * Stops without changing progress if fetching the friend's world fails or if it has no
     * footprint uuid. A cache hit logs an analytics event and goes straight to Completed without
     * sending check-ins. Otherwise it marks Downloading, sends the check-ins and then lists and
     * downloads the files.
     */
    fun downloadFootprints(userId: Long) {
        viewModelScope.launch {
            val yourWorlds = friendRepository.getFriendsYourWorlds(userId).getOrNull() ?: return@launch

            val footprintUuid = yourWorlds.footprintUuid
            if (footprintUuid.isNullOrEmpty()) {
                return@launch
            }

            if (userFootprintsCache.getUserFootprints(userId) != null) {
                firebaseAnalytics.hitUserFootprintsCache()
                downloadProgressState.emit(DownloadProgressState.Completed)
            } else {
                downloadProgressState.emit(DownloadProgressState.Downloading)

                // Each check-in becomes a marker at its own coordinates and keeps the source
                // object.
                val checkIns = yourWorlds.userCheckins.map {
                    YourWorldMarkerItem.CheckIn(LatLng(it.latitude, it.longitude), it)
                }

                // Suspends until a collector receives the event, so the file download below waits
                // for the UI to take the check-ins.
                _event.send(Event.OnFetchedCheckIns(checkIns))

                withContext(dispatcherProvider.io()) {
                    // Paths come from two listings of the same uuid, the second with the flag set.
                    // Only ".txt" objects are kept, and the combined list is reversed before
                    // download.
                    // A failed listing, which getUploadFilePaths throws, ends as Other, as an
                    // empty one does.
                    val uploadFilePaths = try {
                            footprintsS3Repository.getUploadFilePaths(footprintUuid)
                                    .filter { it.endsWith(".txt") } +
                            footprintsS3Repository.getUploadFilePaths(footprintUuid, true)
                                    .filter { it.endsWith(".txt") }
                    } catch (e: Exception) {
                        emptyList<String>()
                    }
                    if (uploadFilePaths.isNotEmpty()) {
                        applyDownloadFootprintsFilesForFriends(
                                uploadFilePaths.reversed(),
                                userId
                        )
                    } else {
                        downloadProgressState.emit(DownloadProgressState.Other)
                    }
                }
            }
        }
    }

    /**
     * Handles files one at a time, in list order. Successful downloads are parsed and failed ones
     * yield an empty list, so a bad file drops only its own points. The points are stored in the
     * cache before Completed is emitted, so a collector that sees Completed can read them with
     * fetchFriendFootprints.
     */
    private suspend fun applyDownloadFootprintsFilesForFriends(
            filePaths: List<String>,
            userId: Long,
    ) {
        val latLngList = filePaths.map { filePath ->
            val downloadFileName = if (isZenlyFootprints(filePath)) {
                "zenly_footprints.txt"
            } else {
                // This requires the base name to match yyyy_MM_dd_HH_mm_ss. Any other name yields
                // an empty list for that file.
                try {
                    getDownloadFileName(parseUploadAt(filePath))
                } catch (e: DateTimeParseException) {
                    return@map emptyList<LatLng>()
                }
            }
            // A blank path skips the download and contributes no points.
            if (filePath.isNotBlank()) {
                footprintsS3Repository
                        .downloadFootprints(downloadFileName, filePath)
                        .map {
                            if (it.isSuccess) {
                                val file = it.getOrThrow()
                                val result = parseFootprintFile(file)
                                // The local copy is deleted after parsing. If parsing throws, the
                                // delete is skipped and the exception goes to retry.
                                file.delete()
                                result
                            } else emptyList()
                        }
                        .retry(1L)
                        .catch { emit(emptyList<LatLng>()) }
                        .toList().flatten()
            } else {
                emptyList<LatLng>()
            }
        }

        // distinct keeps the first occurrence of each point, so the order follows the reversed
        // path list.
        val combinedList = latLngList.flatten().distinct()
        userFootprintsCache.putUserFootprints(
                UserFootprints(userId, combinedList)
        )

        downloadProgressState.emit(DownloadProgressState.Completed)
    }

    /**
     * Matches against the base name only: the text after the last '/' with the extension after the
     * last '.' removed.
     */
    private fun isZenlyFootprints(filePath: String): Boolean =
        filePath
            .substringAfterLast('/')
            .substringBeforeLast('.')
            .contains("zenly_footprints")

    /**
     * Reads the base name as a local date-time and fixes it to UTC. A name that does not fit the
     * pattern throws DateTimeParseException, which the caller turns into an empty list for that
     * file.
     */
    private fun parseUploadAt(filePath: String): ZonedDateTime {
        val uploadedAtString = filePath
                .substringAfterLast('/')
                .substringBeforeLast('.')
        val formatter =
                DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss")
        return LocalDateTime.parse(uploadedAtString, formatter).atOffset(ZoneOffset.UTC)
                .toZonedDateTime()
    }

    /**
     * Uses the same pattern as parseUploadAt, so a parsed name formats back to the same base name
     * with ".txt" added.
     */
    private fun getDownloadFileName(uploadedAt: ZonedDateTime): String {
        return uploadedAt
                .format(
                        DateTimeFormatter.ofPattern(
                                "yyyy_MM_dd_HH_mm_ss"
                        )
                ) + ".txt"
    }

    /**
     * Each line must read "lat,lng" with decimal numbers; for example, "35.6,139.7" becomes
     * LatLng(35.6, 139.7). Fields after the second are ignored. A line with one field throws
     * IndexOutOfBoundsException, and a non-numeric field throws NumberFormatException; both reach
     * the caller's retry. useLines closes the file even when parsing throws.
     */
    private fun parseFootprintFile(downloadFile: File): List<LatLng> {
        return downloadFile.useLines {
            it.map { coordinateString ->
                val coordinate = coordinateString.split(",")
                LatLng(coordinate[0].toDouble(), coordinate[1].toDouble())
            }.toList()
        }
    }

    /**
     * Treats DateTimeHelper.currentUTCDateTime as a UTC local date-time, converts it to a Date and
     * formats it with convertToApiString.
     */
    fun getCurrentDateTime(): String {
        val now =
                ZonedDateTime.of(DateTimeHelper.currentUTCDateTime, ZoneId.of("UTC")).toInstant()
        val date = Date.from(now)
        return DateTimeHelper.convertToApiString(date)
    }

    /**
     * Returns the current-user flow as is, wrapping the whole User in a Result, not just an id.
     */
    fun getUserId(): Flow<Result<User>> {
        return currentUserRepository.getCurrentUser()
    }


    /**
     * Each entry of app_page_list is a string array. An entry whose first item is null is read as
     * a list of sub-page arrays, matched by resource id against page.second. Otherwise, an entry
     * whose item 0 equals page.first, when page.second is null, gives items 1 and 2. A
     * "NewFragment" entry serves as a fallback, and a later one replaces an earlier one. A null
     * page or no match returns "" to "".
     */
    fun getPage(
            context: Context,
            page: Pair<String, String?>?
    ): Pair<String, String> {
        val pageNames = context.resources.obtainTypedArray(R.array.app_page_list)
        var pairs: Pair<String, String> = "" to ""

        for (i in 0 until pageNames.length()) {
            val resId = pageNames.getResourceId(i, -1)
            if (resId != -1) {
                val pageName = context.resources.getStringArray(resId)

                if (pageName[0] == null) {
                    //Not first layer, is second layer
                    val readPageNames = context.resources.obtainTypedArray(resId)

                    for (j in 0 until readPageNames.length()) {
                        val resIdSecond = readPageNames.getResourceId(j, -1)
                        val pageNamesSecond = context.resources.getStringArray(resIdSecond)

                        // page.second must be a resource id written as a decimal string; any other
                        // text makes toInt throw NumberFormatException.
                        if (page?.second?.toInt() == resIdSecond) {
                            // Both TypedArrays are recycled before the early return, as TypedArray
                            // requires once reading is done.
                            readPageNames.recycle()
                            pageNames.recycle()
                            return pageNamesSecond[1] to pageNamesSecond[2]
                        }
                    }
                    readPageNames.recycle()
                } else {
                    //first layer
                    if (pageName[0] != null && pageName[1] != null && pageName[2] != null && page != null) {
                        if (pageName[0] == page.first && page.second == null) {
                            pairs = pageName[1] to pageName[2]
                            break
                        } else if (pageName[0] == "NewFragment")
                            pairs = pageName[1] to pageName[2]
                    }
                } }
        } 
        pageNames.recycle()
        return pairs
    }



    /**
     * Gives the pairs in the same shape that getPage takes as its page argument.
     */
    fun getPages(): List<Pair<String, String?>> {
        return fragmentPageRepository.getPages()
    }
}
