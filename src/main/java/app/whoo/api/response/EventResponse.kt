/*
 * Wraps an optional event from the JSON key "event", null when the key is absent.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class EventResponse(
    @SerializedName("event")
    val event: Event? = null,
) : java.io.Serializable
