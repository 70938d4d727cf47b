/*
 * Imports a Zenly location export into the user's footprints and uploads a copy. execute checks
 * connectivity and launches unzipFromUri, which copies the archive's location files into a cache
 * folder. extract parses each HTML file's daily-location table and stores the rows through
 * FootprintsRepository. createUploadFile reads the stored Zenly footprints back, writes them to a
 * text file and uploads it through FootprintsS3Repository. The upload path ends by deleting the
 * cache folder. Progress reaches callers only through _zenlyMigrationState, since every public
 * method launches its work in scope and returns at once. extract needs the files unzipped by
 * execute, and createUploadFile needs the footprints stored by extract.
 */
package app.whoo.footprints.upload.zenly

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.footprints.FootprintsRepository
import app.whoo.repository.footprints.ZenlyFootprints
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipInputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile

import org.jsoup.Jsoup

import timber.log.Timber

@Singleton
class ZenlyUploaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val footprintsRepository: FootprintsRepository,
    private val footprintsS3Repository: FootprintsS3Repository,
    private val currentUserRepository: CurrentUserRepository,
    private val networkConnectivityFrameworkManager: NetworkConnectivityFrameworkManager
) : ZenlyUploader {
    /**
     * Counts the HTML files handled in the current run and feeds calculateProgress. execute resets
     * it to zero, but extract does not.
     */
    private var extractCount = 0

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The work runs on this
     * scope, so it outlives the caller's coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts at Initialize. Each step replaces the value, so collectors see only the latest
     * progress state.
     */
    private val _zenlyMigrationState =
        MutableStateFlow(ZenlyMigrationState(ProgressState.Initialize))

    override val zenlyMigrationStateFlow: StateFlow<ZenlyMigrationState> =
        _zenlyMigrationState.asStateFlow()

    /**
     * Returns once the unzip job is launched. Success or failure shows up later as Unzipped or
     * MigrationFailed in the state flow.
     */
    override suspend fun execute(contentResolver: ContentResolver, fileUri: Uri) {
        extractCount = 0
        if (networkConnectivityFrameworkManager.isOffline()) {
            _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
            return
        }
        Timber.d("execute() start.")
        scope.launch { unzipFromUri(fileUri, contentResolver) }
        Timber.d("execute() finish.")
    }

    private suspend fun unzipFromUri(uri: Uri, contentResolver: ContentResolver) {
        Timber.d("unzipFromUri() start.")
        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Unzipping))

        val zenlyDir = getZenlyDirectory()
        val unzipDir = File(zenlyDir, "unzip/")
        if (!unzipDir.exists()) unzipDir.mkdirs()

        val inputStream = contentResolver.openInputStream(uri)
        val zipInputStream = ZipInputStream(inputStream)
        var unzipFailed = false
        withContext(Dispatchers.IO) {
            try {
                var zipEntry = zipInputStream.nextEntry
                while (zipEntry != null) {
                    val entryPath = zipEntry.name
                    // substringAfter drops the archive's top folder:
                    // "export/locations/2022-05-01.html" becomes "locations/2022-05-01.html" and
                    // is a target. A bare "locations/x.html" becomes "x.html", because the first
                    // segment is removed, so it is skipped.
                    val relativePath = entryPath.substringAfter('/')
                    val isTargetPath = relativePath.startsWith("locations/")
                    val isVulnerablePath = entryPath.contains("../")
                    // Only files under "locations/" are extracted, flattened into the unzip directory
                    if (isTargetPath && !isVulnerablePath && !zipEntry.isDirectory) {
                        // Only the last name segment is kept, so matching files land directly in
                        // unzipDir. An entry with the same file name overwrites the earlier one.
                        val entryFile = File(unzipDir, File(entryPath).name)
                        entryFile.parentFile?.mkdirs()
                        FileOutputStream(entryFile).use { fileOutputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // ZipInputStream.read returns only the current entry's bytes and gives
                            // -1 at its end, which stops the loop.
                            while (zipInputStream.read(buffer).also { bytesRead = it } > 0) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
            } catch (e: java.lang.Exception) {
                // The flag lets the code after withContext skip the Unzipped emission once failure
                // has been reported.
                unzipFailed = true
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
            } finally {
                zipInputStream.close()
            }
        }
        if (unzipFailed) return
        Timber.d("unzipFromUri() finish.")
        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Unzipped))
    }

    override suspend fun extract() {
        scope.launch {
            Timber.d("extract() start.")
            _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Extracting))

            val zenlyPath = getZenlyDirectory()
            val locationsDirectory = File(zenlyPath, "unzip")
            // listFiles counts every top-level entry in the folder, not just HTML files. It
            // returns null when the folder is missing, and that case fails the migration like an
            // empty folder does.
            val fileCount = locationsDirectory.listFiles()?.size
            Timber.d("fileCount: $fileCount")
            if (fileCount == null || fileCount == 0) {
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
                return@launch
            }
            try {
                // A malformed row anywhere throws out of the recursion and lands in the catch
                // below. This can happen with fewer than 18 cells, an unparsable date or an empty
                // coordinate. Footprints from files already processed stay stored.
                processFilesRecursively(locationsDirectory, fileCount)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
                return@launch
            }
            Timber.d("extract() finish.")
            _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Extracted))
        }
    }

    /**
     * Walks the tree depth-first. Every HTML file is stored and then counted, and its progress is
     * emitted; other files are ignored.
     */
    private suspend fun processFilesRecursively(file: File, fileCount: Int) {
        if (file.isDirectory) {
            file.listFiles()?.let { fileArray ->
                for (childFile in fileArray) {
                    processFilesRecursively(childFile, fileCount)
                }
            }
        } else if (file.isFile && file.extension == "html") {
            extractHtmlContent(file)
            extractCount++
            val progressRate = calculateProgress(fileCount)
            _zenlyMigrationState.emit(
                ZenlyMigrationState(
                    ProgressState.AddingFootprints(
                        progressRate
                    )
                )
            )
        }
    }

    private suspend fun extractHtmlContent(htmlFile: File) {
        val footprintsHistories = mutableListOf<ZenlyFootprints>()
        val document = Jsoup.parse(htmlFile, "UTF-8")
        // Each row of the table with id dailylocation must hold at least 18 td cells. Otherwise
        // the cells[n] indexing throws.
        val rows = document.select("table#dailylocation tbody tr")
        for (row in rows) {
            val cells = row.select("td")
            val locationRecord = ZenlyLocationRecord(
                time = cells[0].text(),
                latitude = extractLocation(cells[1].text()),
                longitude = extractLocation(cells[2].text()),
                targetDeltaLatitude = cells[3].text(),
                targetDeltaLongitude = cells[4].text(),
                uncertainty = cells[5].text(),
                verticalAccuracy = cells[6].text(),
                altitude = cells[7].text(),
                speed = cells[8].text(),
                heading = cells[9].text(),
                wifi = cells[10].text(),
                mode = cells[11].text(),
                siv = cells[12].text(),
                phoneLat = cells[13].text(),
                phoneLon = cells[14].text(),
                wifiGpsLat = cells[15].text(),
                wifiGpsLon = cells[16].text(),
                wifiGpsQuality = cells[17].text()
            )
            // The file name supplies the date and the row supplies the time. "2022-05-01.html"
            // with "13:45:10" yields "2022-05-01 13:45:10". Any other shape makes
            // LocalDateTime.parse throw.
            val filename = getFileNameWithoutExtension(htmlFile)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val datetime = filename + " " + locationRecord.time
            val time = LocalDateTime.parse(datetime, formatter)
            val latitude = locationRecord.latitude.toDouble()
            val longitude = locationRecord.longitude.toDouble()

            footprintsHistories.add(ZenlyFootprints(latitude, longitude, time, "zenly"))
        }
        // One repository call per file carries all of that file's rows.
        footprintsRepository.addZenlyFootprintsHistories(footprintsHistories)
    }

    /**
     * Gives a percentage with two decimals. With extractCount 1 and fileCount 3: 1/3*100*100 =
     * 3333.33, rounded to 3333, divided by 100 gives 33.33.
     */
    private fun calculateProgress(fileCount: Int): Double {
        val progress = ((extractCount.toDouble() / fileCount) * 100) * 100
        return round(progress) / 100
    }

    private fun getZenlyDirectory(): File {
        val cacheDir = context.cacheDir
        // mkdir creates only the last level, so it succeeds only if cacheDir/footprints already
        // exists. unzipFromUri's mkdirs creates the whole chain.
        val footprintsDir = File(cacheDir, "footprints/Zenly")
        if (!footprintsDir.exists()) {
            footprintsDir.mkdir()
        }
        return footprintsDir
    }

    private fun extractLocation(data: String): String {
        val regex = Regex("([+-]?\\d*\\.?\\d+)")
        val matchResult = regex.find(data)
        return matchResult?.value ?: ""
    }

    /**
     * Handles three outcomes. A file leads to upload. success(null) means no footprints, and a
     * failure means a write error. The last two both emit MigrationFailed and clear the cache
     * folder.
     */
    override suspend fun createUploadFile() {
        scope.launch {
            val createUploadFileResult = createZenlyFootprintsTxtFile()
            createUploadFileResult.getOrNull()?.let { file ->
                Timber.d("createZenlyFootprintsTxtFile() finish.")
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.CreatedUploadFile))
                uploadZenlyMigrationFile(file)
            }
            if (createUploadFileResult.isSuccess && createUploadFileResult.getOrNull() == null) {
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
                removeZenlyFiles()
            }
            createUploadFileResult.exceptionOrNull()?.let { exception ->
                Timber.e(exception)
                _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
                removeZenlyFiles()
            }
        }
    }

    private suspend fun createZenlyFootprintsTxtFile(): Result<File?> {
        Timber.d("createZenlyFootprintsTxtFile() start.")
        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.CreatingUploadFile))

        val zenlyPath = getZenlyDirectory()
        if (!zenlyPath.exists()) zenlyPath.mkdir()
        val footprints = footprintsRepository.fetchZenlyFootprints()
        // With no footprints, createUploadFile gets success(null) and reports the migration as failed.
        if (footprints.isEmpty()) return Result.success(null)
        // Each line holds latitude, longitude and createdAt separated by commas. An existing file
        // of this name is overwritten.
        val filePath = File(zenlyPath, "zenly_footprints.txt")
        try {
            withContext(Dispatchers.IO) {
                FileOutputStream(filePath).use { fos ->
                    footprints.forEach { footprint ->
                        val data =
                            "${footprint.latitude},${footprint.longitude},${footprint.createdAt}\n"
                        val byteArray = data.toByteArray()
                        fos.write(byteArray)
                    }
                }
            }
        } catch (e: IOException) {
            return Result.failure(e)
        }
        return Result.success(filePath)
    }

    private fun getFileNameWithoutExtension(file: File): String {
        val name = file.name
        val lastIndex = name.lastIndexOf('.')
        // The check requires lastIndex > 0 rather than >= 0, so a name starting with a dot, such
        // as ".html", is returned whole.
        return if (lastIndex > 0) {
            name.substring(0, lastIndex)
        } else {
            name
        }
    }

    private suspend fun uploadZenlyMigrationFile(zenlyMigrationFile: File) {
        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Uploading))

        val fetchCurrentUserResult = currentUserRepository.syncCurrentUser()
        // A failed user sync gives an empty UUID. That is caught by the isBlank check below, so no
        // upload is attempted without a key prefix.
        val footprintUuid = fetchCurrentUserResult.getOrNull()?.footprintUuid ?: ""
        Timber.d("uploadZenlyMigrationFile() footprintUuid: $footprintUuid")
        if (footprintUuid.isBlank() || networkConnectivityFrameworkManager.isOffline()) {
            _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
            removeZenlyFiles()
            return
        }

        // Uploads under a per-user prefix, for example "abc123/zenly/".
        val key = "$footprintUuid/zenly/"
        footprintsS3Repository.putFootprints(zenlyMigrationFile, key)
            .toLoadState()
            .stateIn(scope, SharingStarted.Lazily, LoadState.Loading)
            .transformWhile { state ->
                emit(state)
                state !is LoadState.Loaded && state !is LoadState.Error
            }
            .collect { state ->
                when (state) {
                    is LoadState.Loaded -> {
                        Timber.d("uploadZenlyMigrationFile() finish.")
                        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.Uploaded))
                        // Deleting only after the Loaded state keeps the text file on disk for the
                        // whole upload.
                        removeZenlyFiles()
                    }

                    is LoadState.Error -> {
                        Timber.e(state.t)
                        _zenlyMigrationState.emit(ZenlyMigrationState(ProgressState.MigrationFailed))
                        removeZenlyFiles()
                    }

                    else -> {}
                }
            }
    }

    /**
     * Clears the whole Zenly cache folder: the unzipped HTML files and the upload text file.
     * getZenlyDirectory may recreate the folder first.
     */
    private fun removeZenlyFiles() {
        val zenlyPath = getZenlyDirectory()
        if (zenlyPath.exists()) {
            deleteRecursively(zenlyPath)
        }
    }

    private fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach { childFile ->
                deleteRecursively(childFile)
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory. Only this
        // file's result is returned; the children's results are ignored.
        return file.delete()
    }
}
