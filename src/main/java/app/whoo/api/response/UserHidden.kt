/*
 * Maps a response with optional hidden_user_ids and errors arrays, leaving each null when its key
 * is absent.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserHidden(
    @SerialName("hidden_user_ids")
    val hiddenUserIds:List<Long>?=null,
    @SerialName("errors")
    val errors:List<String>?=null,

    )
