/*
 * Decodes one page of user notifications with a next_page number, which may be JSON null.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notifications (
    @SerialName("user_notifications")
    val notifications: List<Notification>,
    @SerialName("next_page")
    val nextPage: Int?
)
