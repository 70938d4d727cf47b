/*
 * Decodes the top-level object; a missing recommend key makes decoding fail.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WhooPremiumRecommendResponse(
    val recommend: WhooPremiumRecommend
)
