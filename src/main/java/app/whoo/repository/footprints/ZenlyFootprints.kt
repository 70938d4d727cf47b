package app.whoo.repository.footprints

import java.time.LocalDateTime

/**
 * repository用のZenlyFootprints
 */
data class ZenlyFootprints(
    val latitude: Double,
    val longitude: Double,
    val createdAt: LocalDateTime,
    val source: String,
)
