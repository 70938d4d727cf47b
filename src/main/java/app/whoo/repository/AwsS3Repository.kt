package app.whoo.repository

import android.graphics.Bitmap
import java.io.File
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface AwsS3Repository {
    /**
     * The implementation emits the uploaded object's key on success, not a URL.
     */
    fun putProfileImage(bitmap: Bitmap): Flow<Result<String>>
    fun putObject(uploadFile: File, directory: String): Flow<Result<String>>
}
