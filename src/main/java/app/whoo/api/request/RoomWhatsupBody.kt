/*
 * Wraps a RoomWhatsupBodyData under the JSON key message for serialization.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class RoomWhatsupBody(val message: RoomWhatsupBodyData)
