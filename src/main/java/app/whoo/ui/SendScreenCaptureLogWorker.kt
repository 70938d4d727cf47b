package app.whoo.ui

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.whoo.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import retrofit2.HttpException

/**
 * Sends the server the log of one screenshot taken of the page of the user in KEY_USER_ID.
 * A request the server refuses (4xx) fails the work; a failed connection or a server error is retried by WorkManager.
 */
@HiltWorker
class SendScreenCaptureLogWorker @AssistedInject constructor(
    @Assisted application: Context,
    @Assisted workerParams: WorkerParameters,
    private val accountRepository: AccountRepository
) : CoroutineWorker(application, workerParams) {

    override suspend fun doWork(): Result {
        val userId = inputData.getLong(KEY_USER_ID, -1L)
        if (userId < 0L) return Result.failure()
        return accountRepository.screenshot(userId).fold(
            onSuccess = { Result.success() },
            onFailure = { if (it is HttpException && it.code() in 400..499) Result.failure() else Result.retry() }
        )
    }

    companion object {
        const val KEY_USER_ID = "user_id"
    }
}
