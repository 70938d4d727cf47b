/*
 * Reads the stamp sheets id carried inside an event, under Gson or kotlinx.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is null when the key is absent.
 */
@Serializable
data class EventBody(
    @SerializedName("stamp_sheets_id")
    @SerialName("stamp_sheets_id")
    val stampSheetsId: Long? = null,
) : java.io.Serializable
