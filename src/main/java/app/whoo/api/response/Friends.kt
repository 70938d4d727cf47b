/*
 * Holds one page of a friends list decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Friends(
    val friends: List<User>,
    val next_page: Int? = null,
    @SerialName("monitored_user_ids")
    val monitoredUserIds: List<Long>? = null
) : Parcelable
