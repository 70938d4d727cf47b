/*
 * Serializable record of one check-in: id, spot name and spot category.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckIn(
    val id: Long,
    val spotName: String,
    val spotCategory: String
)
