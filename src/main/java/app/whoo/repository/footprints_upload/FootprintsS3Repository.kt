/*
 * Declares S3 transfer of footprint files: download and upload emit Result values through a Flow,
 * so failures can arrive as values, while upload paths are returned directly.
 */
package app.whoo.repository.footprints_upload

import java.io.File
import kotlinx.coroutines.flow.Flow

interface FootprintsS3Repository {

    fun downloadFootprints(
        downloadFileName: String,
        filePath: String,
    ): Flow<Result<File>>

    fun getUploadFilePaths(
        footprintUuid: String,
        isIOSPath: Boolean = false
    ): List<String>

    fun putFootprints(
        uploadFile: File,
        directory: String
    ): Flow<Result<String>>
}
