/*
 * Declares the contract for locally kept raw location data: raw fixes, activity transitions, and
 * cellular and Wi-Fi readings, with suspending insert, fetch, removal and upsert calls. Only
 * update differs. It is not suspending and returns a Flow of Result wrapping an
 * UpdateUserLocationResponse from the api package, so callers collect the flow to learn whether it
 * succeeded or failed.
 */
package app.whoo.repository.userLocation

import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.database.entity.ActivityTransitionEntity
import app.whoo.database.entity.CellularInfoEntity
import app.whoo.database.entity.RawLocationEntity
import app.whoo.database.entity.WifiInfoEntity

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface LocationRawDataRepository {

    suspend fun insert(location: RawLocationEntity)

    suspend fun all(): List<RawLocationEntity>?

    suspend fun latestActivity(ago: Long): ActivityTransitionEntity?

    suspend fun latestOfState(state: Int): RawLocationEntity?

    suspend fun insertActivity(activity: ActivityTransitionEntity)

    suspend fun removeActivities(epochTime: Long)

    suspend fun removeRawLocation(epochTime: Long)

    suspend fun allCellularInfo(): List<CellularInfoEntity>?

    suspend fun allWifiInfo(): List<WifiInfoEntity>?

    suspend fun deleteCellularInfo(hash: Int)

    suspend fun deleteAllCellularInfo()

    suspend fun deleteWifiInfo(hash: Int)

    suspend fun deleteAllWifiInfo()

    suspend fun upsertCellularInfo(cellularInfoEntity: CellularInfoEntity)

    suspend fun upsertWifiInfo(wifiInfoEntity: WifiInfoEntity)

    /**
     * Speed, stayedAt and userSpotId are nullable, so callers can send a location without them;
     * every other field is required.
     */
    fun update(
        latitude: Double,
        longitude: Double,
        isOnline: Boolean,
        speed: Double?,
        stayedAt: Date?,
        batteryLevel: Double,
        isCharging: Boolean,
        bearing: Float,
        horizontalAccuracy: Float,
		userSpotId: Long?,
        gettingLocationType: Int,
    ): Flow<Result<UpdateUserLocationResponse>>
}
