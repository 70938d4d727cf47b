/*
 * Backs the debug menu with actions that read and write flags and settings, export, upload or
 * delete stored location data, and call a few server APIs. Most actions launch their own coroutine
 * in viewModelScope and return at once, so callers get no result, and the work is cancelled when
 * the ViewModel is cleared. The current user is decoded from encrypted preferences on each access,
 * and its id or footprint UUID selects upload targets. Footprint uploads run in two stages: rows
 * from a bundled raw resource are written to a cache file, and that file is then handed to the
 * footprints repository with the outcome only logged.
 */
package app.whoo.debugMenu

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.EncryptedSpHelper
import app.whoo.JsonSerializer
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.Survey
import app.whoo.api.response.User
import app.whoo.database.WhooDatabase
import app.whoo.database.dao.CellularInfoDao
import app.whoo.database.dao.WifiInfoDao
import app.whoo.database.entity.FootprintsSource
import app.whoo.database.entity.RawLocationEntity
import app.whoo.model.LoadState
import app.whoo.model.footprints.Footprint
import app.whoo.model.toLoadState
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.SurveyRepository
import app.whoo.repository.WhatsOnYouRepository
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.ui.whoocolor.WhooColor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber

@HiltViewModel
class DebugMenuViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    val spHelper: SharedPreferencesHelper,
    private val encryptedSpHelper: EncryptedSpHelper,
    private val s3Repository: AwsS3Repository,
    private val locationRawDataRepository: LocationRawDataRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val footprintsS3Repository: FootprintsS3Repository,
    private val database: WhooDatabase,
    private val whatsOnYouRepository: WhatsOnYouRepository,
    private val surveyRepository: SurveyRepository,
) : ViewModel() {

    /**
     * The DAOs are taken from the database once, when the ViewModel is built.
     */
    private val cellularInfoDao: CellularInfoDao = database.cellularInfoDao()
    private val wifiInfoDao: WifiInfoDao = database.wifiInfoDao()

    /**
     * This is decoded afresh from the JSON stored under current_user on every read. It is null
     * when nothing is stored, and malformed JSON makes the read throw.
     */
    val currentUser: User?
        get() = encryptedSpHelper.read("current_user")?.let {
            JsonSerializer.jsonInstance.decodeFromString<User>(it)
        }

    fun getFlag(key: String) = spHelper.readBool(key)
    fun setFlag(key: String, value: Boolean) = spHelper.writeBool(key, value)

    fun uploadRawLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a stored user nothing is uploaded and the coroutine ends quietly.
            val user = currentUser ?: return@launch

            s3Repository.uploadRawLocations(application.applicationContext, user.id)
                .collect {
                    if (it.isSuccess) {
                        // The timestamp is recorded for each successful emission, so a flow that
                        // emits several successes updates it several times.
                        spHelper.setLastDateOfRawLocationsUploaded(System.currentTimeMillis())
                    }
                }
        }
    }

    fun generateGpx(actual: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val rawLocations = locationRawDataRepository.all()

            // Times are rendered in UTC with a literal Z suffix that marks them as UTC.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            val gpxBuilder = StringBuilder().apply {
                append(
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                            "<gpx version=\"1.1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                            "xmlns=\"http://www.topografix.com/GPX/1/1\" " +
                            "xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">\n" +
                            "<trk>\n" +
                            "<name>raw_locations</name>\n" +
                            "<trkseg>\n"
                )
            }

            for (location in rawLocations.orEmpty()) {
                val lat = location.latitude
                val lon = location.longitude
                val timeString = dateFormat.format(Date(location.time))
                // With actual true every stored point is written; with false only points that pass
                // enableToPost are, so the two files show the raw track and the postable track.
                if (actual || location.enableToPost()) {
                    gpxBuilder.append("<trkpt lat=\"${lat}\" lon=\"${lon}\">\n")
                    gpxBuilder.append("<time>${timeString}</time>\n")
                    gpxBuilder.append("</trkpt>\n")
                }
            }

            gpxBuilder.append(
                "</trkseg>\n" +
                        "</trk>\n" +
                        "</gpx>"
            )

            // The device model and the flag keep the variants apart; for example, actual false
            // gives raw_locations-<model>-false.gpx, and a later run with the same values
            // overwrites that file in the cache directory.
            val fileName = "raw_locations-" + Build.MODEL + "-" + actual.toString() + ".gpx"
            val file = File(application.cacheDir, fileName)
            val content = gpxBuilder.toString()

            file.bufferedWriter().use { writer ->
                writer.write(content)
            }
        }
    }

    fun deleteRawLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            locationRawDataRepository.removeRawLocation(now)
        }
    }

    fun uploadDebugFootprintsSourceZenly() {
        // The user is fetched synchronously on the calling thread, before any coroutine starts.
        val user = currentUserRepository.syncCurrentUser().getOrNull()
        val userId = user?.footprintUuid ?: ""
        uploadDebugFootprints(
            "zenly_footprints.txt",
            "${userId}/zenly/",
            FootprintsSource.ZENLY,
        )
    }

    fun uploadDebugFootprintsSourceWhoo() {
        val user = currentUserRepository.syncCurrentUser().getOrNull()
        val userId = user?.footprintUuid ?: ""
        // The current UTC time becomes the file name, so repeated uploads land in separate files
        // unless two happen within the same second.
        val now = ZonedDateTime.now(ZoneId.of("UTC"))
        uploadDebugFootprints(
            getUploadFileName(now),
            "${userId}/",
            FootprintsSource.WHOO,
        )
    }

    private fun uploadDebugFootprints(uploadFileName: String, uploadDirectory: String, footprintsSource: FootprintsSource) {
        viewModelScope.launch(Dispatchers.IO) {
            // The bundled resource is read as comma-separated lat, lng, time and source, with its
            // header line dropped. Every data row needs at least four fields, because the fourth
            // selects the source and the first three build the Footprint. The list is fully built
            // inside useLines, which closes the reader before it returns.
            val getFootprints = {
                val inputStream = application.resources.openRawResource(R.raw.debug_footprints)
                InputStreamReader(inputStream).useLines { lines ->
                    lines
                        .toMutableList()
                        // the first line is the header
                        .apply { removeAt(0) }
                        .run {
                            filter { source -> source.split(",")[3] == footprintsSource.source }
                        }
                        .run {
                            map { footprint ->
                                val tokenizer = StringTokenizer(footprint, ",")
                                val lat = tokenizer.nextToken()
                                val lng = tokenizer.nextToken()
                                val time = tokenizer.nextToken()
                                Footprint(lat.toDouble(), lng.toDouble(), time)
                            }
                        }
                }
            }

            val footprints = getFootprints()
            // FileOutputStream does not create the footprints directory, so it is made here.
            val file = File(File(application.cacheDir, "footprints").apply { mkdirs() }, uploadFileName)

            // FileOutputStream truncates any earlier file of the same name, and the stream is
            // closed before the upload reads the file.
            FileOutputStream(file).use { stream ->
                footprints.forEach { footprint ->
                    val data = "${footprint.latitude},${footprint.longitude},${footprint.createdAt}\n"
                    stream.write(data.toByteArray())
                }
            }

            // Only loaded and error states are logged and the others are ignored; nothing is
            // reported back to the caller.
            footprintsS3Repository.putFootprints(file, uploadDirectory).toLoadState().collect {
                when (it) {
                    is LoadState.Loaded -> {
                        Timber.d("putFootprints result success")
                    }
                    is LoadState.Error -> {
                        Timber.d("putFootprints result error : ${it.t}")
                    }
                    else -> {}
                }
            }
        }
    }

    fun getFootprintUuid(): String {
        // Calling toString on a missing user or UUID yields the text null rather than an empty
        // string.
        return currentUserRepository.syncCurrentUser().getOrNull()?.footprintUuid.toString()
    }

    private fun getUploadFileName(fromAt: ZonedDateTime): String {
        // For example, a time of 09:05:03 yields a name ending in _09_05_03.txt. The zone comes
        // from the caller, which passes UTC.
        return "${fromAt.format(DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss"))}.txt"
    }

    fun setApplicationTheme(whooColor: WhooColor) {
        // Only the theme id of the colour is persisted.
        spHelper.setCurrentWhooColor(whooColor.themeId)
    }

    fun deleteNetworkStates() {
        // Both deletes run one after the other in a single coroutine on viewModelScope's main
        // dispatcher, so if the first throws, the second is not reached.
        viewModelScope.launch {
            cellularInfoDao.deleteAll()
            wifiInfoDao.deleteAll()
        }
    }

    fun postWhatsOnYou(body: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            whatsOnYouRepository.postWhatsOnYou(body = body, latitude = latitude, longitude = longitude)
        }
    }

    /**
     * This suspends, so the caller chooses the coroutine, and failures arrive inside the Result.
     */
    suspend fun getSurvey(): Result<List<Survey>> {
        return surveyRepository.getSurvey()
    }

}

// Postable when state is 0, or state is 1 with horizontal accuracy below 20
fun RawLocationEntity.enableToPost(): Boolean {
    // The comparisons with true and false make a null flag fail the check. States other than 0 and
    // 1 never pass. For example, with the flags allowing it, state 1 with accuracy 15 passes but
    // state 1 with accuracy 25 fails.
    return this.enablePost == true && this.valid == true && this.expired == false &&
            (this.state == 0
                    || (this.state == 1 && this.horizontalAccuracy < 20.0f))
}
