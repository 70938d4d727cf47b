/*
 * Carries one uid string, serialized as the nested message object.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class RoomWhatsupBodyData(val uid: String)
