/*
 * Defines the suspending contract for reading, adding and wiping locally stored footprints,
 * covering both points the app records and lists imported as ZenlyFootprints. Queries take
 * LocalDateTime bounds, while the oldest and latest lookups answer with ZonedDateTime.
 */
package app.whoo.datasource.footprints

import app.whoo.model.footprints.Footprint
import app.whoo.repository.footprints.ZenlyFootprints
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

interface FootprintsLocalDataSource {
    suspend fun fetchFootprints(): List<LatLng>
    /**
     * Both timestamp lookups return a nullable value, so callers must handle getting no timestamp
     * back.
     */
    suspend fun fetchOldestFootprintsAt(): ZonedDateTime?
    suspend fun fetchLatestFootprintsAt(): ZonedDateTime?
    suspend fun fetchLatestUploadLaterFootprints(localDateTime: LocalDateTime): List<Footprint>
    suspend fun fetchRangeFootprints(
        fromAt: LocalDateTime,
        toAt: LocalDateTime
    ): List<Footprint>
    /**
     * createdAt defaults to the UTC time at each call. source defaults to "whoo", the same value
     * MIGRATION_3_4 gave rows stored before version 4.
     */
    suspend fun addFootprints(
        latitude: Double,
        longitude: Double,
        createdAt: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
        source: String = "whoo"
    )

    suspend fun fetchZenlyFootprints(): List<Footprint>

    /**
     * Takes a whole list in one call, unlike addFootprints, which stores one point per call.
     */
    suspend fun addZenlyFootprintsList(zenlyFootprints: List<ZenlyFootprints>)

    suspend fun clearAll()
}
