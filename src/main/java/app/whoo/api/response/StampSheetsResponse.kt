/*
 * Holds the stamp sheet lists returned by the API, decoded with kotlinx.serialization and also
 * java.io.Serializable so the whole response can be passed as one object.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, the bottom-sheet list is read from the JSON key stampSheetsAtBottomSheet
 * as written.
 */
@Serializable
data class StampSheetsResponse(
    @SerialName("stamp_sheets")
    val stampSheets : List<StampSheet>,

    @SerialName("recommend_stamp_sheets")
    @SerializedName("recommend_stamp_sheets")
    val recommendStampSheets : List<RecommendStampSheets>,

    val stampSheetsAtBottomSheet : List<StampSheetsAtBottomSheet>,

):java.io.Serializable
