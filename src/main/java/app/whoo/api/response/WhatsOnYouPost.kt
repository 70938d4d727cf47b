/*
 * Describes one post decoded from JSON that can also be passed between Android components as a
 * Parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable implementation, and Serializable generates the JSON
 * serializer that reads the SerialName keys.
 */
@Serializable
@Parcelize
data class WhatsOnYouPost(
    val id: Long,
    @SerialName("user_id") val userId: Long,
    val body: String,
    @SerialName("is_read") val isRead: Boolean,
    @SerialName("posted_at") val postedAt: String
) : Parcelable
