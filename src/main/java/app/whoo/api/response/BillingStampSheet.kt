/*
 * Describes a stamp sheet decoded from an API response, with its images, expiry and stamps; each
 * snake_case key is mapped for both Gson and kotlinx.serialization, and the class can also go
 * through Java serialization.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; under kotlinx.serialization a missing key gives null, or an empty list for
 * stamps, and entries in stamps may themselves be null.
 */
@Serializable
data class BillingStampSheet (
  val id: Long,
  val name: String? = null,

  @SerializedName("thumbnail_image_url")
  @SerialName("thumbnail_image_url")
  val thumbnailImageUrl: String? = null,

  @SerializedName("dot_image_url")
  @SerialName("dot_image_url")
  val dotImageUrl: String? = null,

  val description: String? = null,

  val priority: Long? = null,

  // 配信期限
  @SerializedName("expires_at")
  @SerialName("expires_at")
  val expiresAt: String? = null,

  val copyright: String? = null,

  // 所属しているスタンプ
  @SerializedName("stamps")
  @SerialName("stamps")
  val stamps: List<BillingStamp?> = listOf(),

  val author: Author? = null,
) : java.io.Serializable
