/*
 * Holds a premium period as start and expiry times, with no time zone.
 */
package app.whoo.model

import java.time.LocalDateTime

data class PremiumUser(
    val startsAt: LocalDateTime,
    val expiresAt: LocalDateTime
)
