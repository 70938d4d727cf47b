/*
 * Serializes a numeric user id as JSON under the key user_id.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScreenshotBody(
    @SerialName("user_id")
    val userId: Long
)
