/*
 * Carries one shop stamp's placement, size, image link, hash and id, serializable by
 * kotlinx.serialization and Java serialization.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable

data class ShopItemStamp(
    val startX: Int,
    val startY: Int,
    val imageUrl: String?,
    val stampHash: String,
    val height: Int,
    val position: Int,
    val isLast: Boolean = false,
    val stampId: Long
) : java.io.Serializable
