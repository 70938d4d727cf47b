/*
 * Writes footprints as comma-separated text lines to a file in a cache subfolder, names the file
 * by the current UTC time and returns it in a Result. The writing runs on the IO dispatcher.
 */
package app.whoo.footprints.upload

import android.content.Context
import app.whoo.model.footprints.Footprint
import app.whoo.repository.DispatcherProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FootprintsUploadFileCreatorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) : FootprintsUploadFileCreator {

    override suspend fun createUploadFile(footprints: List<Footprint>): Result<File?> {

        // An empty list yields success with no file, so nothing is written.
        if (footprints.isEmpty()) return Result.success(null)

        val filesDir = File(context.cacheDir, "footprints")
        if (!filesDir.exists()) {
            // If the folder cannot be made, opening the stream throws FileNotFoundException, an
            // IOException, which becomes a failure.
            filesDir.mkdir()
        }

        // In UTC: the download side reads the name's time as UTC.
        val fromAt = ZonedDateTime.now(ZoneOffset.UTC)

        val file = File(filesDir, getUploadFileName(fromAt))

        try {
            withContext(dispatcherProvider.io()) {
                // One line per footprint: latitude,longitude,createdAt
                FileOutputStream(file).use { output ->
                    footprints.forEach { footprint ->
                        val line =
                            "${footprint.latitude},${footprint.longitude},${footprint.createdAt}\n"
                        output.write(line.toByteArray())
                    }
                }
            }
            return Result.success(file)
        } catch (io: IOException) {
            // Only IOException is turned into a failure; other exceptions propagate to the caller.
            return Result.failure(io)
        }
    }

    private fun getUploadFileName(
        fromAt: ZonedDateTime
    ): String {
        // Second precision: two files made within the same second share a name, and the later
        // write replaces the earlier.
        val nameFormatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss")
        val fileNameDate = fromAt.format(nameFormatter)

        return "$fileNameDate.txt"
    }
}
