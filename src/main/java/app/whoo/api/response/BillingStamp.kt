/*
 * Billing stamp that Gson or kotlinx.serialization can decode from JSON, with both libraries'
 * annotations mapping the snake_case keys to camelCase properties.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and stampHash have no defaults, so kotlinx.serialization decoding fails when either key
 * is missing.
 */
@Serializable
data class BillingStamp(
    val id: Long,
    @SerializedName("image_url")
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerializedName("stamp_hash")
    @SerialName("stamp_hash")
    val stampHash: String,
    val priority: Long? = null,
    @SerializedName("file_extension")
    @SerialName("file_extension")
    val fileExtension: String? = null
) : java.io.Serializable
