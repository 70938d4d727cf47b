/*
 * Holds one stamp record decoded from JSON, with both Gson and kotlinx.serialization annotations
 * mapping the snake_case keys.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * createdAt is kept as the raw JSON string, and no date parsing happens here.
 */
@Serializable
data class StampMessage(
    val user: User,
    val sender: User,
    val stamp: Stamp,
    @SerializedName("stamp_count")
    @SerialName("stamp_count")
    val stampCount: Int,
    @SerializedName("created_at")
    @SerialName("created_at")
    val createdAt: String
)
