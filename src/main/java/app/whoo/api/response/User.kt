package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, uid, username, display_name or profile_image is absent; online becomes
 * false only when its key is missing.
 */
@Parcelize
@Serializable
data class User(
    val id: Long,
    val uid: Long,
    val username: String,
    @SerialName("display_name")val displayName: String,
    @SerialName("profile_image") val profileImage: String,
    val introduction: String? = null,
    val online: Boolean? = false,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("block_information") val blockInformation: BlockInformation? = null,
    val friendship: FriendShip? = null,
) : Parcelable
