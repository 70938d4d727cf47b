/*
 * Declares the suspend operations for recording location footprints and reading them back as
 * coordinates, Footprint lists or timestamps, so every call must run inside a coroutine.
 */
package app.whoo.repository.footprints

import app.whoo.model.footprints.Footprint
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import java.time.ZonedDateTime

interface FootprintsRepository {

    suspend fun addFootprintsHistory(
        latitude: Double,
        longitude: Double,
        createdAt: LocalDateTime,
        source: String
    )

    suspend fun addZenlyFootprintsHistories(
        zenlyFootprints: List<ZenlyFootprints>
    )

    suspend fun fetchFootprints(): List<LatLng>

    suspend fun fetchLatestUploadLaterFootprints(localDateTime: LocalDateTime): List<Footprint>

    suspend fun fetchZenlyFootprints(): List<Footprint>

    suspend fun fetchRangeFootprints(
        fromAt: LocalDateTime,
        toAt: LocalDateTime
    ): List<Footprint>

    /**
     * Returns a nullable time, so callers must handle the case where no timestamp exists.
     */
    suspend fun fetchOldestFootprintsAt(): ZonedDateTime?

    suspend fun fetchLatestFootprintsDateTime(): ZonedDateTime?

    suspend fun clearAll()
}
