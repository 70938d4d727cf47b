/*
 * Decodes a JSON object carrying a single boolean target flag.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WhooPremiumRecommend(
    val target: Boolean
)
