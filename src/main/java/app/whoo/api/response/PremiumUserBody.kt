/*
 * Holds the premium start and expiry timestamps as raw strings, not parsed dates.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserBody(
    @SerialName("starts_at") val startsAt: String,
    @SerialName("expires_at") val expiresAt: String,
)
