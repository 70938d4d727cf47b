/*
 * Holds one place's details as decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped onto the properties through @SerialName.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, nullable
 * ones included; only phone, url, the Instagram URLs and business hours accept null.
 */
@Serializable
data class PlaceDetailContent(
    val id: Int,
    val uid: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val emoji: String,
    val phone: String?,
    @SerialName("instagram_location_url")
    val instagramLocationUrl: String?,
    @SerialName("instagram_account_url")
    val instagramAccountUrl: String?,
    val url: String?,
    @SerialName("regular_business_hours")
    val regularBusinessHours: List<RegularBusinessHour>?,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    val address: String,
    @SerialName("instagram_posts")
    val instagramPosts: List<InstagramPost>,
)
