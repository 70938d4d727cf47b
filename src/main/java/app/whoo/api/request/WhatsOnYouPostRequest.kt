/*
 * Serializes a post's body text, latitude and longitude as one flat JSON object keyed by the
 * property names.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouPostRequest(
    val body: String,
    val latitude: Double,
    val longitude: Double,
)
