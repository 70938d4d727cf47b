/*
 * Wraps the optional premium_user object, which decodes to null through its default when the key
 * is missing.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserResponse(
    @SerialName("premium_user") val premiumUser: PremiumUserBody? = null,
)
