/*
 * Models a response listing message stamp sheets, each holding its stamps, plus recommended sheets
 * that carry promotional images. Keys are snake_case mapped through kotlinx.serialization names.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists lack defaults, so kotlinx decoding fails when either key is missing.
 */
@Serializable
data class MessageStampList(
    @SerialName("stamp_sheets")
    val stampSheets: List<StampSheet>,
    @SerialName("recommend_stamp_sheets")
    val recommendStampSheets: List<RecommendStampSheet>,
) {
    @Serializable
    data class StampSheet(
        val id: Long,
        val name: String,
        val priority: Int,
        @SerialName("thumbnail_image_url")
        val thumbnailImageUrl: String,
        val stamps: List<Stamp>,
    ) {
        /**
         * Only stampHash also carries a Gson name, so it maps to stamp_hash under either library.
         */
        @Serializable
        data class Stamp(
            val id: Long,
            val priority: Int,
            @SerializedName("stamp_hash")
            @SerialName("stamp_hash")
            val stampHash: String,
            @SerialName("image_url")
            val imageUrl: String,
        )
    }

    /**
     * Refers to a sheet by id only and carries no stamps of its own.
     */
    @Serializable
    data class RecommendStampSheet(
        @SerialName("stamp_sheet_id")
        val stampSheetId: Long,
        val priority: Int,
        @SerialName("dot_image_url")
        val dotImageUrl: String,
        @SerialName("large_ad_image_url")
        val largeAdImageUrl: String,
    )
}
