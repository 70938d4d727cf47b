/*
 * Imports the user's stored footprint history from remote storage into the local footprints
 * repository, and marks the import done in encrypted preferences. doWork fetches the current user
 * and lists the .txt upload paths for the user's footprintUuid from two listings. It reverses the
 * combined list, then downloads each file, inserts every parsed line and deletes the file. Finally
 * it stores an upload record for one regular path and sets a completion flag, which makes later
 * runs return success at once. Any exception returns failure before the flag is set, so a later
 * run repeats the whole import.
 */
package app.whoo.ui.maps

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.whoo.EncryptedSpHelper
import app.whoo.model.footprints.FootprintsUploadInfo
import app.whoo.model.footprints.FootprintsUploadType
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.footprints.FootprintsRepository
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DownloadFootprintsWorker @AssistedInject constructor(
    @Assisted val application: Context,
    @Assisted workerParams: WorkerParameters,
    private val encryptedSpHelper: EncryptedSpHelper,
    private val footprintsS3Repository: FootprintsS3Repository,
    internal val footprintsRepository: FootprintsRepository,
    private val footprintsUploadRecordsRepository: FootprintsUploadRecordsRepository,
    private val currentUserRepository: CurrentUserRepository,
) : CoroutineWorker(application, workerParams) {

    /**
     * True when the file stem contains the fixed marker text; the stem is the part after the last
     * slash and before the last dot.
     */
    private fun isZenlyFootprints(filePath: String): Boolean {
        return filePath.substringAfterLast('/').substringBeforeLast('.').contains("zenly_footprints")
    }

    /**
     * Reads the stem with the pattern yyyy_MM_dd_HH_mm_ss and treats it as UTC. Any other stem
     * throws a DateTimeParseException, which the catch in doWork turns into failure.
     */
    private fun parseUploadAt(filePath: String): ZonedDateTime {
        val dateTimeString = filePath.substringAfterLast('/').substringBeforeLast('.')
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss")
        return LocalDateTime.parse(dateTimeString, dateTimeFormatter)
            .atOffset(ZoneOffset.UTC)
            .toZonedDateTime()
    }

    /**
     * Uses the same pattern as parseUploadAt and adds .txt, so a regular path maps back to a local
     * file named after its own stem.
     */
    private fun getDownloadFileName(dateTime: ZonedDateTime): String {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss")
        return dateTime.format(dateTimeFormatter) + ".txt"
    }

    /**
     * Each line must be latitude,longitude,recordedAt with an ISO date-time. Extra fields are
     * ignored. Fewer than three fields, or non-numeric coordinates, throw, and doWork catches
     * this. Only the local date-time is stored, so the offset is dropped.
     */
    internal fun insertDownloadFile(downloadFile: File, source: String) {
        try {
            downloadFile.forEachLine { line ->
                val (latitudeString, longitudeString, recordedAtString) = line.split(",")
                val latitude = latitudeString.toDouble()
                val longitude = longitudeString.toDouble()
                val recordedAt = ZonedDateTime.parse(
                    recordedAtString,
                    DateTimeFormatter.ISO_DATE_TIME,
                )

                // Each insert completes before the next line is read.
                runBlocking {
                    // runBlocking is used because the lambda given to forEachLine cannot suspend.
                    footprintsRepository.addFootprintsHistory(
                        latitude,
                        longitude,
                        recordedAt.toLocalDateTime(),
                        source,
                    )
                }
            }
        } catch (e: FileNotFoundException) {
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val currentUserResult = currentUserRepository.fetch()

            // A failed user fetch returns failure before the completion flag is even checked.
            val currentUser = currentUserResult.getOrNull() ?: return@withContext Result.failure()

            try {
                // skip if the download already completed
                if (encryptedSpHelper.readBool("is_whoo_footprints_download_completed")) return@withContext Result.success()

                // A user without footprintUuid succeeds without setting the flag, so every run
                // checks again.
                val footprintUuid = currentUser.footprintUuid ?: return@withContext Result.success()
                // Paths from the regular listing come first, then paths from the listing called
                // with true, and only .txt paths are kept.
                val footprintsUploadFilePaths = mutableListOf<String>().apply {
                    val uploadFilePaths = footprintsS3Repository.getUploadFilePaths(footprintUuid.toString())
                    addAll(uploadFilePaths.filter { it.endsWith(".txt") })
                    val zenlyFootprintsUploadFilePaths = footprintsS3Repository.getUploadFilePaths(footprintUuid.toString(), true)
                    addAll(zenlyFootprintsUploadFilePaths.filter { it.endsWith(".txt") })
                }

                // After reversal, the second listing's paths are processed first, and the regular
                // paths run from last-listed to first-listed.
                val uploadFilePaths = footprintsUploadFilePaths.reversed()

                uploadFilePaths.forEach { uploadFilePath ->
                    val fileName = when {
                        isZenlyFootprints(uploadFilePath) -> "zenly_footprints.txt"
                        else -> getDownloadFileName(parseUploadAt(uploadFilePath))
                    }
                    val source = when {
                        isZenlyFootprints(uploadFilePath) -> "zenly"
                        else -> "whoo"
                    }

                    // Each emitted result that holds a file is imported and the file is then
                    // deleted; results without a file are skipped.
                    footprintsS3Repository.downloadFootprints(fileName, uploadFilePath).collect { result ->
                        result.getOrNull()?.let { file ->
                            insertDownloadFile(file, source)
                            file.delete()
                        }
                    }
                }

                // Because the list was reversed, this picks the regular path that came first in
                // the original listing, and its timestamp becomes the First upload record. No
                // record is written when only marker paths exist.
                uploadFilePaths.lastOrNull { !isZenlyFootprints(it) }?.let { firstUploadFilePath ->
                    footprintsUploadRecordsRepository.insert(
                        FootprintsUploadInfo(
                            FootprintsUploadType.First,
                            parseUploadAt(firstUploadFilePath),
                        )
                    )
                }

                // Reached only when every download, insert and record write finished without
                // throwing.
                encryptedSpHelper.writeBool("is_whoo_footprints_download_completed", true)

                Result.success()
            } catch (e: Exception) {
                // Parse errors from insertDownloadFile or parseUploadAt also end up here, leaving
                // the flag unset for the next attempt.
                Result.failure()
            }
        }
    }
}
