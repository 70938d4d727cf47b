/*
 * Contract for writing footprints to a file ready for upload.
 */
package app.whoo.footprints.upload

import app.whoo.model.footprints.Footprint
import java.io.File

interface FootprintsUploadFileCreator {
    suspend fun createUploadFile(footprints: List<Footprint>): Result<File?>
}
