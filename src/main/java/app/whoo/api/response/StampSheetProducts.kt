/*
 * Models one stamp sheet product from an API response; each snake_case JSON key carries both a
 * Gson and a kotlinx.serialization name, so either library can decode it.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required, and every other field defaults to null, so kotlinx.serialization accepts
 * payloads that omit them.
 */
@Serializable
data class StampSheetProducts(
    val id: Long,
    val identifier: String? = null,
    @SerializedName("is_free") @SerialName("is_free") val isFree: Boolean? = null,
    @SerializedName("is_japan_only") @SerialName("is_japan_only") val isJapanOnly: Boolean? = null,
    @SerializedName("is_purchased") @SerialName("is_purchased") val isPurchased: Boolean? = null,
    @SerializedName("is_purchasable") @SerialName("is_purchasable") val isPurchasable: Boolean? = null,
    @SerializedName("stamp_sheet") @SerialName("stamp_sheet") val stampSheet: BillingStampSheet? = null,
) : java.io.Serializable
