package app.whoo.repository

import android.content.Context
import android.graphics.Bitmap
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class AwsS3RepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context
) : AwsS3Repository {

    /**
     * Each collection starts a new upload under a new key. The flow emits the key on completion or
     * the exception on error, and stays open until the collector cancels.
     */
    override fun putObject(uploadFile: File, directory: String): Flow<Result<String>> = callbackFlow<Result<String>> {

        val credentialsProvider = CognitoCachingCredentialsProvider(
            appContext,
            COGNITO_ID_POOL,
            Regions.fromName(COGNITO_REGION_NAME)
        )

        // Networkロス時の再開
        TransferNetworkLossHandler.getInstance(appContext)
        // Built after the network loss handler is registered above; that order keeps interrupted
        // transfers able to resume.
        val transferUtility = TransferUtility.builder()
            .s3Client(AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName(S3_REGION_NAME))))
            .context(appContext).build()
        // The random UUID keeps keys unique. The directory must end in "/", e.g.
        // "profile_images/images/" + "<uuid>.jpeg".
        val key = "$directory${UUID.randomUUID()}.${uploadFile.extension}"

        val uploadObserver = transferUtility.upload(BACKET_NAME, key, uploadFile)

        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                Timber.v("onStateChanged: $state")
                when (state) {
                    TransferState.COMPLETED -> {
                        // Only COMPLETED emits; other states are just logged.
                        trySend(Result.success(key))
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Percent as a float, e.g. 512 of 2048 bytes gives 25.0.
                val progress = (bytesCurrent.toDouble() / bytesTotal * 100).toFloat()
                Timber.v("onProgressChanged: $bytesCurrent/$bytesTotal ($progress)")
            }

            override fun onError(id: Int, ex: Exception) {
                Timber.e(ex)
                trySend(Result.failure<String>(ex))
            }
        })

        // Detaching the listener stops callbacks once the collector leaves; the transfer itself is
        // not cancelled here.
        awaitClose { uploadObserver.setTransferListener(null) }
    }

    /**
     * The bitmap is written to disk when this is called, before any collection.
     */
    override fun putProfileImage(bitmap: Bitmap): Flow<Result<String>> = putObject(bitmap.toFile(), PROFILE_IMAGE_DIR)

    private fun Bitmap.toFile(): File {
        val file = File.createTempFile("temp", ".jpeg", appContext.cacheDir)
        val fOut = FileOutputStream(file)
        compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.close()
        return file
    }

    companion object {
        private const val BACKET_NAME = "whoo"
        private const val COGNITO_ID_POOL = "YOUR_COGNITO_IDENTITY_POOL_ID"
        private const val COGNITO_REGION_NAME = "ap-northeast-1"
        private const val PROFILE_IMAGE_DIR = "profile_images/images/"
        private const val S3_REGION_NAME = "ap-northeast-1"
    }
}
