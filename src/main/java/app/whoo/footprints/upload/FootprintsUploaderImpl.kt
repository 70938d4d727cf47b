/*
 * Uploads a footprints file by passing it straight to FootprintsS3Repository and returns that
 * repository's flow unchanged.
 */
package app.whoo.footprints.upload

import app.whoo.api.response.User
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FootprintsUploaderImpl @Inject constructor(
    private val footprintsS3Repository: FootprintsS3Repository
) : FootprintsUploader {

    override suspend fun uploadFootprintsFile(uploadFile: File, user: User?): Flow<Result<String>> {
        // The second argument is the user's footprintUuid plus a trailing slash.
        return footprintsS3Repository.putFootprints(
            uploadFile,
            "${user?.footprintUuid}/"
        )
    }
}
