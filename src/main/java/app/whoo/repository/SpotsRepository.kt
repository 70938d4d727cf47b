/*
 * Declares spot operations in two groups. fetch, createMySpot, updateMySpot and deleteMySpot
 * return a Flow of Result to collect, while the monitoring-user calls, all keyed by userId, are
 * suspend functions that return a single Result to await.
 */
package app.whoo.repository

import app.whoo.api.response.MonitoringUserSpots
import app.whoo.api.response.UserSpot
import app.whoo.api.response.UserSpots
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface SpotsRepository {

  fun fetch(): Flow<Result<UserSpots>>

  fun createMySpot(
    latitude: Double,
    longitude: Double,
    spotType: String,
    name: String
  ): Flow<Result<UserSpot>>

  fun deleteMySpot(id: Long): Flow<Result<Response<Void>>>

  suspend fun monitoringUserSpots(userId: Long): Result<MonitoringUserSpots>

  /**
   * Unlike createMySpot, this takes no spot type and returns Result<Unit> rather than the created
   * spot.
   */
  suspend fun createMonitoringUserSpot(
    userId: Long,
    latitude: Double,
    longitude: Double,
    name: String
  ): Result<Unit>

  suspend fun updateMonitoringUserSpot(
    userId: Long,
    id: Long,
    latitude: Double,
    longitude: Double,
    name: String
  ): Result<Unit>

  suspend fun deleteMonitoringUserSpot(userId: Long, id: Long): Result<Unit>

  suspend fun enableMonitoringUserSpot(userId: Long, userSpotId: Long, enable: Boolean): Result<Unit>

  fun updateMySpot(
    id: Long,
    latitude: Double,
    longitude: Double,
    spot_type: String,
    name: String
  ): Flow<Result<UserSpot>>
}
