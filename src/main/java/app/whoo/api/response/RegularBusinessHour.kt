/*
 * Decodes one weekly business-hour entry; openAt and closeAt accept null values, but their keys
 * must still appear.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegularBusinessHour(
    val id: Int,
    @SerialName("day_of_week") val dayOfWeek: String,
    @SerialName("open_at") val openAt: String?,
    @SerialName("close_at") val closeAt: String?
)
