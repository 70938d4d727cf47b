/*
 * Uploads files to an S3 bucket with the AWS TransferUtility and turns each transfer into a Flow
 * of Result. Each public upload first makes a local file: a temp JPEG from a bitmap, a cache copy
 * of a content uri, or a JSON dump of a Room table. It then hands that file to upload with a key
 * prefix. upload emits the object key when the transfer completes, or the exception on error. The
 * media and location uploads make their file inside flow, so errors there come out as a failure
 * Result.
 */
package app.whoo.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.whoo.database.WhooDatabase
import app.whoo.database.entity.MessageEntity
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AwsS3RepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val whooDatabase: WhooDatabase,
) : AwsS3Repository {

    override fun putObject(uploadFile: File, directory: String): Flow<Result<String>> = upload(uploadFile, directory)

    /**
     * putObject with an optional progressCallback, which gets the percentage sent so far.
     */
    private fun upload(
        uploadFile: File,
        directory: String,
        progressCallback: ((Float) -> Unit)? = null
    ): Flow<Result<String>> = callbackFlow<Result<String>> {

        // A new credentials provider and TransferUtility are built on every collection, so each
        // collector starts its own upload.
        val credentialsProvider = CognitoCachingCredentialsProvider(
            appContext,
            COGNITO_ID_POOL,
            Regions.fromName(COGNITO_REGION_NAME)
        )

        // Networkロス時の再開
        TransferNetworkLossHandler.getInstance(appContext)
        val transferUtility = TransferUtility.builder()
            .s3Client(AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName(S3_REGION_NAME))))
            .context(appContext).build()
        // The key is the directory prefix, a random UUID and the file's extension. For
        // PROFILE_IMAGE_DIR and a .jpeg file that gives "profile_images/images/<uuid>.jpeg", and
        // this same key is what the flow emits.
        val key = "$directory${UUID.randomUUID()}.${uploadFile.extension}"

        val uploadObserver = transferUtility.upload(BACKET_NAME, key, uploadFile)

        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                Timber.v("onStateChanged: $state")
                // Only COMPLETED emits; other states are just logged. Sending the key does not
                // close the channel, so the flow stays open until its collector cancels.
                when (state) {
                    TransferState.COMPLETED -> {
                        trySend(Result.success(key))
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Percentage of the bytes sent, computed in double: 512 of 2048 bytes gives 25.0.
                val progress = (bytesCurrent.toDouble() / bytesTotal * 100).toFloat()
                Timber.v("onProgressChanged: $bytesCurrent/$bytesTotal ($progress)")
                progressCallback?.invoke(progress)
            }

            override fun onError(id: Int, ex: Exception) {
                Timber.e(ex)
                trySend(Result.failure<String>(ex))
            }
        })

        // Suspends until the collector cancels, then detaches the listener so later transfer
        // callbacks stop reaching this channel.
        awaitClose { uploadObserver.setTransferListener(null) }
    }

    /**
     * The bitmap is written to a temp file when this method is called, not when the flow is
     * collected.
     */
    override fun putProfileImage(bitmap: Bitmap): Flow<Result<String>> = putObject(bitmap.toFile(), PROFILE_IMAGE_DIR)

    override fun putGroupRoomImage(bitmap: Bitmap): Flow<Result<String>> = putObject(bitmap.toFile(), GROUP_ROOM_IMAGE_DIR)

    override fun putRoomMessageImage(
        uri: Uri,
        userId: String,
        progressCallback: (Float) -> Unit
    ): Flow<Result<MessageEntity.MediaMessage>> =
        putRoomMessageMedia(uri, userId, MessageEntity.MediaType.Image, progressCallback)

    override fun putRoomMessageVideo(
        uri: Uri,
        userId: String,
        progressCallback: (Float) -> Unit
    ): Flow<Result<MessageEntity.MediaMessage>> =
        putRoomMessageMedia(uri, userId, MessageEntity.MediaType.Video, progressCallback)

    /**
     * The file at uri is copied to the cache on the first collection, then uploaded under
     * "<ROOM_MESSAGE_MEDIA_DIR><userId>/".
     */
    private fun putRoomMessageMedia(
        uri: Uri,
        userId: String,
        mediaType: MessageEntity.MediaType,
        progressCallback: (Float) -> Unit
    ): Flow<Result<MessageEntity.MediaMessage>> = flow {
        // A video gets an .mp4 file and every other type a .jpeg one. Since the key takes the
        // file's extension, userId "42" and a video give "message_medias/42/<uuid>.mp4".
        val file = uri.toCacheFile(if (mediaType == MessageEntity.MediaType.Video) "mp4" else "jpeg")
        // A successful key is wrapped in a MediaMessage with no id; a failed Result passes through
        // map unchanged. Exceptions from the copy or the upload become a failure Result in the
        // catch below.
        emitAll(
            upload(file, "$ROOM_MESSAGE_MEDIA_DIR$userId/", progressCallback).map { result ->
                result.map { key -> MessageEntity.MediaMessage(id = null, uri = key, mediaType = mediaType.type) }
            }
        )
    }.catch { emit(Result.failure(it)) }

    override fun uploadRawLocations(context: Context, userId: Long): Flow<Result<String>> = flow {
        // Every row is serialized with Gson; an empty table still yields a file holding an empty
        // JSON array, and that file is uploaded.
        val file = whooDatabase.rawLocationDao().all().toJsonFile(context)
        emitAll(upload(file, "$RAW_LOCATIONS_DIR$userId/"))
    }.catch { emit(Result.failure(it)) }

    override fun uploadLocationServiceEvents(context: Context, userId: Long): Flow<Result<String>> = flow {
        val file = whooDatabase.locationServiceEventDao().all().toJsonFile(context)
        emitAll(upload(file, "$LOCATION_SERVICE_EVENTS_DIR$userId/"))
    }.catch { emit(Result.failure(it)) }

    /**
     * Takes cacheDir from the caller's context rather than appContext. The file gets a generated
     * name starting with temp and ending in .json.
     */
    private fun List<Any>.toJsonFile(context: Context): File {
        val file = File.createTempFile("temp", ".json", context.cacheDir)
        file.writeText(Gson().toJson(this))
        return file
    }

    private fun Uri.toCacheFile(extension: String): File {
        val file = File.createTempFile("temp", ".$extension", appContext.cacheDir)
        // contentResolver returns null when no stream can be opened; the throw lets
        // putRoomMessageMedia's catch emit it as a failure. use closes both streams after the
        // copy.
        val input = appContext.contentResolver.openInputStream(this)
            ?: throw java.io.FileNotFoundException(toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun Bitmap.toFile(): File {
        val file = File.createTempFile("temp", ".jpeg", appContext.cacheDir)
        val fOut = FileOutputStream(file)
        compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.close()
        return file
    }

    /**
     * Each directory prefix ends in a slash, so the userId or UUID joins it directly into the key.
     */
    companion object {
        private const val BACKET_NAME = "whoo"
        private const val COGNITO_ID_POOL = "YOUR_COGNITO_IDENTITY_POOL_ID"
        private const val COGNITO_REGION_NAME = "ap-northeast-1"
        private const val PROFILE_IMAGE_DIR = "profile_images/images/"
        private const val GROUP_ROOM_IMAGE_DIR = "room_images/images/"
        private const val ROOM_MESSAGE_MEDIA_DIR = "message_medias/"
        private const val RAW_LOCATIONS_DIR = "raw_locations/"
        private const val LOCATION_SERVICE_EVENTS_DIR = "location_service_events/"
        private const val S3_REGION_NAME = "ap-northeast-1"
    }
}
