/*
 * Contract for uploading a user's footprints file, emitting results as a Flow.
 */
package app.whoo.footprints.upload

import app.whoo.api.response.User
import java.io.File
import kotlinx.coroutines.flow.Flow

interface FootprintsUploader {
    suspend fun uploadFootprintsFile(uploadFile: File, user: User?): Flow<Result<String>>
}
