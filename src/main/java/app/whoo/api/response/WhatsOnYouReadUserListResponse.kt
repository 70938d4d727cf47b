/*
 * Decodes a page of read users plus next_page, which has no default value, so that key must be
 * present in the JSON but may be null.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouReadUserListResponse(
    @SerialName("whats_on_you_post_read_users")
    val whatsOnYouPostReadUsers: List<WhatsOnYouPostReadUser>,
    @SerialName("next_page")
    val nextPage: Int?,
)
