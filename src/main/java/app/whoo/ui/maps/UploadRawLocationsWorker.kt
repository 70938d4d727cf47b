/*
 * Background job that uploads the current user's raw locations and location service events, then
 * records the time of the last fully successful upload. It runs on the IO dispatcher and returns
 * only success or failure, never retry.
 */
package app.whoo.ui.maps

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.whoo.SharedPreferencesHelper
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.CurrentUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class UploadRawLocationsWorker @AssistedInject constructor(
	@Assisted val application: Context,
	@Assisted workerParams: WorkerParameters,
	private val sharedPreferencesHelper: SharedPreferencesHelper,
	private val s3Repository: AwsS3Repository,
	private val currentUserRepository: CurrentUserRepository
) : CoroutineWorker(application, workerParams) {

	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		// If no user can be fetched, the job fails before any upload is tried.
		val user = currentUserRepository.fetch().getOrNull() ?: return@withContext Result.failure()

		try {
			// Only the first emission of each upload flow is used, and a flow that completes empty
			// fails the job.
			val uploadRawLocationsResult =
				s3Repository.uploadRawLocations(application, user.id).firstOrNull()
					?: return@withContext Result.failure()

			val uploadLocationServiceEventsResult =
				s3Repository.uploadLocationServiceEvents(application, user.id).firstOrNull()
					?: return@withContext Result.failure()

			// The timestamp is saved only when both uploads succeed, so if either one fails the
			// previous time stays in place.
			if (uploadRawLocationsResult.isSuccess && uploadLocationServiceEventsResult.isSuccess) {
				sharedPreferencesHelper.setLastDateOfRawLocationsUploaded(
					System.currentTimeMillis()
				)
				return@withContext Result.success()
			}

			Result.failure()
		} catch (ex: Exception) {
			Result.failure()
		}
	}

}
