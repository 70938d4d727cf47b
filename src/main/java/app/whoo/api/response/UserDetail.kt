/*
 * Carries a user plus an optional page of friends and paging counts, decoded from JSON and
 * parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user is required, and the other fields default to null when their JSON keys are absent.
 */
@Serializable
@Parcelize
data class UserDetail(
    val friends: List<User>? = null,
    val user: User,
    @SerialName("next_page") val nextPage: Int? = null,
    @SerialName("total_count") val totalCount: Int? = null,
    @SerialName("mutual_total_count") val mutualTotalCount: Int? = null,
):Parcelable
