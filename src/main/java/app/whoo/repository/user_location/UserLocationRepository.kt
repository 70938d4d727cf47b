/*
 * Declares the contract for sending the device's location, speed, stay time, battery and online
 * state, returning the server response as a flow of results.
 */
package app.whoo.repository.user_location

import app.whoo.api.response.UpdateUserLocationResponse
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface UserLocationRepository {

    fun update(
        latitude: Double,
        longitude: Double,
        isOnline: Boolean,
        speed: Double?,
        stayedAt: Date?,
        batteryLevel: Double,
        isCharging: Boolean,
    ): Flow<Result<UpdateUserLocationResponse>>
}
