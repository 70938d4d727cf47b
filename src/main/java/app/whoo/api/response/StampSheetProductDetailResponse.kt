/*
 * Wraps the optional stamp_sheet_product field for both Gson and kotlinx, so kotlinx decodes a
 * missing key as null.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StampSheetProductDetailResponse(
    @SerializedName("stamp_sheet_product") @SerialName("stamp_sheet_product")
    val productItems:StampSheetProducts? = null) : java.io.Serializable
