/*
 * Moves footprint files between the app and one S3 bucket in the AP_NORTHEAST_1 region, signing
 * every request with credentials from a Cognito identity pool. Upload and download each wrap a
 * TransferUtility transfer in a callbackFlow. The transfer starts when the flow is collected, the
 * listener callbacks push Result values into the flow, and awaitClose detaches the listener once
 * the flow ends. Listing is a blocking call that returns the object keys under one footprint's
 * prefix. No state is kept between calls, because each method builds its own credentials provider
 * and clients.
 */
package app.whoo.repository.footprints_upload

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class FootprintsS3RepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : FootprintsS3Repository {

    companion object {
        private const val COGNITO_ID_POOL = "COGNITO_IDENTITY_POOL_ID_PLACEHOLDER"
        private const val BUCKET_NAME = "whooprod-footprint"
    }

    override fun putFootprints(
        uploadFile: File,
        directory: String,
    ): Flow<Result<String>> = callbackFlow {

        // Built inside the flow block, so each collection of the returned flow gets a fresh
        // provider, client and transfer.
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            COGNITO_ID_POOL,
            Regions.AP_NORTHEAST_1
        )

        // Initialises the singleton that TransferUtility relies on to pause and resume transfers
        // when connectivity drops. Only the side effect matters, so the return value is not kept.
        TransferNetworkLossHandler.getInstance(context)

        val transferUtility = TransferUtility
            .builder()
            .s3Client(AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_NORTHEAST_1)))
            .context(context)
            .build()

        // The directory is joined to the file name with no separator, so it must end with its own
        // slash. For example, directory "abc/" and file "x.json" give the key
        // "/footprint/abc/x.json".
        val transferObserver = transferUtility.upload(
            BUCKET_NAME,
            "/footprint/" + directory + uploadFile.name,
            uploadFile
        )

        transferObserver.setTransferListener(object : TransferListener {

            override fun onStateChanged(id: Int, state: TransferState?) {
                Timber.v("onStateChanged: $state")
                // Only COMPLETED emits a value, and other states are just logged. The flow is not
                // closed here, so it ends only when the collector stops collecting.
                if (state == TransferState.COMPLETED) {
                    trySend(Result.success(uploadFile.name))
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // For example, 512 of 2048 bytes gives 25.0. Because the division is done on
                // doubles, a bytesTotal of zero gives NaN or Infinity instead of throwing, and
                // that value only reaches the log.
                val percentage = bytesCurrent.toDouble() / bytesTotal * 100
                Timber.v("onProgressChanged: $bytesCurrent/$bytesTotal (${percentage.toFloat()})")
            }

            override fun onError(id: Int, ex: Exception) {
                Timber.e(ex)
                // trySend never suspends, so it is safe to call from the SDK's callback thread.
                trySend(Result.failure(ex))
            }
        })

        // Runs when the channel closes or the collector cancels. Clearing the listener keeps later
        // SDK callbacks from sending into a closed channel.
        awaitClose {
            transferObserver.setTransferListener(null)
        }
    }

    /**
     * Makes network calls on the caller's thread, so Android callers must run it off the main
     * thread. Only the first page of the listing is read, and S3 returns at most 1000 keys per
     * page. A null key becomes an empty string.
     */
    override fun getUploadFilePaths(footprintUuid: String, isIOSPath: Boolean): List<String> {
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            COGNITO_ID_POOL,
            Regions.AP_NORTHEAST_1
        )

        val s3Client = AmazonS3Client(
            credentialsProvider,
            Region.getRegion(Regions.AP_NORTHEAST_1)
        )

        return try {
            // The two branches differ only in the leading slash of the prefix. For example, uuid
            // "u" lists "/footprint/u/" when isIOSPath is true and "footprint/u/" when it is
            // false.
            if (isIOSPath) {
                s3Client.listObjects(
                    BUCKET_NAME,
                    "/footprint/$footprintUuid/"
                ).objectSummaries.map {
                    it.key.orEmpty()
                }
            } else {
                s3Client.listObjects(
                    BUCKET_NAME,
                    "footprint/$footprintUuid/"
                ).objectSummaries.map {
                    it.key.orEmpty()
                }
            }
        } catch (s3e: AmazonS3Exception) {
            // Only ExpiredToken gets one retry, on a new client built after refresh(). Any other
            // error code is rethrown to the caller, as is an exception thrown during the retry.
            when (s3e.errorCode) {
                // Retry once with refreshed credentials when the token has expired.
                "ExpiredToken" -> {
                    // refresh() fetches new credentials into the same provider, and the new client
                    // then signs its requests with them.
                    credentialsProvider.refresh()
                    val s3cNew = AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_NORTHEAST_1))

                    if (isIOSPath) {
                        s3cNew.listObjects(
                            BUCKET_NAME,
                            "/footprint/$footprintUuid/"
                        ).objectSummaries.map {
                            it.key.orEmpty()
                        }
                    } else {
                        s3cNew.listObjects(
                            BUCKET_NAME,
                            "footprint/$footprintUuid/"
                        ).objectSummaries.map {
                            it.key.orEmpty()
                        }
                    }
                }
                else -> throw s3e
            }
        }
    }

    override fun downloadFootprints(
        downloadFileName: String,
        filePath: String,
    ): Flow<Result<File>> = callbackFlow {
        // Downloads land in the app cache under "footprints/". mkdir creates only that one level,
        // which is enough because cacheDir itself already exists.
        val cacheDir = context.cacheDir
        val downloadDir = File(cacheDir, "footprints")
        if (!downloadDir.exists()) {
            downloadDir.mkdir()
        }

        val downloadFile = File(downloadDir, downloadFileName)

        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            COGNITO_ID_POOL,
            Regions.AP_NORTHEAST_1
        )

        TransferNetworkLossHandler.getInstance(context)

        val transferUtility = TransferUtility
            .builder()
            .s3Client(AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_NORTHEAST_1)))
            .context(context)
            .build()

        val transferObserver = transferUtility.download(
            BUCKET_NAME,
            filePath,
            downloadFile
        )
        transferObserver.setTransferListener(object : TransferListener {

            override fun onStateChanged(id: Int, state: TransferState?) {
                Timber.v("onStateChanged: $state")
                // Unlike upload, a completed download sends the file and then closes the channel.
                // The collector therefore gets exactly one success, after which the flow completes
                // and awaitClose runs.
                if (state == TransferState.COMPLETED) {
                    trySend(Result.success(downloadFile))
                    close()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                val percentage = bytesCurrent.toDouble() / bytesTotal * 100
                Timber.v("onProgressChanged: $bytesCurrent/$bytesTotal (${percentage.toFloat()})")
            }

            override fun onError(id: Int, ex: Exception) {
                Timber.e(ex)
                trySend(Result.failure(ex))
                // Cancelling the producer scope after queuing the failure ends the flow, and
                // awaitClose still runs to remove the listener.
                cancel()
            }
        })

        awaitClose {
            transferObserver.setTransferListener(null)
        }
    }
}
