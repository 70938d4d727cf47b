/*
 * Delegates to WatchLogApi inside runCatching, so any exception from the call becomes a failed
 * Result rather than propagating.
 */
package app.whoo.repository

import app.whoo.api.WatchLogApi
import app.whoo.api.response.WatchLogResponse
import javax.inject.Inject

class WatchLogRepositoryImpl @Inject constructor(
  private val watchLogApi: WatchLogApi
) : WatchLogRepository {

  override suspend fun getWatchLog(): Result<WatchLogResponse> = runCatching {
    watchLogApi.getWatchLog()
  }
}
