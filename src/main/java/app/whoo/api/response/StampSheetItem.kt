/*
 * Holds one stamp's position, height, image and ids on a sheet; isLast is false unless set.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StampSheetItem(
    val startX: Int,
    val startY: Int,
    val imageUrl: String?,
    val stampId: Long,
    val stampHash: String,
    val sheetId: Long,
    val height: Int,
    val isLast: Boolean = false,
) : java.io.Serializable
