package app.whoo.repository

import app.whoo.api.response.WatchLogResponse

/**
 * Declares one suspend call that fetches the watch log as a Result.
 */
interface WatchLogRepository {
  suspend fun getWatchLog(): Result<WatchLogResponse>
}
