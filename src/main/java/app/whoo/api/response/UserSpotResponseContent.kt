/*
 * Serializable spot record holding coordinates, an optional name, and a type id read from the
 * "spot_type" key.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSpotResponseContent(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    @SerialName("spot_type")
    var spotType : Long
) : java.io.Serializable
