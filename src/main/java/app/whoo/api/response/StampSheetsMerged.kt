/*
 * Bundles stamp sheets, recommended sheets, sheet products and friend-count unlock conditions into
 * one response that kotlinx.serialization or Gson can decode.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx needs all four keys; Gson reads stamp_sheets under the key
 * stampSheets, while isPurchasedProductItems comes from stamp_sheet_products.
 */
@Serializable
data class StampSheetsMerged(
    @SerialName("stamp_sheets")
    val stampSheets: List<StampSheet>,
    @SerialName("recommend_stamp_sheets")
    @SerializedName("recommend_stamp_sheets")
    val recommendStampSheets: List<RecommendStampSheets>,
    @SerialName("stamp_sheet_products")
    @SerializedName("stamp_sheet_products")
    val isPurchasedProductItems: List<StampSheetProducts>,
    @SerialName("unlock_friend_count_conditions")
    @SerializedName("unlock_friend_count_conditions")
    val unlockFriendCountConditions: List<Int>
): java.io.Serializable
