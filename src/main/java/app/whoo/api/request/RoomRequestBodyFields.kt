/*
 * Defines the room fields for a request body, mapping the icon and the user-id lists to snake_case
 * JSON keys.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Every field has a default, so each instance built without a uid gets a fresh random UUID string,
 * while copy() keeps the existing one.
 */
@Serializable
data class RoomRequestBodyFields(
    val name: String = "",

    @SerialName("icon_image")
    val iconImage: String? = null,

    @SerialName("add_user_ids")
    val addUserIds: List<Int> = emptyList(),

    @SerialName("remove_user_ids")
    val removeUserIds: List<Int> = emptyList(),

    val uid: String = UUID.randomUUID().toString()
)
