/*
 * Maps an event's snake_case JSON keys for both Gson and kotlinx.serialization; every field
 * defaults to null, so missing keys are tolerated.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body has only a Gson name, which is fine because kotlinx falls back to the property name, and
 * that already matches the key.
 */
@Serializable
data class Event(
    @SerializedName("icon_url")
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("event_type")
    @SerialName("event_type")
    val eventType: String? = null,
    @SerializedName("event_key")
    @SerialName("event_key")
    val eventKey: String? = null,
    @SerializedName("body")
    val body: EventBody? = null,
) : java.io.Serializable
