/*
 * Models one recommended stamp sheet from an API response, with snake_case keys mapped for both
 * kotlinx.serialization and Gson, and implements java.io.Serializable so it can also go through
 * Java serialization.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For kotlinx.serialization, the image URLs may be missing and default to null, while the
 * once-bring-front fields have no default, so their keys must be present even when null; priority
 * uses its own name as the key.
 */
@Serializable
data class RecommendStampSheets(
    @SerialName("stamp_sheet_id")
    @SerializedName("stamp_sheet_id")
    val stampSheetId: Long,
    val priority: Long,
    @SerialName("dot_image_url")
    @SerializedName("dot_image_url")
    val dotImageUrl: String? = null,
    @SerialName("large_ad_image_url")
    @SerializedName("large_ad_image_url")
    val largeAdImageUrl: String? = null,

    @SerialName("is_once_bring_front")
    @SerializedName("is_once_bring_front")
    val isOnceBringFront: Boolean?,

    @SerialName("once_bring_front_cache_key")
    @SerializedName("once_bring_front_cache_key")
    val onceBringFrontCacheKey: String?,
) : java.io.Serializable {
}
