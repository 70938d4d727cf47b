/*
 * JSON model of one place, decoded with kotlinx.serialization; snake_case keys map to Kotlin names
 * through SerialName.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field must be present in the JSON; only rating may be null.
 */
@Serializable
data class Place(
    val id: Int,
    val uid: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,

    @SerialName("first_image_url")
    val firstImageUrl: String,

    @SerialName("budget_ranges")
    val budgetRanges: List<BudgetRange>,

    val rating: Float?,
    val distance: Double
)
