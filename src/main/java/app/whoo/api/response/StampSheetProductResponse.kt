package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of stamp sheet products. Gson and kotlinx both map the keys; a null next_page means
 * this is the last page.
 */
@Serializable
data class StampSheetProductResponse(
    @SerializedName("stamp_sheet_products") @SerialName("stamp_sheet_products")
    val productItems: List<StampSheetProducts>? = null,
    @SerializedName("next_page") @SerialName("next_page")
    val nextPage: Int? = null,
) : java.io.Serializable {
    val nextPager: Int?
        get() = nextPage
}
