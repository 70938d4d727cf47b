/*
 * Parcelable, kotlinx-decodable list of users plus a next_page number; both default to null.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BlockUsers(
    val users: List<User>? = null,
    val next_page: Int? = null
) : Parcelable
