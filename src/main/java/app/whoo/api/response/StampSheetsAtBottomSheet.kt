/*
 * Carries a stamp sheet's id, whatsup display flag and optional dot image URL, readable by
 * kotlinx.serialization or Gson.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx, is_display_whatsup must be present though it may be null, while dot_image_url may
 * be omitted.
 */
@Serializable
data class StampSheetsAtBottomSheet(
    val id: Long,
    @SerialName("is_display_whatsup")
    @SerializedName("is_display_whatsup")
    val isDisplayWhatsUp: Boolean?,
    @SerialName("dot_image_url")
    @SerializedName("dot_image_url")
    val dotImageUrl: String? = null
): java.io.Serializable
