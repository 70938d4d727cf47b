package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * next_page defaults to null, so responses without it still deserialize.
 */
@Parcelize
@Serializable
data class Friends(
    val friends: List<User>,
    val next_page: Int? = null
) : Parcelable
