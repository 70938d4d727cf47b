/*
 * Decodes one user record from JSON with kotlinx.serialization, mapping snake_case keys such as
 * watch_count onto camelCase properties.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WatchUser(
    val id: Long,
    @SerialName("display_name") val displayName: String,
    val username: String,
    @SerialName("profile_image") val profileImage: String,
    @SerialName("watch_count") val watchCount: Int
)
