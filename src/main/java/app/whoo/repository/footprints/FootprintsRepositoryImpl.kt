/*
 * Implements the footprints repository by passing every call, arguments unchanged, to an injected
 * local data source; nothing is cached or transformed here, so behaviour on empty input, ranges
 * and failures comes from that source.
 */
package app.whoo.repository.footprints

import app.whoo.datasource.footprints.FootprintsLocalDataSource
import app.whoo.model.footprints.Footprint
import java.time.LocalDateTime
import javax.inject.Inject

class FootprintsRepositoryImpl @Inject constructor(
    private val local: FootprintsLocalDataSource
) : FootprintsRepository {

    override suspend fun addFootprintsHistory(
        latitude: Double,
        longitude: Double,
        createdAt: LocalDateTime,
        source: String
    ) {
        local.addFootprints(
            latitude, longitude, createdAt, source
        )
    }

    override suspend fun addZenlyFootprintsHistories(
        zenlyFootprints: List<ZenlyFootprints>
    ) {
        local.addZenlyFootprintsList(
            zenlyFootprints
        )
    }

    /**
     * The return type is inferred from the data source, and it must match the interface's
     * List<LatLng> for this override to compile.
     */
    override suspend fun fetchFootprints(
    ) = local.fetchFootprints()

    override suspend fun fetchLatestUploadLaterFootprints(
        localDateTime: LocalDateTime
    ) = local.fetchLatestUploadLaterFootprints(
        localDateTime
    )

    override suspend fun fetchZenlyFootprints(
    ) = local.fetchZenlyFootprints()

    override suspend fun fetchRangeFootprints(
        fromAt: LocalDateTime,
        toAt: LocalDateTime
    ): List<Footprint> = local.fetchRangeFootprints(
        fromAt, toAt
    )

    override suspend fun fetchOldestFootprintsAt(
    ) = local.fetchOldestFootprintsAt()

    /**
     * Forwards to the data source method named fetchLatestFootprintsAt, so the name differs
     * between the two layers.
     */
    override suspend fun fetchLatestFootprintsDateTime(
    ) = local.fetchLatestFootprintsAt()

    override suspend fun clearAll(
    ) {
        local.clearAll()
    }

}
