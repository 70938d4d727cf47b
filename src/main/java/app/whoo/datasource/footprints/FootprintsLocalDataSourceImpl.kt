/*
 * Stores footprints in the local database as GeoHex zone codes instead of raw coordinates, and
 * turns them back into coordinates when read. Both add paths encode each point and skip it when a
 * row with the same code already exists, so each zone is kept once, with the time it was first
 * recorded. Read paths decode each row's code into a latitude and longitude, and stored times are
 * treated as UTC.
 */
package app.whoo.datasource.footprints

import app.whoo.database.WhooDatabase
import app.whoo.database.dao.FootprintsDao
import app.whoo.database.entity.FootprintsEntity
import app.whoo.model.footprints.Footprint
import app.whoo.repository.footprints.ZenlyFootprints
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import org.geohex.geohex4j.GeoHex
import timber.log.Timber

class FootprintsLocalDataSourceImpl @Inject constructor(whooDatabase: WhooDatabase) : FootprintsLocalDataSource {

    private val footprintsDao: FootprintsDao = whooDatabase.footprintsDao()

    override suspend fun addFootprints(
        latitude: Double,
        longitude: Double,
        createdAt: LocalDateTime,
        source: String
    ) {
        val location = GeoHex.encode(latitude, longitude, 12) ?: ""

        // A point in a zone that is already stored is dropped, even if its time is newer, so the
        // first timestamp for a zone wins.
        if (findLocation(location)) return

        footprintsDao.insert(
            FootprintsEntity(
                dateTime = createdAt,
                location = location,
                source = source
            )
        )
    }

    override suspend fun addZenlyFootprintsList(zenlyFootprints: List<ZenlyFootprints>) {
        Timber.d("insert start.")

        // Skip locations that are already stored
        val footprintsList = zenlyFootprints.map { zenlyFootprint ->
            val location =
                GeoHex.encode(zenlyFootprint.latitude, zenlyFootprint.longitude, 12) ?: ""
            FootprintsEntity(
                dateTime = zenlyFootprint.createdAt,
                location = location,
                source = zenlyFootprint.source
            )
        }.distinctBy { it.location }.filter { footprintsEntity ->
            !findLocation(footprintsEntity.location)
        }

        footprintsDao.insertAll(footprintsList)

        Timber.d("insert finish.")
    }

    override suspend fun fetchFootprints(): List<LatLng> =
        footprintsDao.fetchFootprints().map {
            // Coordinates come from the decoded zone, not from the point originally given, so
            // nearby points read back as the same position.
            val geoHexZone = GeoHex.decode(it.location)
            LatLng(geoHexZone.lat, geoHexZone.lon)
        }

    override suspend fun fetchLatestUploadLaterFootprints(localDateTime: LocalDateTime): List<Footprint> =
        footprintsDao.fetchFootprintsByDateTimeLater(localDateTime).map {
            val geoHexZone = GeoHex.decode(it.location)
            Footprint(
                latitude = geoHexZone.lat,
                longitude = geoHexZone.lon,
                createdAt = it.dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            )
        }

    override suspend fun fetchZenlyFootprints(): List<Footprint> =
        footprintsDao.fetchZenlyFootprints().map {
            val geoHexZone = GeoHex.decode(it.location)
            Footprint(
                latitude = geoHexZone.lat,
                longitude = geoHexZone.lon,
                createdAt = it.dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            )
        }

    override suspend fun fetchRangeFootprints(
        fromAt: LocalDateTime,
        toAt: LocalDateTime
    ): List<Footprint> =
        footprintsDao.fetchRangeFootprints(fromAt, toAt).map {
            val geoHexZone = GeoHex.decode(it.location)
            Footprint(
                latitude = geoHexZone.lat,
                longitude = geoHexZone.lon,
                createdAt = it.dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            )
        }

    override suspend fun fetchOldestFootprintsAt(): ZonedDateTime? =
        footprintsDao.fetchOldestFootprints()?.dateTime?.atZone(ZoneId.of("UTC"))

    override suspend fun fetchLatestFootprintsAt(): ZonedDateTime? =
        footprintsDao.fetchLatestFootprints()?.dateTime?.atZone(ZoneId.of("UTC"))

    override suspend fun clearAll() {
        footprintsDao.deleteAll()
    }

    private suspend fun findLocation(location: String): Boolean =
        (footprintsDao.findLocation(location) ?: 0) > 0
}
