package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The posts the current user can see; a missing list decodes as empty.
 */
@Serializable
data class WhatsOnYouPostListResponse(
    @SerialName("whats_on_you_posts")
    val whatsOnYouPosts: List<WhatsOnYouPost> = emptyList(),
    @SerialName("next_page")
    val nextPage: Int? = null,
)
