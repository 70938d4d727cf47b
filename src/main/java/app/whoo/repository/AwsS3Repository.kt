package app.whoo.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.whoo.database.entity.MessageEntity
import java.io.File
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface AwsS3Repository {
    /**
     * The implementation emits the uploaded object's key on success, not a URL.
     */
    fun putProfileImage(bitmap: Bitmap): Flow<Result<String>>
    fun putObject(uploadFile: File, directory: String): Flow<Result<String>>

    /**
     * The icon of a group chat; emits the object key like putProfileImage.
     */
    fun putGroupRoomImage(bitmap: Bitmap): Flow<Result<String>>

    /**
     * Uploads the picture at uri for a message of userId. progressCallback gets the percentage
     * sent so far; the flow emits the uploaded media, its uri being the object key.
     */
    fun putRoomMessageImage(
        uri: Uri,
        userId: String,
        progressCallback: (Float) -> Unit
    ): Flow<Result<MessageEntity.MediaMessage>>

    fun putRoomMessageVideo(
        uri: Uri,
        userId: String,
        progressCallback: (Float) -> Unit
    ): Flow<Result<MessageEntity.MediaMessage>>

    /**
     * Uploads the raw locations kept on the device, as one JSON file, for userId; emits the key.
     */
    fun uploadRawLocations(context: Context, userId: Long): Flow<Result<String>>

    /**
     * Uploads the kept location service events the same way.
     */
    fun uploadLocationServiceEvents(context: Context, userId: Long): Flow<Result<String>>
}
