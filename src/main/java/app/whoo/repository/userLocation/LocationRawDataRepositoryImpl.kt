/*
 * Sends the device's location, battery and app state to the server, and passes local storage calls
 * for raw locations, activity transitions, cellular info and wifi info straight to DAOs. The DAOs
 * are fetched once from the database at construction and shared by every delegating method. In
 * update, the request is built inside a cold flow, a footprint is recorded locally before the
 * network call, and an exception from either step is logged and emitted as a failed Result instead
 * of ending the flow with an error.
 */
package app.whoo.repository.userLocation

import app.whoo.DateTimeHelper
import app.whoo.api.UserLocationApi
import app.whoo.api.request.UserLocationRequest
import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.database.WhooDatabase
import app.whoo.database.dao.ActivityTransitionDao
import app.whoo.database.dao.CellularInfoDao
import app.whoo.database.dao.RawLocationDao
import app.whoo.database.dao.WifiInfoDao
import app.whoo.database.entity.ActivityTransitionEntity
import app.whoo.database.entity.CellularInfoEntity
import app.whoo.database.entity.RawLocationEntity
import app.whoo.database.entity.WifiInfoEntity
import app.whoo.datasource.footprints.FootprintsLocalDataSource
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LocationRawDataRepositoryImpl @Inject constructor(
    private val userLocationApi: UserLocationApi,
    private val footprintsLocalDataSource: FootprintsLocalDataSource,
    val database: WhooDatabase
) : LocationRawDataRepository {
    /**
     * These run when the repository is constructed, so the database must already be usable at that
     * point.
     */
    private val rawLocationDao: RawLocationDao = database.rawLocationDao()
    private val activityTransitionDao: ActivityTransitionDao = database.activityTransitionDao()
    private val cellularInfoDao: CellularInfoDao = database.cellularInfoDao()
    private val wifiInfoDao: WifiInfoDao = database.wifiInfoDao()

    override fun update(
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
        gettingLocationType: Int
    ): Flow<Result<UpdateUserLocationResponse>> {
        // The flow is cold: nothing runs, including the footprint write and the API call, until it
        // is collected, and each new collection sends the request again.
        return flow {
            // A null stayedAt stays null in the request rather than being converted.
            val stayedAtDate = stayedAt?.let { DateTimeHelper.convertToApiString(it) }
            val userLocation =
                UserLocationRequest.UserLocation(
                    latitude,
                    longitude,
                    speed,
                    stayedAtDate,
                    bearing,
                    horizontalAccuracy,
                    gettingLocationType
                )
            // Charging state is sent as 2 (charging) or 1 (not charging)
            val userBattery =
                UserLocationRequest.UserBattery(batteryLevel, if (isCharging) 2 else 1)
            val userState = UserLocationRequest.AppState(isOnline)
            val userSpot = UserLocationRequest.UserSpot(userSpotId)
            val request = UserLocationRequest(userLocation, userBattery, userState, userSpot)
            // The footprint is stored before the request is sent, so it is kept even if the API
            // call fails; if this call throws, the API is never reached.
            footprintsLocalDataSource.addFootprints(latitude, longitude)
            val response = userLocationApi.update(request)
            // Only one value is emitted per collection, either this success or the failure emitted
            // by catch.
            emit(Result.success(response))
        }.catch {
            Timber.e(it)
            emit(Result.failure(it))
        }
    }

    override suspend fun insert(location: RawLocationEntity) {
        rawLocationDao.insertIfPossible(location)
    }

    override suspend fun removeRawLocation(epochTime: Long) {
        rawLocationDao.remove(createdAt = epochTime)
    }

    override suspend fun all(): List<RawLocationEntity> {
        return rawLocationDao.all()
    }

    override suspend fun latestOfState(state: Int): RawLocationEntity? {
        // Only state 1 selects the latest stay; any other value, such as 0 or 2, falls back to the
        // latest move.
        return when(state) {
            1 -> rawLocationDao.latestStay()
            else -> rawLocationDao.latestMove()
        }
    }

    override suspend fun insertActivity(activity: ActivityTransitionEntity) {
        activityTransitionDao.insert(activity)
    }

    /**
     * The ago value is passed to the DAO unchanged; this method applies no filtering of its own.
     */
    override suspend fun latestActivity(ago: Long): ActivityTransitionEntity? {
        return activityTransitionDao.latest(ago)
    }

    override suspend fun removeActivities(epochTime: Long) {
        activityTransitionDao.remove(createdAt = epochTime)
    }

    override suspend fun upsertCellularInfo(cellularInfoEntity: CellularInfoEntity) {
        cellularInfoDao.upsert(cellularInfoEntity)
    }

    override suspend fun upsertWifiInfo(wifiInfoEntity: WifiInfoEntity) {
        wifiInfoDao.upsert(wifiInfoEntity)
    }

    override suspend fun allCellularInfo(): List<CellularInfoEntity> {
        return cellularInfoDao.all()
    }

    override suspend fun allWifiInfo(): List<WifiInfoEntity> {
        return wifiInfoDao.all()
    }

    override suspend fun deleteAllCellularInfo() {
        cellularInfoDao.deleteAll()
    }

    override suspend fun deleteAllWifiInfo() {
        wifiInfoDao.deleteAll()
    }

    /**
     * Deletes only the cellular entries whose stored network hash matches the given hash, unlike
     * deleteAllCellularInfo.
     */
    override suspend fun deleteCellularInfo(hash: Int) {
        cellularInfoDao.deleteByNetworkHash(hash = hash)
    }

    override suspend fun deleteWifiInfo(hash: Int) {
        wifiInfoDao.deleteByNetworkHash(hash = hash)
    }
}
