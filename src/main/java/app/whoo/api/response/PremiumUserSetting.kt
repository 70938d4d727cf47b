/*
 * Decodes the premium setting; a missing display_premium_badge field fails decoding, since it has
 * no default.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserSetting(
    @SerialName("display_premium_badge")
    val displayPremiumBadge: Boolean,
)
