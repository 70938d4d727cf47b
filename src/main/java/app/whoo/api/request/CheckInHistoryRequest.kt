/*
 * Builds the serializable body for a check-in request, nesting the stay time and an optional
 * comma-joined friend id string under user_checkin.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistoryRequest(
    @SerialName("user_checkin") val checkInHistory: CheckInHistory,
) {
    @Serializable
    data class CheckInHistory(
        @SerialName("stayed_at") val stayedAt: String,
        @SerialName("friend_ids") val friendIds: String?,
    )

    companion object {
        /**
         * An empty friendIds list gives null rather than an empty string; for example, [3, 7]
         * becomes "3,7".
         */
        fun create(stayedAt: String, friendIds: List<Long>) = CheckInHistoryRequest(
            CheckInHistory(
                stayedAt,
                if (friendIds.isNotEmpty()) friendIds.joinToString(",") else null,
            )
        )
    }
}
