/*
 * Inner premium settings object holding a single boolean, serialized as display_premium_badge.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserSettingRequestBodyFields(
    @SerialName("display_premium_badge")
    val displayPremiumBadge: Boolean
)
